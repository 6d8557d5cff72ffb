/*
 * Binds the game_setting_store_item layout, giving access to an item_product image view and the
 * pro_price and pro_unit text views under a RelativeLayout root. Both inflate overloads end in
 * bind. bind finds the three children in order and returns them in final fields, or throws naming
 * the first missing id.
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

public final class GameSettingStoreItemBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView itemProduct;

  @NonNull public final TextView proPrice;

  @NonNull public final TextView proUnit;

  private GameSettingStoreItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemProduct, @NonNull TextView proPrice, @NonNull TextView proUnit) {
    this.rootView = rootView;
    this.itemProduct = itemProduct;
    this.proPrice = proPrice;
    this.proUnit = proUnit;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingStoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false but a parent present keeps the parent-derived layout
    // params. The view is attached only if attachToParent is true, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.game_setting_store_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingStoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_product;
      // Only descendants of rootView are searched, and a hit must be an ImageView or the
      // assignment throws ClassCastException.
      ImageView itemProduct = ViewBindings.findChildViewById(rootView, id);
      if (itemProduct == null) {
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

      return new GameSettingStoreItemBinding((RelativeLayout) rootView, itemProduct, proPrice,
          proUnit);
    }
    // Reached via break, with id set to whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
