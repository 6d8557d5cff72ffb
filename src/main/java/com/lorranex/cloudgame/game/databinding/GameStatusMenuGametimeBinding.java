/*
 * Typed holder for the views of the game_status_menu_gametime layout. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up each required child by ID and throws if
 * one is absent. The root is also the llGametime field, so rootView and that field point to the
 * same LinearLayout, while llGameTime is a separate child found by ID.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameStatusMenuGametimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGameTime;

  /**
   * Same object as rootView; bind assigns the cast root here instead of searching the tree for a
   * child.
   */
  @NonNull
  public final LinearLayout llGametime;

  @NonNull
  public final TextView tvGametimeContent;

  private GameStatusMenuGametimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGameTime, @NonNull LinearLayout llGametime,
      @NonNull TextView tvGametimeContent) {
    this.rootView = rootView;
    this.llGameTime = llGameTime;
    this.llGametime = llGametime;
    this.tvGametimeContent = tvGametimeContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameStatusMenuGametimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusMenuGametimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still derives layout params from parent but
    // leaves adding it to the next step; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.game_status_menu_gametime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusMenuGametimeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_game_time;
      LinearLayout llGameTime = ViewBindings.findChildViewById(rootView, id);
      if (llGameTime == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup or null check; a root that is not
      // a LinearLayout throws ClassCastException here, before the second lookup runs.
      LinearLayout llGametime = (LinearLayout) rootView;

      id = R.id.tv_gametime_content;
      TextView tvGametimeContent = ViewBindings.findChildViewById(rootView, id);
      if (tvGametimeContent == null) {
        break missingId;
      }

      return new GameStatusMenuGametimeBinding((LinearLayout) rootView, llGameTime, llGametime,
          tvGametimeContent);
    }
    // Reached only through break, with id still holding the lookup that returned null, e.g.
    // tv_gametime_content when ll_game_time was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
