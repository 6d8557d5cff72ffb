/*
 * Gives typed access to the views of the item_home_card layout, whose root is a LinearLayout.
 * Inflating builds the tree and then delegates to bind, which resolves five child views by id in a
 * fixed order. It builds the binding only when all five are found and otherwise throws a
 * NullPointerException naming the first missing id. btnAction is held as a TextView, so the layout
 * must declare that id on a TextView or a subclass of it.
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

public final class ItemHomeCardBinding implements ViewBinding {
  /**
   * Root searched by every lookup in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAction;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTags;

  private ItemHomeCardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAction,
      @NonNull ImageView imgCover, @NonNull TextView tvGameDesc, @NonNull TextView tvGameName,
      @NonNull TextView tvGameTags) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.imgCover = imgCover;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
    this.tvGameTags = tvGameTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root carries no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent only supplies layout params. The manual
    // addView below attaches when requested and throws a NullPointerException if the parent is
    // null.
    View root = inflater.inflate(R.layout.item_home_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in field order, so when several views are missing only the first one in this
    // sequence is reported.
    missingId: {
      id = R.id.btn_action;
      TextView btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tv_game_desc;
      TextView tvGameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_game_tags;
      TextView tvGameTags = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTags == null) {
        break missingId;
      }

      // The cast makes a LinearLayout root a precondition; any other root type fails with
      // ClassCastException.
      return new ItemHomeCardBinding((LinearLayout) rootView, btnAction, imgCover, tvGameDesc,
          tvGameName, tvGameTags);
    }
    // id still holds the failed lookup: for example, if only tv_game_desc is absent, the message
    // names that id after btn_action and img_cover succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
