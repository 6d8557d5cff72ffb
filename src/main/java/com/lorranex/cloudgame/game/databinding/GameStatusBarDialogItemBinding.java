/*
 * Turns the game_status_bar_dialog_item layout into one typed reference to its itemOptionName
 * TextView, kept beside the RelativeLayout root. inflate builds the view tree and passes its root
 * to bind. bind looks up the child below that root and builds the holder only when the child is
 * found.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameStatusBarDialogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemOptionName;

  private GameStatusBarDialogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemOptionName) {
    this.rootView = rootView;
    this.itemOptionName = itemOptionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and the caller must add
   * getRoot() to one itself.
   */
  @NonNull
  public static GameStatusBarDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusBarDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout params without attaching; attaching
    // inside inflate would return the parent, not the item root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.game_status_bar_dialog_item, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusBarDialogItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.itemOptionName;
      TextView itemOptionName = ViewBindings.findChildViewById(rootView, id);
      if (itemOptionName == null) {
        break missingId;
      }

      return new GameStatusBarDialogItemBinding((RelativeLayout) rootView, itemOptionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
