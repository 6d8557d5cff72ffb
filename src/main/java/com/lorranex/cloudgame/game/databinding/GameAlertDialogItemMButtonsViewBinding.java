/*
 * Binds the game_alert_dialog_item_m_buttons_view layout, whose only view is a TextView root.
 * Because the root is the button itself, bind does no id lookups, so it has no missing-view path
 * and only rejects a null root.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorranex.cloudgame.R;

public final class GameAlertDialogItemMButtonsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGdItemMultiButton;

  private GameAlertDialogItemMButtonsViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvGdItemMultiButton) {
    this.rootView = rootView;
    this.tvGdItemMultiButton = tvGdItemMultiButton;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAlertDialogItemMButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAlertDialogItemMButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_alert_dialog_item_m_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAlertDialogItemMButtonsViewBinding bind(@NonNull View rootView) {
    // An explicit null check, since a root that is not a TextView is the only other failure and
    // shows up as a ClassCastException from the casts below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; both fields point to the one inflated TextView.
    TextView tvGdItemMultiButton = (TextView) rootView;

    return new GameAlertDialogItemMButtonsViewBinding((TextView) rootView, tvGdItemMultiButton);
  }
}
