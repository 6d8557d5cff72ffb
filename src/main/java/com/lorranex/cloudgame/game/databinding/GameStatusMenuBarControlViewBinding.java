/*
 * Turns the game_status_menu_bar_control_view layout into public final references: three Switch
 * toggles, two TextViews, two plain Views and two RelativeLayout rows, plus the RelativeLayout
 * root. inflate builds the view tree and passes its root to bind. bind checks the nine children
 * one by one in a fixed order and builds the holder only when every lookup returned a view. The
 * holder keeps only these references and no other state.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameStatusMenuBarControlViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch gameButtonFunction;

  @NonNull
  public final Switch gameButtonHint;

  @NonNull
  public final Switch gameButtonShack;

  @NonNull
  public final TextView gamePadHintName;

  @NonNull
  public final View gamePadHintView;

  @NonNull
  public final TextView gamePadShowName;

  @NonNull
  public final View padControlView;

  @NonNull
  public final RelativeLayout rlGamePadHint;

  @NonNull
  public final RelativeLayout rlGamePadShow;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private GameStatusMenuBarControlViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch gameButtonFunction, @NonNull Switch gameButtonHint,
      @NonNull Switch gameButtonShack, @NonNull TextView gamePadHintName,
      @NonNull View gamePadHintView, @NonNull TextView gamePadShowName,
      @NonNull View padControlView, @NonNull RelativeLayout rlGamePadHint,
      @NonNull RelativeLayout rlGamePadShow) {
    this.rootView = rootView;
    this.gameButtonFunction = gameButtonFunction;
    this.gameButtonHint = gameButtonHint;
    this.gameButtonShack = gameButtonShack;
    this.gamePadHintName = gamePadHintName;
    this.gamePadHintView = gamePadHintView;
    this.gamePadShowName = gamePadShowName;
    this.padControlView = padControlView;
    this.rlGamePadHint = rlGamePadHint;
    this.rlGamePadShow = rlGamePadShow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the returned root has no container and no parent-derived layout params.
   */
  @NonNull
  public static GameStatusMenuBarControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusMenuBarControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's own root rather than the parent, which bind
    // needs; the parent is still used for layout params.
    View root = inflater.inflate(R.layout.game_status_menu_bar_control_view, parent, false);
    // A true flag with a null parent fails on this call, so pass a container whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusMenuBarControlViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // id always holds the id being tried, so if both game_pad_hint_name and pad_control_view are
    // absent, the message names game_pad_hint_name, because the first break skips every later
    // lookup.
    missingId: {
      id = R.id.game_button_function;
      // The generic lookup is cast to Switch on assignment, so a view with this id that is not a
      // Switch throws ClassCastException instead of breaking out.
      Switch gameButtonFunction = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonFunction == null) {
        break missingId;
      }

      id = R.id.game_button_hint;
      Switch gameButtonHint = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonHint == null) {
        break missingId;
      }

      id = R.id.game_button_shack;
      Switch gameButtonShack = ViewBindings.findChildViewById(rootView, id);
      if (gameButtonShack == null) {
        break missingId;
      }

      id = R.id.game_pad_hint_name;
      TextView gamePadHintName = ViewBindings.findChildViewById(rootView, id);
      if (gamePadHintName == null) {
        break missingId;
      }

      id = R.id.game_pad_hint_view;
      // Typed as plain View, so a view of any widget class with this id passes the lookup.
      View gamePadHintView = ViewBindings.findChildViewById(rootView, id);
      if (gamePadHintView == null) {
        break missingId;
      }

      id = R.id.game_pad_show_name;
      TextView gamePadShowName = ViewBindings.findChildViewById(rootView, id);
      if (gamePadShowName == null) {
        break missingId;
      }

      id = R.id.pad_control_view;
      View padControlView = ViewBindings.findChildViewById(rootView, id);
      if (padControlView == null) {
        break missingId;
      }

      id = R.id.rl_game_pad_hint;
      RelativeLayout rlGamePadHint = ViewBindings.findChildViewById(rootView, id);
      if (rlGamePadHint == null) {
        break missingId;
      }

      id = R.id.rl_game_pad_show;
      RelativeLayout rlGamePadShow = ViewBindings.findChildViewById(rootView, id);
      if (rlGamePadShow == null) {
        break missingId;
      }

      // The cast needs the layout root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new GameStatusMenuBarControlViewBinding((RelativeLayout) rootView, gameButtonFunction,
          gameButtonHint, gameButtonShack, gamePadHintName, gamePadHintView, gamePadShowName,
          padControlView, rlGamePadHint, rlGamePadShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
