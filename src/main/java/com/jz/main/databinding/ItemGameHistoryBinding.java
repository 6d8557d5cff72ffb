/*
 * Binds the item_game_history layout, a LinearLayout root holding one image and three text views,
 * to typed final fields. Calls to inflate create the tree and delegate to bind, and bind looks up
 * all four children before constructing the object or throws if one is absent.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

public final class ItemGameHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameStatus;

  @NonNull
  public final TextView tvPlayTime;

  private ItemGameHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull TextView tvGameName, @NonNull TextView tvGameStatus,
      @NonNull TextView tvPlayTime) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvGameStatus = tvGameStatus;
    this.tvPlayTime = tvPlayTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the root free to be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the explicit addView below controls attaching; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the id of the
    // first child that could not be found in the tree.
    missingId: {
      id = R.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_status;
      TextView tvGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameStatus == null) {
        break missingId;
      }

      id = R.id.tv_play_time;
      TextView tvPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayTime == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ItemGameHistoryBinding((LinearLayout) rootView, ivGameIcon, tvGameName,
          tvGameStatus, tvPlayTime);
    }
    // Converts the id to its resource name for a readable error, so no binding with a null field
    // is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
