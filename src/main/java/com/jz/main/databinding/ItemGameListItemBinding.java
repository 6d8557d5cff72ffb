/*
 * Declares the data binding for item_game_list_item: four typed child views plus a bindable game
 * variable whose setter subclasses supply. The inflate and bind factories go through
 * ViewDataBinding and DataBindingUtil, which create the concrete binding for this layout; the
 * overloads without a component argument pass DataBindingUtil's default component to the ones that
 * take it.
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

public abstract class ItemGameListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGameCover;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Last value passed to setGame, read back by getGame and by the subclass when it applies
   * bindings; null until a game is set.
   */
  @Bindable
  protected GameItem mGame;

  protected ItemGameListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivGameCover, TextView tvCornerMark, TextView tvGameName, TextView tvGameTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGameCover = ivGameCover;
    this.tvCornerMark = tvCornerMark;
    this.tvGameName = tvGameName;
    this.tvGameTitle = tvGameTitle;
  }

  /**
   * Abstract so the subclass can mark the game as changed and schedule a rebind along with storing
   * the value.
   */
  public abstract void setGame(@Nullable GameItem game);

  @Nullable
  public GameItem getGame() {
    return mGame;
  }

  @NonNull
  public static ItemGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and forwards to the component-taking overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource with the given root and attach flag and returns
    // the binding created for it, typed by the explicit type argument.
    return ViewDataBinding.<ItemGameListItemBinding>inflateInternal(inflater, R.layout.item_game_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGameListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above but always detached: no root and attachToRoot false.
    return ViewDataBinding.<ItemGameListItemBinding>inflateInternal(inflater, R.layout.item_game_list_item, null, false, component);
  }

  @NonNull
  public static ItemGameListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the binding for the given view and layout as a general
    // type, so the cast narrows it to this class.
    return (ItemGameListItemBinding)bind(component, view, R.layout.item_game_list_item);
  }
}
