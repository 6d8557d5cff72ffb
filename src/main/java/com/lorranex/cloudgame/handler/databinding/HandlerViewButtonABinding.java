/*
 * Binds the handler_view_button_a layout, whose root is itself a TextView with no bound children.
 * inflate builds the layout and passes its root to bind. bind checks the root for null and casts
 * it to TextView.
 */
package com.lorranex.cloudgame.handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorranex.cloudgame.R;

public final class HandlerViewButtonABinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private HandlerViewButtonABinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HandlerViewButtonABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandlerViewButtonABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the TextView root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.handler_view_button_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandlerViewButtonABinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed to bind is not a TextView.
    return new HandlerViewButtonABinding((TextView) rootView);
  }
}
