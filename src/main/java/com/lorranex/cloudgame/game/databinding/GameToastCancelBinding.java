/*
 * Typed holder for the game_toast_cancel layout: a LinearLayout root holding a message text view
 * and a close image. The inflate overloads create the tree and pass its root to bind. bind
 * resolves both children by ID and throws naming the first one it cannot find.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameToastCancelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Typed as ImageView, so the view with ID toast_close in the layout must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView toastClose;

  private GameToastCancelBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull ImageView toastClose) {
    this.rootView = rootView;
    this.message = message;
    this.toastClose = toastClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameToastCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameToastCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout params; attaching below requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.game_toast_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameToastCancelBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Message is checked before toast_close, so when both are absent only message is reported.
    missingId: {
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toast_close;
      ImageView toastClose = ViewBindings.findChildViewById(rootView, id);
      if (toastClose == null) {
        break missingId;
      }

      // Cast of the root happens after both lookups, so a wrong root type surfaces as
      // ClassCastException.
      return new GameToastCancelBinding((LinearLayout) rootView, message, toastClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
