/*
 * Declares the data binding for the item_game_tag layout, which holds one bindable GameTag read by
 * the layout. A subclass writes it through the abstract setTag. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the default binding component. Both bind overloads cast
 * whatever the library returns for the item_game_tag layout, so this abstract type is what callers
 * hold while the implementation stays hidden.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jz.main.R;
import com.jz.main.data.model.GameTag;

public abstract class ItemGameTagBinding extends ViewDataBinding {
  /**
   * Bindable value behind the layout's expressions; write it only through setTag, so the change is
   * marked dirty and the views rebind.
   */
  @Bindable
  protected GameTag mTag;

  protected ItemGameTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value, flag it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setTag(@Nullable GameTag tag);

  @Nullable
  public GameTag getTag() {
    // Returns the stored value as is, so it is null until setTag has been called.
    return mTag;
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so only the layout id and the parent decide the result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_tag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemGameTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_tag, null, false, component);
  }

  public static ItemGameTagBinding bind(@NonNull View view) {
    // The cast assumes the view was inflated from item_game_tag.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemGameTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGameTagBinding)bind(component, view, R.layout.item_game_tag);
  }
}
