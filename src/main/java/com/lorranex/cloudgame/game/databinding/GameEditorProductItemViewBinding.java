/*
 * Binds the game_editor_product_item_view layout: a RelativeLayout root with two TextViews and an
 * ImageView beneath it, plus rlGameEditorProduct, which is the root again. inflate creates the
 * tree and passes it to bind, which requires the name, price and radio children in that order and
 * throws a NullPointerException naming the first one it cannot find.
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

public final class GameEditorProductItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ivGameEditorProductName;

  @NonNull
  public final TextView ivGameEditorProductPrice;

  @NonNull
  public final ImageView ivGameEditorProductRadio;

  @NonNull
  public final RelativeLayout rlGameEditorProduct;

  private GameEditorProductItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ivGameEditorProductName, @NonNull TextView ivGameEditorProductPrice,
      @NonNull ImageView ivGameEditorProductRadio,
      @NonNull RelativeLayout rlGameEditorProduct) {
    this.rootView = rootView;
    this.ivGameEditorProductName = ivGameEditorProductName;
    this.ivGameEditorProductPrice = ivGameEditorProductPrice;
    this.ivGameEditorProductRadio = ivGameEditorProductRadio;
    this.rlGameEditorProduct = rlGameEditorProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameEditorProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameEditorProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout params from parent; the
    // explicit addView afterwards attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_editor_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameEditorProductItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its id, so a break out of the labeled block leaves the failing id
      // behind; for example, if name and price are found but the radio view is absent, id equals
      // iv_game_editor_product_radio when the exception is built.
      id = R.id.iv_game_editor_product_name;
      TextView ivGameEditorProductName = ViewBindings.findChildViewById(rootView, id);
      if (ivGameEditorProductName == null) {
        break missingId;
      }

      id = R.id.iv_game_editor_product_price;
      TextView ivGameEditorProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivGameEditorProductPrice == null) {
        break missingId;
      }

      id = R.id.iv_game_editor_product_radio;
      ImageView ivGameEditorProductRadio = ViewBindings.findChildViewById(rootView, id);
      if (ivGameEditorProductRadio == null) {
        break missingId;
      }

      // The product container is the root view itself
      RelativeLayout rlGameEditorProduct = (RelativeLayout) rootView;

      // rootView and rlGameEditorProduct hold the same RelativeLayout, so changes made through
      // either field show in the other.
      return new GameEditorProductItemViewBinding((RelativeLayout) rootView,
          ivGameEditorProductName, ivGameEditorProductPrice, ivGameEditorProductRadio,
          rlGameEditorProduct);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
