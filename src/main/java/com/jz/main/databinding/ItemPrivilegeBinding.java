/*
 * Declares the data binding for the item_privilege layout. It exposes an icon and two text views
 * and holds one bindable MemberPrivilege. The subclass passes the views up through the constructor
 * and implements setPrivilege to store the value and trigger a rebind. Every inflate overload
 * reaches ViewDataBinding.inflateInternal with the default binding component, and bind casts the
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

public abstract class ItemPrivilegeBinding extends ViewDataBinding {
  /**
   * Icon view resolved by id; no expression writes to it in the implementation shown.
   */
  @NonNull
  public final ImageView ivPrivilegeIcon;

  @NonNull
  public final TextView tvPrivilegeSubtitle;

  @NonNull
  public final TextView tvPrivilegeTitle;

  /**
   * Bindable value feeding the title and subtitle; write it only through setPrivilege so the
   * change is flagged and rebound.
   */
  @Bindable
  protected MemberPrivilege mPrivilege;

  /**
   * The parameter order is the contract with the subclass's casts: icon, subtitle, title.
   */
  protected ItemPrivilegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPrivilegeIcon, TextView tvPrivilegeSubtitle, TextView tvPrivilegeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPrivilegeIcon = ivPrivilegeIcon;
    this.tvPrivilegeSubtitle = tvPrivilegeSubtitle;
    this.tvPrivilegeTitle = tvPrivilegeTitle;
  }

  /**
   * Implementations store the value, flag it dirty and request a rebind; null is accepted.
   */
  public abstract void setPrivilege(@Nullable MemberPrivilege privilege);

  @Nullable
  public MemberPrivilege getPrivilege() {
    // Returns the stored value unchanged, which is null before the first setPrivilege call.
    return mPrivilege;
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both go through the library, keyed on the item_privilege layout id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_privilege, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_privilege, null, false, component);
  }

  public static ItemPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemPrivilegeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_privilege.
    return (ItemPrivilegeBinding)bind(component, view, R.layout.item_privilege);
  }
}
