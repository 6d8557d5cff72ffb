/*
 * Binds the handler_dialog_modify_buttons_view layout. inflate builds the layout and passes its
 * root to bind. bind looks up the one required HandlerModifyButtonsView child and wraps it
 * together with the RelativeLayout root. If the child is missing, bind throws a
 * NullPointerException naming the missing id's resource.
 */
package com.lorranex.cloudgame.handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.handler.view.modify.HandlerModifyButtonsView;

public final class HandlerDialogModifyButtonsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HandlerModifyButtonsView handlerModifyButtonsView;

  private HandlerDialogModifyButtonsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull HandlerModifyButtonsView handlerModifyButtonsView) {
    this.rootView = rootView;
    this.handlerModifyButtonsView = handlerModifyButtonsView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandlerDialogModifyButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandlerDialogModifyButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that the returned view is the layout root and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.handler_dialog_modify_buttons_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandlerDialogModifyButtonsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any break out of this labelled block jumps to the error path, with id still holding the id
    // that was not found.
    missingId: {
      id = R.id.handler_modify_buttons_view;
      HandlerModifyButtonsView handlerModifyButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (handlerModifyButtonsView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a RelativeLayout.
      return new HandlerDialogModifyButtonsViewBinding((RelativeLayout) rootView,
          handlerModifyButtonsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
