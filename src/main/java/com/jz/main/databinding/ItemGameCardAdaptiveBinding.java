/*
 * Gives typed access to the views of the item_game_card_adaptive layout and holds the GameListItem
 * shown in the card. The views are a cover image, a badge image, a badge text, name and title
 * texts, and a plain View. inflate creates the card from the layout and bind wraps an existing
 * view tree. The overloads without a component forward DataBindingUtil's default one. setGame is
 * left to a subclass, which writes the item into the views.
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
import com.jz.main.data.model.GameListItem;

public abstract class ItemGameCardAdaptiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final ImageView ivVipCornerMark;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any view class used at that place in the layout fits this field.
   */
  @NonNull
  public final View viewInfoBg;

  /**
   * Holds a GameListItem rather than the GameItem used by the other game rows. It stays null until
   * setGame runs.
   */
  @Bindable
  protected GameListItem mGame;

  protected ItemGameCardAdaptiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgCover, ImageView ivVipCornerMark, TextView tvCornerMark, TextView tvName,
      TextView tvTitle, View viewInfoBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCover = imgCover;
    this.ivVipCornerMark = ivVipCornerMark;
    this.tvCornerMark = tvCornerMark;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewInfoBg = viewInfoBg;
  }

  /**
   * The subclass stores the item and schedules a rebind of the name and title.
   */
  public abstract void setGame(@Nullable GameListItem game);

  @Nullable
  public GameListItem getGame() {
    return mGame;
  }

  @NonNull
  public static ItemGameCardAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCardAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the card is
    // also added to it.
    return ViewDataBinding.<ItemGameCardAdaptiveBinding>inflateInternal(inflater, R.layout.item_game_card_adaptive, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameCardAdaptiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameCardAdaptiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the card is returned unattached and without parent layout parameters.
    return ViewDataBinding.<ItemGameCardAdaptiveBinding>inflateInternal(inflater, R.layout.item_game_card_adaptive, null, false, component);
  }

  public static ItemGameCardAdaptiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameCardAdaptiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view tree that was made from item_game_card_adaptive.
    return (ItemGameCardAdaptiveBinding)bind(component, view, R.layout.item_game_card_adaptive);
  }
}
