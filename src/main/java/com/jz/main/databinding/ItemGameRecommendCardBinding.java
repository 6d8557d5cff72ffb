/*
 * Gives typed access to the views of the item_game_recommend_card layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and then hand it to bind, so bind is
 * the single place where views are resolved. It looks up six child views by id in a fixed order
 * and builds the binding only when every one is found. Otherwise it throws a NullPointerException
 * that names the first missing id. The fields are final, so a binding always points at the tree it
 * was built from.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

public final class ItemGameRecommendCardBinding implements ViewBinding {
  /**
   * Root that all the id lookups search under; getRoot returns it as the binding's root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView ivVipCornerMark;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTags;

  @NonNull
  public final TextView tvTitle;

  private ItemGameRecommendCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView ivVipCornerMark, @NonNull TextView tvCornerMark,
      @NonNull TextView tvName, @NonNull TextView tvTags, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.ivVipCornerMark = ivVipCornerMark;
    this.tvCornerMark = tvCornerMark;
    this.tvName = tvName;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRecommendCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRecommendCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent still supplies
    // layout params. The view is added below only when asked; a null parent with attachToParent
    // true throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_game_recommend_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRecommendCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.iv_vip_corner_mark;
      ImageView ivVipCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_corner_mark;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tags;
      TextView tvTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTags == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemGameRecommendCardBinding((LinearLayout) rootView, imgCover, ivVipCornerMark,
          tvCornerMark, tvName, tvTags, tvTitle);
    }
    // Reached only through a break, so id holds the lookup that failed: for example R.id.tv_name
    // when img_cover and both corner marks were found but tv_name was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
