/*
 * Wraps the item_game_card layout, whose root is a RelativeLayout, and exposes six of its child
 * views as final fields so callers skip repeated findViewById lookups. An instance comes either
 * from an inflate overload, which inflates the layout and hands the result to bind, or from
 * calling bind directly on a view that is already inflated. bind resolves every child once, so the
 * fields never change afterwards.
 */
package com.jz.main.databinding;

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

import com.jz.main.R;

public final class ItemGameCardBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView ivVipCornerMark;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewInfoBg;

  private ItemGameCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCover,
      @NonNull ImageView ivVipCornerMark, @NonNull TextView tvCornerMark, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull View viewInfoBg) {
    this.rootView = rootView;
    this.imgCover = imgCover;
    this.ivVipCornerMark = ivVipCornerMark;
    this.tvCornerMark = tvCornerMark;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewInfoBg = viewInfoBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root, and attaching
    // is always left to the next step; when attachToParent is true the parent must be non-null or
    // addView fails.
    View root = inflater.inflate(R.layout.item_game_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the first view
    // that was not found; the checks run in field order, so if img_cover and tv_name are both
    // absent only img_cover is reported.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_info_bg;
      View viewInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (viewInfoBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout, even
      // when every child was found.
      return new ItemGameCardBinding((RelativeLayout) rootView, imgCover, ivVipCornerMark,
          tvCornerMark, tvName, tvTitle, viewInfoBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message;
    // throwing here, rather than building a binding with a null field, keeps every public field
    // non-null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
