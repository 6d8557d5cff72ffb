/*
 * Binds the item_vip_privilege layout, a LinearLayout root holding an icon and a title, to typed
 * final fields. The inflate overloads inflate the layout without letting the inflater attach it,
 * optionally add it to the parent, and then call bind. bind resolves both children and builds the
 * instance through the private constructor.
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

/**
 * VIP 特权项布局ViewBinding类
 */
public final class ItemVipPrivilegeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final TextView tvPrivilegeTitle;

  private ItemVipPrivilegeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPrivilegeIcon, @NonNull TextView tvPrivilegeTitle) {
    this.rootView = rootView;
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the item root that is passed to
    // bind; attachment, when asked for, is the explicit addView below.
    View root = inflater.inflate(R.layout.item_vip_privilege, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPrivilegeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The icon is checked before the title, and id keeps the id of whichever lookup failed, so the
    // thrown message names the first missing view.
    missingId: {
      id = R.id.iv_privilege_icon;
      ImageView ivPrivilegeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivilegeIcon == null) {
        break missingId;
      }

      id = R.id.tv_privilege_title;
      TextView tvPrivilegeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilegeTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a view of another type throws
      // ClassCastException here.
      return new ItemVipPrivilegeBinding((LinearLayout) rootView, ivPrivilegeIcon,
          tvPrivilegeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
