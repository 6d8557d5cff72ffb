/*
 * Turns the game_status_menu_bar_setting_view layout into public final references to two
 * RelativeLayout regions, a RecyclerView and an ImageView, all below a RelativeLayout root.
 * inflate builds the tree and delegates to bind. bind checks the four children in order and throws
 * on the first one that is absent.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameStatusMenuBarSettingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlMenuSettingTilte;

  @NonNull
  public final RelativeLayout rlRightContent;

  /**
   * Returned as found, with no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView rvLeftMenu;

  @NonNull
  public final ImageView settingClose;

  /**
   * Private, so every field is non-null by the time an instance exists.
   */
  private GameStatusMenuBarSettingViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlMenuSettingTilte, @NonNull RelativeLayout rlRightContent,
      @NonNull RecyclerView rvLeftMenu, @NonNull ImageView settingClose) {
    this.rootView = rootView;
    this.rlMenuSettingTilte = rlMenuSettingTilte;
    this.rlRightContent = rlRightContent;
    this.rvLeftMenu = rvLeftMenu;
    this.settingClose = settingClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No-parent form: the returned root is detached and gets no layout params from a container.
   */
  @NonNull
  public static GameStatusMenuBarSettingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusMenuBarSettingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind requires; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.game_status_menu_bar_setting_view, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusMenuBarSettingViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // If only settingClose is absent, the three earlier lookups succeed, id ends at setting_close,
    // and the message carries that resource name.
    missingId: {
      id = R.id.rl_menu_setting_tilte;
      RelativeLayout rlMenuSettingTilte = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuSettingTilte == null) {
        break missingId;
      }

      id = R.id.rl_right_content;
      RelativeLayout rlRightContent = ViewBindings.findChildViewById(rootView, id);
      if (rlRightContent == null) {
        break missingId;
      }

      id = R.id.rv_left_menu;
      RecyclerView rvLeftMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvLeftMenu == null) {
        break missingId;
      }

      id = R.id.setting_close;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new GameStatusMenuBarSettingViewBinding((RelativeLayout) rootView, rlMenuSettingTilte,
          rlRightContent, rvLeftMenu, settingClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
