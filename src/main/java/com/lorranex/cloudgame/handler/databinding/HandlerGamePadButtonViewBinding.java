/*
 * Binds the handler_game_pad_button_view layout. inflate builds the layout and passes its root to
 * bind. bind looks up the gamePadContent and hotView children and stores them with the
 * RelativeLayout root. If either child is missing, bind throws a NullPointerException naming the
 * first missing id.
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

public final class HandlerGamePadButtonViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout gamePadContent;

  @NonNull
  public final RelativeLayout hotView;

  private HandlerGamePadButtonViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout gamePadContent, @NonNull RelativeLayout hotView) {
    this.rootView = rootView;
    this.gamePadContent = gamePadContent;
    this.hotView = hotView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandlerGamePadButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandlerGamePadButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout root; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.handler_game_pad_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandlerGamePadButtonViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Children are checked in order, game_pad_content first; id holds whichever lookup failed when
    // the block is left by a break.
    missingId: {
      id = R.id.game_pad_content;
      RelativeLayout gamePadContent = ViewBindings.findChildViewById(rootView, id);
      if (gamePadContent == null) {
        break missingId;
      }

      id = R.id.hot_view;
      RelativeLayout hotView = ViewBindings.findChildViewById(rootView, id);
      if (hotView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new HandlerGamePadButtonViewBinding((RelativeLayout) rootView, gamePadContent,
          hotView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
