/*
 * Binds the game_setting_recharge_item layout, exposing the charge_name and charge_price text
 * views and the item_charge LinearLayout under a RelativeLayout root. inflate inflates and may
 * attach the tree before delegating to bind. bind resolves the three children in declaration order
 * and either builds the binding or throws for the first missing id.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameSettingRechargeItemBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView chargeName;

  @NonNull public final TextView chargePrice;

  @NonNull public final LinearLayout itemCharge;

  private GameSettingRechargeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chargeName, @NonNull TextView chargePrice,
      @NonNull LinearLayout itemCharge) {
    this.rootView = rootView;
    this.chargeName = chargeName;
    this.chargePrice = chargePrice;
    this.itemCharge = itemCharge;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingRechargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingRechargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, while parent still supplies layout
    // params. The addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.game_setting_recharge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingRechargeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.charge_name;
      TextView chargeName = ViewBindings.findChildViewById(rootView, id);
      if (chargeName == null) {
        break missingId;
      }

      id = R.id.charge_price;
      TextView chargePrice = ViewBindings.findChildViewById(rootView, id);
      if (chargePrice == null) {
        break missingId;
      }

      id = R.id.item_charge;
      // findChildViewById is generic, so the declared LinearLayout type fixes the cast. A view
      // with this id of another type would throw ClassCastException at this assignment.
      LinearLayout itemCharge = ViewBindings.findChildViewById(rootView, id);
      if (itemCharge == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only after all three children have been found.
      return new GameSettingRechargeItemBinding((RelativeLayout) rootView, chargeName, chargePrice,
          itemCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
