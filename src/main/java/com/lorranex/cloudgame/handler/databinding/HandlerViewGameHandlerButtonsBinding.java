/*
 * Binds the handler_view_game_handler_buttons layout, which exposes no child views. inflate builds
 * the layout and passes its root to bind. bind only checks the root for null and casts it to
 * LinearLayout.
 */
package com.lorranex.cloudgame.handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorranex.cloudgame.R;

public final class HandlerViewGameHandlerButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HandlerViewGameHandlerButtonsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandlerViewGameHandlerButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandlerViewGameHandlerButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.handler_view_game_handler_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandlerViewGameHandlerButtonsBinding bind(@NonNull View rootView) {
    // An explicit check, because no child lookups are done here that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HandlerViewGameHandlerButtonsBinding((LinearLayout) rootView);
  }
}
