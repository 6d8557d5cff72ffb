/*
 * Binds the handler_game_pad_unlock_view layout, which exposes no child views. inflate builds the
 * layout and passes its root to bind. bind only checks the root for null and casts it to
 * RelativeLayout.
 */
package com.lorranex.cloudgame.handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorranex.cloudgame.R;

public final class HandlerGamePadUnlockViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private HandlerGamePadUnlockViewBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandlerGamePadUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandlerGamePadUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.handler_game_pad_unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandlerGamePadUnlockViewBinding bind(@NonNull View rootView) {
    // An explicit check, because no child lookups are done here that would otherwise fail on a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HandlerGamePadUnlockViewBinding((RelativeLayout) rootView);
  }
}
