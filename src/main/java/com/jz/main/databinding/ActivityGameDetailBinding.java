/*
 * Exposes the game-detail layout's custom toolbar as a GameDetailToolbarView, so callers reach its
 * own methods without a cast. bind is the only route to an instance.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jz.main.R;
import com.jz.main.ui.view.GameDetailToolbarView;

/**
 * Binding of R.layout.activity_game_detail, written like the generated ones: each field is the view of that id.
 */
public final class ActivityGameDetailBinding extends PlainDataBinding {
  @NonNull
  public final GameDetailToolbarView customToolbar;

  private ActivityGameDetailBinding(@NonNull View root) {
    super(root);
    // need is given the root, not the activity, so the lookup stays inside this layout.
    this.customToolbar = need(root, R.id.custom_toolbar);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Suits a screen's content view: the root comes back detached, with no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.activity_game_detail, parent, attachToParent));
  }

  @NonNull
  public static ActivityGameDetailBinding bind(@NonNull View root) {
    return new ActivityGameDetailBinding(root);
  }
}
