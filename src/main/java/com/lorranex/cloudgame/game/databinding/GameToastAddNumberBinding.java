/*
 * Typed holder for the game_toast_add_number layout, a LinearLayout root with three text views.
 * The inflate overloads build the tree and hand its root to bind. bind finds message, subtitle and
 * toast_surplus_time in that order and builds the binding only once all three are found. Otherwise
 * it throws with the name of the first missing ID.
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

public final class GameToastAddNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView message;

  /**
   * Found by the app's R.id.subtitle, unlike message, which uses the platform's
   * android.R.id.message.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView toastSurplusTime;

  private GameToastAddNumberBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView subtitle, @NonNull TextView toastSurplusTime) {
    this.rootView = rootView;
    this.message = message;
    this.subtitle = subtitle;
    this.toastSurplusTime = toastSurplusTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameToastAddNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameToastAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the actual add happens below when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.game_toast_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameToastAddNumberBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // If message is missing, id still holds android.R.id.message, so the exception names a
    // framework resource rather than an app one.
    missingId: {
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toast_surplus_time;
      TextView toastSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (toastSurplusTime == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a non-LinearLayout root therefore throws
      // ClassCastException instead of the missing-view error.
      return new GameToastAddNumberBinding((LinearLayout) rootView, message, subtitle,
          toastSurplusTime);
    }
    // Only reachable by break; id is the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
