/*
 * Binds the view_game_detail_toolbar layout, a RelativeLayout with three ImageView buttons and a
 * Material TabLayout, to typed final fields. Callers either use inflate, which inflates detached,
 * optionally adds the root to a parent and then calls bind, or call bind directly. bind checks
 * back, like, share and the tab layout in that order and builds the instance only if all four
 * exist.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.jz.main.R;

/**
 * 游戏详情顶部栏布局ViewBinding类
 */
public final class ViewGameDetailToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ImageView btnShare;

  /**
   * Only the TabLayout reference is kept; this class adds no tabs and links it to no pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  private ViewGameDetailToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnBack, @NonNull ImageView btnLike, @NonNull ImageView btnShare,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLike = btnLike;
    this.btnShare = btnShare;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the toolbar root, which bind
    // expects; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.view_game_detail_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailToolbarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so after a break it names the failed view. With
    // btn_like and tab_layout both missing, the message names btn_like.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new ViewGameDetailToolbarBinding((RelativeLayout) rootView, btnBack, btnLike, btnShare,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
