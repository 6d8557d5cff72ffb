/*
 * Binds the game_setting_recharge_view layout: a RelativeLayout root holding a charge_value text
 * view, a RecyclerView, two RelativeLayout children rl_charge_alipay and rl_charge_wechat, and two
 * plain check views. inflate creates and optionally attaches the tree, then calls bind. bind looks
 * up the six children in order and throws for the first one absent.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameSettingRechargeViewBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any widget class may carry this id without a cast failure in bind.
   */
  @NonNull public final View chargeAlipayCheck;

  @NonNull public final TextView chargeValue;

  @NonNull public final View chargeWechatCheck;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final RelativeLayout rlChargeAlipay;

  @NonNull public final RelativeLayout rlChargeWechat;

  private GameSettingRechargeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View chargeAlipayCheck, @NonNull TextView chargeValue,
      @NonNull View chargeWechatCheck, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlChargeAlipay, @NonNull RelativeLayout rlChargeWechat) {
    this.rootView = rootView;
    this.chargeAlipayCheck = chargeAlipayCheck;
    this.chargeValue = chargeValue;
    this.chargeWechatCheck = chargeWechatCheck;
    this.recyclerView = recyclerView;
    this.rlChargeAlipay = rlChargeAlipay;
    this.rlChargeWechat = rlChargeWechat;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingRechargeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingRechargeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches the view. The addView below
    // does so only on request, so parent must be non-null then.
    View root = inflater.inflate(R.layout.game_setting_recharge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingRechargeViewBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in this order: alipay check, charge value, wechat check, recycler view,
    // alipay row, wechat row. When several are missing, only the first in that order is reported.
    missingId: {
      id = R.id.charge_alipay_check;
      View chargeAlipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (chargeAlipayCheck == null) {
        break missingId;
      }

      id = R.id.charge_value;
      TextView chargeValue = ViewBindings.findChildViewById(rootView, id);
      if (chargeValue == null) {
        break missingId;
      }

      id = R.id.charge_wechat_check;
      View chargeWechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (chargeWechatCheck == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_charge_alipay;
      // A child found under this id that is not a RelativeLayout throws ClassCastException at this
      // assignment instead of reaching the missing-id path.
      RelativeLayout rlChargeAlipay = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeAlipay == null) {
        break missingId;
      }

      id = R.id.rl_charge_wechat;
      RelativeLayout rlChargeWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlChargeWechat == null) {
        break missingId;
      }

      return new GameSettingRechargeViewBinding((RelativeLayout) rootView, chargeAlipayCheck,
          chargeValue, chargeWechatCheck, recyclerView, rlChargeAlipay, rlChargeWechat);
    }
    // For example, a layout lacking only rl_charge_wechat passes the first five lookups and ends
    // here with id equal to R.id.rl_charge_wechat. The message then ends in id/rl_charge_wechat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
