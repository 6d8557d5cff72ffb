/*
 * Binds the game_setting_store_order_info layout: an item_product image view and ten text views
 * (cancel, pay, pro_details, pro_price, pro_unit, pro_unit_num, total_account, total_num, tv_add,
 * tv_subtract) under a RelativeLayout root. inflate builds and optionally attaches the tree before
 * calling bind. bind resolves all eleven children in a fixed order and either constructs the
 * binding or throws for the first missing id.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameSettingStoreOrderInfoBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView cancel;

  @NonNull public final ImageView itemProduct;

  @NonNull public final TextView pay;

  @NonNull public final TextView proDetails;

  @NonNull public final TextView proPrice;

  @NonNull public final TextView proUnit;

  @NonNull public final TextView proUnitNum;

  @NonNull public final TextView totalAccount;

  @NonNull public final TextView totalNum;

  @NonNull public final TextView tvAdd;

  @NonNull public final TextView tvSubtract;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private GameSettingStoreOrderInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancel, @NonNull ImageView itemProduct, @NonNull TextView pay,
      @NonNull TextView proDetails, @NonNull TextView proPrice, @NonNull TextView proUnit,
      @NonNull TextView proUnitNum, @NonNull TextView totalAccount, @NonNull TextView totalNum,
      @NonNull TextView tvAdd, @NonNull TextView tvSubtract) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.itemProduct = itemProduct;
    this.pay = pay;
    this.proDetails = proDetails;
    this.proPrice = proPrice;
    this.proUnit = proUnit;
    this.proUnitNum = proUnitNum;
    this.totalAccount = totalAccount;
    this.totalNum = totalNum;
    this.tvAdd = tvAdd;
    this.tvSubtract = tvSubtract;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingStoreOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingStoreOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. Attaching is left to the addView below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_setting_store_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingStoreOrderInfoBinding bind(@NonNull View rootView) {
    int id;
    // Eleven sequential lookups share one id variable, and each overwrites it just before
    // searching, so on failure it names that child. For example, a layout missing pro_unit_num
    // stops after six successes with id equal to R.id.pro_unit_num.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.item_product;
      // This is the only non-TextView child. A view with this id that is not an ImageView throws
      // ClassCastException here rather than reaching the missing-id message.
      ImageView itemProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemProduct == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pro_details;
      TextView proDetails = ViewBindings.findChildViewById(rootView, id);
      if (proDetails == null) {
        break missingId;
      }

      id = R.id.pro_price;
      TextView proPrice = ViewBindings.findChildViewById(rootView, id);
      if (proPrice == null) {
        break missingId;
      }

      id = R.id.pro_unit;
      TextView proUnit = ViewBindings.findChildViewById(rootView, id);
      if (proUnit == null) {
        break missingId;
      }

      id = R.id.pro_unit_num;
      TextView proUnitNum = ViewBindings.findChildViewById(rootView, id);
      if (proUnitNum == null) {
        break missingId;
      }

      id = R.id.total_account;
      TextView totalAccount = ViewBindings.findChildViewById(rootView, id);
      if (totalAccount == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      // This is the last lookup: once tv_subtract is found, every argument the constructor needs
      // is non-null.
      id = R.id.tv_subtract;
      TextView tvSubtract = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtract == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters. Ten of them share the TextView
      // type, so a swapped pair would still compile.
      return new GameSettingStoreOrderInfoBinding((RelativeLayout) rootView, cancel, itemProduct,
          pay, proDetails, proPrice, proUnit, proUnitNum, totalAccount, totalNum, tvAdd,
          tvSubtract);
    }
    // The resource name has the package:id/entry form, which identifies the missing child far more
    // readably than the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
