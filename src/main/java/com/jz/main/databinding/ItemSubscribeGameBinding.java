/*
 * Holds direct references to the nine named child views of the item_subscribe_game layout, whose
 * root is a RelativeLayout, so callers can set them without repeated lookups. Callers either use
 * an inflate overload, which inflates the layout and then passes its root to bind, or call bind on
 * a root they already have. bind resolves each child once, and the private constructor stores them
 * in final fields. The instance holds no other state, and each field is set once at construction.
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

/**
 * 订阅游戏卡片Item布局ViewBinding类
 */
public final class ItemSubscribeGameBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts it to RelativeLayout, so a root of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final View infoBackground;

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

  private ItemSubscribeGameBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubscribe,
      @NonNull ImageView imgCover, @NonNull ImageView imgIcon, @NonNull View infoBackground,
      @NonNull ImageView ivVipCornerMark, @NonNull TextView tvCornerMark,
      @NonNull TextView tvName, @NonNull TextView tvTags, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.imgCover = imgCover;
    this.imgIcon = imgIcon;
    this.infoBackground = infoBackground;
    this.ivVipCornerMark = ivVipCornerMark;
    this.tvCornerMark = tvCornerMark;
    this.tvName = tvName;
    this.tvTags = tvTags;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller adds getRoot to a hierarchy itself.
   */
  @NonNull
  public static ItemSubscribeGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true. The parent is used only to
    // build layout params, and the root is added afterwards with addView, so bind receives the
    // item root rather than the parent.
    View root = inflater.inflate(R.layout.item_subscribe_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscribeGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its resource id in id, so when a view is absent the break leaves id
    // naming that view. The checks run in field order, so with both img_cover and tv_name missing
    // the message names img_cover.
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.info_background;
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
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

      return new ItemSubscribeGameBinding((RelativeLayout) rootView, btnSubscribe, imgCover,
          imgIcon, infoBackground, ivVipCornerMark, tvCornerMark, tvName, tvTags, tvTitle);
    }
    // Turns the numeric id into its resource name for the message; this runs only after a lookup
    // failed, so the success path does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
