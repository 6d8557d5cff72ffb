/*
 * Exposes the views of the item_category_game_list layout as typed fields and holds the GameItem
 * that the row shows, while a subclass does the work of writing values into those views. Callers
 * get an instance in one of two ways: inflate creates the view tree from the layout, and bind
 * wraps a view tree that already exists. The overloads without a component pass DataBindingUtil's
 * default component on to the ones that take one. Once an instance exists, setGame stores the item
 * and the subclass refreshes the row.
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
import com.jz.main.data.model.GameItem;

public abstract class ItemCategoryGameListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final ImageView ivVipCornerMark;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * The item being shown. It stays null until setGame is first called, and getGame returns it
   * unchanged.
   */
  @Bindable
  protected GameItem mGame;

  /**
   * The views arrive here already located in the layout, so the fields below are never looked up
   * again. _localFieldCount is the number of observable fields the binding tracks and is handed
   * straight to ViewDataBinding.
   */
  protected ItemCategoryGameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCategoryIcon, ImageView ivVipCornerMark, TextView tvCategoryName,
      TextView tvCornerMark, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCategoryIcon = ivCategoryIcon;
    this.ivVipCornerMark = ivVipCornerMark;
    this.tvCategoryName = tvCategoryName;
    this.tvCornerMark = tvCornerMark;
    this.tvGameTitle = tvGameTitle;
  }

  /**
   * Implemented by the subclass, which must also schedule a rebind so that the new item reaches
   * the text views.
   */
  public abstract void setGame(@Nullable GameItem game);

  @Nullable
  public GameItem getGame() {
    return mGame;
  }

  @NonNull
  public static ItemCategoryGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the new row
    // is also added to it.
    return ViewDataBinding.<ItemCategoryGameListBinding>inflateInternal(inflater, R.layout.item_category_game_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the row gets no parent layout parameters and is returned unattached.
    return ViewDataBinding.<ItemCategoryGameListBinding>inflateInternal(inflater, R.layout.item_category_game_list, null, false, component);
  }

  public static ItemCategoryGameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryGameListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree that was made from item_category_game_list.
    return (ItemCategoryGameListBinding)bind(component, view, R.layout.item_category_game_list);
  }
}
