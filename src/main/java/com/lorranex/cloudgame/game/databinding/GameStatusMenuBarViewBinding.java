/*
 * Turns the game_status_menu_bar_view layout into fourteen public final references: nine
 * LinearLayout entries, an ImageView, two TextViews, a plain View and a custom
 * GameHorizontalStatusMenuView, all below a RelativeLayout root. inflate creates the tree and
 * passes its root to bind. bind checks the children in a fixed order and builds the holder only
 * when all fourteen are present. Each field keeps the view found for its id and nothing else.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.game.view.GameHorizontalStatusMenuView;

public final class GameStatusMenuBarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout exitGame;

  @NonNull
  public final LinearLayout feedback;

  /**
   * Typed as plain View, so a widget of any class with this id is accepted.
   */
  @NonNull
  public final View gamePadStateIcon;

  @NonNull
  public final TextView gamePadStateValue;

  @NonNull
  public final LinearLayout hintButtons;

  @NonNull
  public final LinearLayout inputKeyboard;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final LinearLayout llGameEditor;

  @NonNull
  public final LinearLayout menuSettings;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView showStatusView;

  @NonNull
  public final LinearLayout shrinkAllView;

  /**
   * Typed as the custom GameHorizontalStatusMenuView, so the layout must use that class for
   * status_menu_view.
   */
  @NonNull
  public final GameHorizontalStatusMenuView statusMenuView;

  @NonNull
  public final TextView tvExitGame;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have returned a view.
   */
  private GameStatusMenuBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout exitGame, @NonNull LinearLayout feedback, @NonNull View gamePadStateIcon,
      @NonNull TextView gamePadStateValue, @NonNull LinearLayout hintButtons,
      @NonNull LinearLayout inputKeyboard, @NonNull LinearLayout layout_2,
      @NonNull LinearLayout llGameEditor, @NonNull LinearLayout menuSettings,
      @NonNull LinearLayout share, @NonNull ImageView showStatusView,
      @NonNull LinearLayout shrinkAllView, @NonNull GameHorizontalStatusMenuView statusMenuView,
      @NonNull TextView tvExitGame) {
    this.rootView = rootView;
    this.exitGame = exitGame;
    this.feedback = feedback;
    this.gamePadStateIcon = gamePadStateIcon;
    this.gamePadStateValue = gamePadStateValue;
    this.hintButtons = hintButtons;
    this.inputKeyboard = inputKeyboard;
    this.layout_2 = layout_2;
    this.llGameEditor = llGameEditor;
    this.menuSettings = menuSettings;
    this.share = share;
    this.showStatusView = showStatusView;
    this.shrinkAllView = shrinkAllView;
    this.statusMenuView = statusMenuView;
    this.tvExitGame = tvExitGame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static GameStatusMenuBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusMenuBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root for bind; attaching here would return the
    // parent instead.
    View root = inflater.inflate(R.layout.game_status_menu_bar_view, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusMenuBarViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Checks run in declaration order, so a layout missing both feedback and tv_exit_game reports
    // feedback: the break at the second check skips every later lookup.
    missingId: {
      id = R.id.exit_game;
      LinearLayout exitGame = ViewBindings.findChildViewById(rootView, id);
      if (exitGame == null) {
        break missingId;
      }

      id = R.id.feedback;
      LinearLayout feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.game_pad_state_icon;
      // Lookup casts are checked on assignment, so a view with a known id but an unexpected class
      // throws ClassCastException rather than taking the missing-view path.
      View gamePadStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (gamePadStateIcon == null) {
        break missingId;
      }

      id = R.id.game_pad_state_value;
      TextView gamePadStateValue = ViewBindings.findChildViewById(rootView, id);
      if (gamePadStateValue == null) {
        break missingId;
      }

      id = R.id.hint_buttons;
      LinearLayout hintButtons = ViewBindings.findChildViewById(rootView, id);
      if (hintButtons == null) {
        break missingId;
      }

      id = R.id.input_keyboard;
      LinearLayout inputKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyboard == null) {
        break missingId;
      }

      // The field is named layout_2 but the lookup uses R.id.layout, so edits to the layout must
      // keep that id, not the field name.
      id = R.id.layout;
      LinearLayout layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.ll_game_editor;
      LinearLayout llGameEditor = ViewBindings.findChildViewById(rootView, id);
      if (llGameEditor == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      LinearLayout menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.share;
      LinearLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_status_view;
      ImageView showStatusView = ViewBindings.findChildViewById(rootView, id);
      if (showStatusView == null) {
        break missingId;
      }

      id = R.id.shrink_all_view;
      LinearLayout shrinkAllView = ViewBindings.findChildViewById(rootView, id);
      if (shrinkAllView == null) {
        break missingId;
      }

      id = R.id.status_menu_view;
      // A view with this id that is not a GameHorizontalStatusMenuView fails this assignment with
      // ClassCastException.
      GameHorizontalStatusMenuView statusMenuView = ViewBindings.findChildViewById(rootView, id);
      if (statusMenuView == null) {
        break missingId;
      }

      id = R.id.tv_exit_game;
      TextView tvExitGame = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGame == null) {
        break missingId;
      }

      // The layout root itself must be a RelativeLayout for this cast to succeed.
      return new GameStatusMenuBarViewBinding((RelativeLayout) rootView, exitGame, feedback,
          gamePadStateIcon, gamePadStateValue, hintButtons, inputKeyboard, layout_2, llGameEditor,
          menuSettings, share, showStatusView, shrinkAllView, statusMenuView, tvExitGame);
    }
    // getResourceName gives the package:type/entry form, so a missing share row yields a message
    // ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
