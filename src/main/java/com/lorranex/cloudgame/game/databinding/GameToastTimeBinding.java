/*
 * Typed holder for the game_toast_time layout: a LinearLayout root with a message text view and a
 * toast_time text view. The inflate overloads build the tree and pass its root to bind. bind looks
 * both children up by ID in that order and throws naming the first missing one.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameToastTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Found by the app's R.id.toast_time, while message uses the platform's android.R.id.message.
   */
  @NonNull
  public final TextView toastTime;

  private GameToastTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView toastTime) {
    this.rootView = rootView;
    this.message = message;
    this.toastTime = toastTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameToastTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameToastTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attaching below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.game_toast_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameToastTimeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Message is checked first, so a layout missing both views reports only message.
    missingId: {
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toast_time;
      TextView toastTime = ViewBindings.findChildViewById(rootView, id);
      if (toastTime == null) {
        break missingId;
      }

      // The root cast runs after both lookups; a non-LinearLayout root throws ClassCastException
      // instead of the missing-view error.
      return new GameToastTimeBinding((LinearLayout) rootView, message, toastTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
