/*
 * Binds the game_setting_switch_button layout: a RelativeLayout root holding a
 * check_out_screen_style text view and a game_switch Switch. inflate produces the tree and passes
 * it to bind. bind locates both children in that order, then returns them with the root or throws
 * for the first absent id.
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

public final class GameSettingSwitchButtonBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView checkOutScreenStyle;

  @NonNull public final Switch gameSwitch;

  private GameSettingSwitchButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkOutScreenStyle, @NonNull Switch gameSwitch) {
    this.rootView = rootView;
    this.checkOutScreenStyle = checkOutScreenStyle;
    this.gameSwitch = gameSwitch;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingSwitchButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingSwitchButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without attaching. The addView below attaches on request and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.game_setting_switch_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingSwitchButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.check_out_screen_style;
      TextView checkOutScreenStyle = ViewBindings.findChildViewById(rootView, id);
      if (checkOutScreenStyle == null) {
        break missingId;
      }

      id = R.id.game_switch;
      // The Switch is looked up only after the text view is found, so a layout missing both
      // reports check_out_screen_style.
      Switch gameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (gameSwitch == null) {
        break missingId;
      }

      return new GameSettingSwitchButtonBinding((RelativeLayout) rootView, checkOutScreenStyle,
          gameSwitch);
    }
    // id still holds the value from the failed lookup here, and it is converted to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
