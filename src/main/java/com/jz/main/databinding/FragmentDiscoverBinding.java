/*
 * Holds the discover page's layout root with a search bar, made of a container, an icon and a text
 * view, plus a TabLayout and a ViewPager2. Every field is resolved once by id in the private
 * constructor. That constructor is reached only through bind, whether bind is called directly or
 * by either inflate method.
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
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.jz.main.R;

/**
 * Binding of R.layout.fragment_discover, written like the generated ones: each field is the view of that id.
 */
public final class FragmentDiscoverBinding extends PlainDataBinding {
  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView searchTextView;

  /**
   * The tab row and the pager are separate fields, and nothing here pairs tabs with pages.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentDiscoverBinding(@NonNull View root) {
    super(root);
    this.searchContainer = need(root, R.id.search_container);
    this.searchIcon = need(root, R.id.search_icon);
    this.searchTextView = need(root, R.id.search_text_view);
    this.tabLayout = need(root, R.id.tab_layout);
    this.viewPager = need(root, R.id.view_pager);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.fragment_discover, parent, attachToParent));
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View root) {
    return new FragmentDiscoverBinding(root);
  }
}
