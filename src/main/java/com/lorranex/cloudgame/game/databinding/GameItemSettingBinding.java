/*
 * Binds the game_item_setting layout: a LinearLayout root holding an ImageView, settingClose, and
 * three TextViews, settingExit, settingRein and settingSwitchFullScreen. inflate builds the views
 * and hands them to bind, which resolves the four children in order; the binding is created only
 * when all four exist, otherwise a NullPointerException names the first missing one.
 */
package com.lorranex.cloudgame.game.databinding;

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

import com.lorranex.cloudgame.R;

public final class GameItemSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingClose;

  @NonNull
  public final TextView settingExit;

  @NonNull
  public final TextView settingRein;

  @NonNull
  public final TextView settingSwitchFullScreen;

  private GameItemSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView settingClose,
      @NonNull TextView settingExit, @NonNull TextView settingRein,
      @NonNull TextView settingSwitchFullScreen) {
    this.rootView = rootView;
    this.settingClose = settingClose;
    this.settingExit = settingExit;
    this.settingRein = settingRein;
    this.settingSwitchFullScreen = settingSwitchFullScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params, but the inflater does not attach the
    // root; the following addView does that and dereferences parent, so attachToParent with a null
    // parent throws.
    View root = inflater.inflate(R.layout.game_item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameItemSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup; for instance, with setting_close and setting_exit
      // present but setting_rein absent, the block exits with id equal to setting_rein and
      // setting_switch_full_screen is never searched.
      id = R.id.setting_close;
      ImageView settingClose = ViewBindings.findChildViewById(rootView, id);
      if (settingClose == null) {
        break missingId;
      }

      id = R.id.setting_exit;
      TextView settingExit = ViewBindings.findChildViewById(rootView, id);
      if (settingExit == null) {
        break missingId;
      }

      id = R.id.setting_rein;
      TextView settingRein = ViewBindings.findChildViewById(rootView, id);
      if (settingRein == null) {
        break missingId;
      }

      id = R.id.setting_switch_full_screen;
      TextView settingSwitchFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchFullScreen == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all fields of the binding are
      // non-null.
      return new GameItemSettingBinding((LinearLayout) rootView, settingClose, settingExit,
          settingRein, settingSwitchFullScreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
