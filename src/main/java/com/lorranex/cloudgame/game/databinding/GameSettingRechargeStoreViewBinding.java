/*
 * Binds the game_setting_recharge_store_view layout, whose RelativeLayout root holds the
 * current_account_value and tv_charge text views and a RecyclerView. inflate produces the view
 * tree and passes it to bind. bind resolves each required child in a fixed order. It either
 * returns the binding with all four references or throws naming the first id that was not found.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameSettingRechargeStoreViewBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView currentAccountValue;

  @NonNull public final RecyclerView recyclerView;

  @NonNull public final TextView tvCharge;

  private GameSettingRechargeStoreViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView currentAccountValue, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCharge) {
    this.rootView = rootView;
    this.currentAccountValue = currentAccountValue;
    this.recyclerView = recyclerView;
    this.tvCharge = tvCharge;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingRechargeStoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingRechargeStoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the layout params here. Attachment is done by the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.game_setting_recharge_store_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingRechargeStoreViewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the shared throw below names the child whose search
    // just failed.
    missingId: {
      id = R.id.current_account_value;
      TextView currentAccountValue = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountValue == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recycler_view id is searched only beneath this root, so the same id used in another
      // layout does not interfere.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_charge;
      TextView tvCharge = ViewBindings.findChildViewById(rootView, id);
      if (tvCharge == null) {
        break missingId;
      }

      return new GameSettingRechargeStoreViewBinding((RelativeLayout) rootView, currentAccountValue,
          recyclerView, tvCharge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
