/*
 * Holds the home page's layout root with its banner pager and indicator container, the two member
 * banner views, the container for game sections and the refresh wrapper. All six fields are
 * resolved by id once, in the private constructor that only bind calls.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.jz.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_home, written like the generated ones: each field is the view of that id.
 */
public final class FragmentHomeBinding extends PlainDataBinding {
  @NonNull
  public final LinearLayout bannerIndicatorContainer;

  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * Typed as plain View, so only View methods reach it unless callers cast; the same holds for
   * layoutMemberBanner.
   */
  @NonNull
  public final View cardMemberBanner;

  @NonNull
  public final LinearLayout dynamicGameSectionsContainer;

  @NonNull
  public final View layoutMemberBanner;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentHomeBinding(@NonNull View root) {
    super(root);
    this.bannerIndicatorContainer = need(root, R.id.banner_indicator_container);
    // The pager and its indicator container are independent fields, and keeping the indicators in
    // step with the pager is left to the caller.
    this.bannerPager = need(root, R.id.banner_pager);
    this.cardMemberBanner = need(root, R.id.card_member_banner);
    this.dynamicGameSectionsContainer = need(root, R.id.dynamic_game_sections_container);
    this.layoutMemberBanner = need(root, R.id.layout_member_banner);
    this.smartRefreshLayout = need(root, R.id.smart_refresh_layout);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.fragment_home, parent, attachToParent));
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View root) {
    return new FragmentHomeBinding(root);
  }
}
