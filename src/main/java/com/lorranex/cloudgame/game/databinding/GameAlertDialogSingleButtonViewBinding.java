/*
 * Binds the game_alert_dialog_single_button_view layout, whose LinearLayout root holds one
 * required TextView, tvGdSingleButton. inflate builds the tree and defers to bind; bind throws a
 * NullPointerException naming the missing id rather than returning a binding with a null field.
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

public final class GameAlertDialogSingleButtonViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGdSingleButton;

  private GameAlertDialogSingleButtonViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvGdSingleButton) {
    this.rootView = rootView;
    this.tvGdSingleButton = tvGdSingleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAlertDialogSingleButtonViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAlertDialogSingleButtonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_alert_dialog_single_button_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAlertDialogSingleButtonViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_gd_single_button;
      TextView tvGdSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (tvGdSingleButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes bind throw
      // ClassCastException here.
      return new GameAlertDialogSingleButtonViewBinding((LinearLayout) rootView, tvGdSingleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
