/*
 * Binds the main screen's layout: the ViewPager2 that holds the pages, and the custom bottom
 * navigation, which gets a binding of its own.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import com.jz.main.R;

/**
 * Binding of R.layout.activity_main, written like the generated ones: each field is the view of that id.
 */
public final class ActivityMainBinding extends PlainDataBinding {
  @NonNull
  public final ViewCustomBottomNavBinding customBottomNav;

  @NonNull
  public final ViewPager2 fragmentPager;

  private ActivityMainBinding(@NonNull View root) {
    super(root);
    // The view found by custom_bottom_nav is treated as the root of the included bottom-nav layout
    // and wrapped by ViewCustomBottomNavBinding.bind. That layout's views are therefore reached
    // through customBottomNav rather than through this class.
    this.customBottomNav = ViewCustomBottomNavBinding.bind(need(root, R.id.custom_bottom_nav));
    this.fragmentPager = need(root, R.id.fragment_pager);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.activity_main, parent, attachToParent));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View root) {
    return new ActivityMainBinding(root);
  }
}
