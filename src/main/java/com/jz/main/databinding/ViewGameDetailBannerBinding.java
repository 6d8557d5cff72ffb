/*
 * Binds the view_game_detail_banner layout, a FrameLayout holding a ViewPager2 and a TextView
 * indicator, to typed final fields. inflate creates the view tree and passes its root to bind,
 * which finds both children by id and throws, naming the first one that is absent.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jz.main.R;

/**
 * 游戏详情Banner视图布局ViewBinding类
 */
public final class ViewGameDetailBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the pager reference is stored. This class sets no adapter and does not link the pager to
   * tvBannerIndicator, so keeping the indicator text in step with page changes is left to the
   * caller.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final TextView tvBannerIndicator;

  private ViewGameDetailBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 bannerPager, @NonNull TextView tvBannerIndicator) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.tvBannerIndicator = tvBannerIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a supplied parent only contributes layout params for
    // the FrameLayout root.
    View root = inflater.inflate(R.layout.view_game_detail_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameDetailBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.banner_pager;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.tv_banner_indicator;
      TextView tvBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndicator == null) {
        break missingId;
      }

      // The FrameLayout cast matches the layout root; if bind is given another kind of view it
      // throws ClassCastException rather than the missing-view NullPointerException.
      return new ViewGameDetailBannerBinding((FrameLayout) rootView, bannerPager,
          tvBannerIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
