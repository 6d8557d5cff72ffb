/*
 * Gives typed access to the single text view of the item_category_side layout. It also holds the
 * two values the row depends on: a CategoryItem and a Boolean selection flag. inflate builds the
 * row from the layout and bind wraps an existing view tree, and the overloads without a component
 * forward DataBindingUtil's default component. The abstract setters are filled in by a subclass,
 * which turns the stored values into text, colour and background.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jz.main.R;
import com.jz.main.data.model.CategoryItem;

public abstract class ItemCategorySideBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCategoryName;

  @Bindable
  protected CategoryItem mCategory;

  /**
   * Boxed, so it can be null. The subclass unboxes it with safeUnbox, which treats null as not
   * selected.
   */
  @Bindable
  protected Boolean mIsSelected;

  protected ItemCategorySideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCategoryName = tvCategoryName;
  }

  public abstract void setCategory(@Nullable CategoryItem category);

  @Nullable
  public CategoryItem getCategory() {
    return mCategory;
  }

  /**
   * Changing this value alone is enough to restyle the row; the category does not need to be set
   * again.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemCategorySideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategorySideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCategorySideBinding>inflateInternal(inflater, R.layout.item_category_side, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategorySideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategorySideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row gets no parent layout parameters and is not attached.
    return ViewDataBinding.<ItemCategorySideBinding>inflateInternal(inflater, R.layout.item_category_side, null, false, component);
  }

  public static ItemCategorySideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategorySideBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree that was made from item_category_side.
    return (ItemCategorySideBinding)bind(component, view, R.layout.item_category_side);
  }
}
