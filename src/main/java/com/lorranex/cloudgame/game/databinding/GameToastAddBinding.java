/*
 * Typed holder for the game_toast_add layout, a LinearLayout root with three text views. The
 * inflate overloads create the tree and pass its root to bind, which resolves each child by ID in
 * a fixed order. A binding is built only when all three children are present. The message view
 * uses the platform ID android.R.id.message, while the two time views use app IDs.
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

public final class GameToastAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the framework's android.R.id.message, so the layout must give this view that exact
   * ID.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView toastAddTime;

  @NonNull
  public final TextView toastSurplusTime;

  private GameToastAddBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
      @NonNull TextView toastAddTime, @NonNull TextView toastSurplusTime) {
    this.rootView = rootView;
    this.message = message;
    this.toastAddTime = toastAddTime;
    this.toastSurplusTime = toastSurplusTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameToastAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameToastAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so layout params still come from parent; it is attached below only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_toast_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameToastAddBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    // Lookups run message, toast_add_time, toast_surplus_time; the first null breaks out with id
    // set to that lookup, so only one missing view is named even if several are absent.
    missingId: {
      id = android.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toast_add_time;
      TextView toastAddTime = ViewBindings.findChildViewById(rootView, id);
      if (toastAddTime == null) {
        break missingId;
      }

      id = R.id.toast_surplus_time;
      TextView toastSurplusTime = ViewBindings.findChildViewById(rootView, id);
      if (toastSurplusTime == null) {
        break missingId;
      }

      return new GameToastAddBinding((LinearLayout) rootView, message, toastAddTime,
          toastSurplusTime);
    }
    // getResourceName turns the int ID into a readable package:type/name string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
