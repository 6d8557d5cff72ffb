/*
 * Binds the game_setting_charge_dialog_result_view layout, exposing its RelativeLayout root plus
 * the cancel, ok and result_info text views. inflate creates and optionally attaches the tree,
 * then calls bind. bind looks the three children up in a fixed order and fails on the first one
 * that is absent.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameSettingChargeDialogResultViewBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView cancel;

  @NonNull public final TextView ok;

  @NonNull public final TextView resultInfo;

  @NonNull public final RelativeLayout rlDialogChargeView;

  private GameSettingChargeDialogResultViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull TextView ok, @NonNull TextView resultInfo,
      @NonNull RelativeLayout rlDialogChargeView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.ok = ok;
    this.resultInfo = resultInfo;
    this.rlDialogChargeView = rlDialogChargeView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingChargeDialogResultViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingChargeDialogResultViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params. The root is added by hand
    // afterwards, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.game_setting_charge_dialog_result_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingChargeDialogResultViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cancel, then ok, then result_info, and id is overwritten just before each
    // search. So if both ok and result_info were absent, only ok would be named in the error.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.result_info;
      TextView resultInfo = ViewBindings.findChildViewById(rootView, id);
      if (resultInfo == null) {
        break missingId;
      }

      // The root itself serves as rlDialogChargeView, so this field and getRoot() return the same
      // object. The cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlDialogChargeView = (RelativeLayout) rootView;

      return new GameSettingChargeDialogResultViewBinding((RelativeLayout) rootView, cancel, ok,
          resultInfo, rlDialogChargeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
