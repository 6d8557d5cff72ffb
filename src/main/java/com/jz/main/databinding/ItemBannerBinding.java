/*
 * Holds the root of one banner item's layout with its photo and title views. Both are found by id
 * in the private constructor, which only bind calls.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jz.main.R;

/**
 * Binding of R.layout.item_banner, written like the generated ones: each field is the view of that id.
 */
public final class ItemBannerBinding extends PlainDataBinding {
  @NonNull
  public final ImageView imgBannerPhoto;

  @NonNull
  public final TextView tvBannerTitle;

  private ItemBannerBinding(@NonNull View root) {
    super(root);
    this.imgBannerPhoto = need(root, R.id.img_banner_photo);
    this.tvBannerTitle = need(root, R.id.tv_banner_title);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates item_banner with the given parent and attach flag through the base class, then
    // wraps the root with bind.
    return bind(inflate(inflater, R.layout.item_banner, parent, attachToParent));
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View root) {
    return new ItemBannerBinding(root);
  }
}
