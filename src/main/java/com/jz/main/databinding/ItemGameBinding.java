/*
 * Gives typed access to the cover image and three text views of the item_game layout, and holds
 * the GameItem that the card shows. inflate creates the card from the layout and bind wraps an
 * existing view tree. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones that accept it. setGame is implemented by a subclass, which copies the
 * item into the views.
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

public abstract class ItemGameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameCover;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Stays null until setGame runs; getGame returns it unchanged.
   */
  @Bindable
  protected GameItem mGame;

  protected ItemGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGameCover, TextView tvCornerMark, TextView tvGameName, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameCover = ivGameCover;
    this.tvCornerMark = tvCornerMark;
    this.tvGameName = tvGameName;
    this.tvGameTitle = tvGameTitle;
  }

  /**
   * The subclass stores the item here and schedules a rebind that refreshes the name, title and
   * badge.
   */
  public abstract void setGame(@Nullable GameItem game);

  @Nullable
  public GameItem getGame() {
    return mGame;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the card is
    // also added to it.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card is returned unattached and without parent layout parameters.
    return ViewDataBinding.<ItemGameBinding>inflateInternal(inflater, R.layout.item_game, null, false, component);
  }

  public static ItemGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree that was made from item_game.
    return (ItemGameBinding)bind(component, view, R.layout.item_game);
  }
}
