/*
 * Data-binding base class for the fragment_member_purchase layout, exposing its RecyclerView and
 * static factories that inflate or bind that layout. The overloads that take no component pass
 * DataBindingUtil's default component to the ones that do. Those in turn call inflateInternal, or
 * the base bind, with the layout id. A concrete subclass holds the actual binding state.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jz.main.R;

@SuppressWarnings("unused")
public abstract class FragmentMemberPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvPurchaseOptions;

  /**
   * The caller resolves the RecyclerView from the inflated hierarchy and passes it in; the other
   * arguments go straight to ViewDataBinding.
   */
  protected FragmentMemberPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvPurchaseOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvPurchaseOptions = rvPurchaseOptions;
  }

  @NonNull
  public static FragmentMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMemberPurchaseBinding>inflateInternal(inflater, R.layout.fragment_member_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMemberPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is attached to nothing, so the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentMemberPurchaseBinding>inflateInternal(inflater, R.layout.fragment_member_purchase, null, false, component);
  }

  public static FragmentMemberPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMemberPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is keyed by the layout id, and its result is cast down to this class, so the
    // view must come from fragment_member_purchase.
    return (FragmentMemberPurchaseBinding)bind(component, view, R.layout.fragment_member_purchase);
  }
}
