/*
 * Declares the data binding for item_member_purchase and exposes eight views as final fields: a
 * RelativeLayout, two LinearLayouts and five TextViews. It declares no bindable variables, so it
 * only gives typed view access. The implementing subclass resolves the views and passes them up
 * through the constructor. The inflate overloads end in ViewDataBinding.inflateInternal with the
 * default binding component. bind casts the library's result for this layout.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jz.main.R;

public abstract class ItemMemberPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Held as a RelativeLayout, which the implementation takes from the layout's root slot.
   */
  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views in exactly this parameter order, so any reordering here must be
   * matched where the implementation casts its bindings array. _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected ItemMemberPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSubscribe, LinearLayout llHeader, LinearLayout llPrice, RelativeLayout rlPlan,
      TextView tvOriginalPrice, TextView tvPrice, TextView tvTag, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubscribe = btnSubscribe;
    this.llHeader = llHeader;
    this.llPrice = llPrice;
    this.rlPlan = rlPlan;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; the deprecated overload below does the real
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root with no container layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_member_purchase, null, false, component);
  }

  public static ItemMemberPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemMemberPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_member_purchase.
    return (ItemMemberPurchaseBinding)bind(component, view, R.layout.item_member_purchase);
  }
}
