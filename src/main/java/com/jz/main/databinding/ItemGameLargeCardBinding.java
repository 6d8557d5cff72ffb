/*
 * Gives typed access to the item_game_large_card layout: a RelativeLayout root with three images
 * and three text views. inflate builds the tree from the layout resource and passes it to bind;
 * bind can also be called directly on an existing view. All six children are resolved once in
 * bind, which either returns a fully populated binding or throws, so every public field is
 * non-null for the life of the object.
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

public final class ItemGameLargeCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final ImageView ivVipCornerMark;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this constructor, after each lookup has succeeded, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private ItemGameLargeCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgIcon,
      @NonNull ImageView ivVipCornerMark, @NonNull TextView tvCornerMark, @NonNull TextView tvDes,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgIcon = imgIcon;
    this.ivVipCornerMark = ivVipCornerMark;
    this.tvCornerMark = tvCornerMark;
    this.tvDes = tvDes;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameLargeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the root comes back detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameLargeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false gives the root LayoutParams from the parent
    // while leaving the choice to attach to the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_large_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameLargeCardBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from img_background to tv_name; id is written before each one, so the
    // exception after the block names the first child in this order that is absent.
    missingId: {
      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemGameLargeCardBinding((RelativeLayout) rootView, imgBackground, imgIcon,
          ivVipCornerMark, tvCornerMark, tvDes, tvName);
    }
    // Reports the missing child by resource name, for example package:id/entry form, instead of
    // leaving a null in a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
