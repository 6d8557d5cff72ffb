/*
 * Declares the data binding for the item_privilege_inline layout. It exposes an icon and one text
 * view and holds two bindable values: a MemberPrivilege and a boxed Boolean. Subclasses implement
 * both setters so the layout's expressions are rebound when either changes. The inflate overloads
 * end in ViewDataBinding.inflateInternal with the default binding component. bind casts the
 * library's result for this layout.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jz.main.R;
import com.jz.main.data.model.MemberPrivilege;

public abstract class ItemPrivilegeInlineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final TextView tvPrivilegeText;

  /**
   * Bindable privilege value; write it through setPrivilege so the change is flagged for
   * rebinding.
   */
  @Bindable
  protected MemberPrivilege mPrivilege;

  /**
   * A boxed Boolean, so it has three states: true, false and null before any value is set.
   */
  @Bindable
  protected Boolean mIsSvip;

  /**
   * Subclasses must pass the icon first, then the text view.
   */
  protected ItemPrivilegeInlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPrivilegeIcon, TextView tvPrivilegeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.tvPrivilegeText = tvPrivilegeText;
  }

  /**
   * Implementations store the value and request a rebind; null is accepted.
   */
  public abstract void setPrivilege(@Nullable MemberPrivilege privilege);

  @Nullable
  public MemberPrivilege getPrivilege() {
    return mPrivilege;
  }

  /**
   * Implementations store the flag, which may be null, and request a rebind.
   */
  public abstract void setIsSvip(@Nullable Boolean isSvip);

  @Nullable
  public Boolean getIsSvip() {
    // Returns the boxed value as stored; unboxing a null result throws a NullPointerException.
    return mIsSvip;
  }

  @NonNull
  public static ItemPrivilegeInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPrivilegeInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and binding are keyed on the item_privilege_inline layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_privilege_inline, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivilegeInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPrivilegeInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_privilege_inline, null, false, component);
  }

  public static ItemPrivilegeInlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPrivilegeInlineBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_privilege_inline.
    return (ItemPrivilegeInlineBinding)bind(component, view, R.layout.item_privilege_inline);
  }
}
