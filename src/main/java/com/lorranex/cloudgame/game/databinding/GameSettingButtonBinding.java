/*
 * Binds the game_setting_button layout. inflate builds the view tree, optionally attaches it, and
 * hands it to bind. bind finds the single check_out_screen_style text view beneath a
 * RelativeLayout root and keeps both in final fields.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameSettingButtonBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView checkOutScreenStyle;

  private GameSettingButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView checkOutScreenStyle) {
    this.rootView = rootView;
    this.checkOutScreenStyle = checkOutScreenStyle;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_setting_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw
    // below. At that point id still holds the id whose lookup came back null.
    missingId: {
      id = R.id.check_out_screen_style;
      TextView checkOutScreenStyle = ViewBindings.findChildViewById(rootView, id);
      if (checkOutScreenStyle == null) {
        break missingId;
      }

      return new GameSettingButtonBinding((RelativeLayout) rootView, checkOutScreenStyle);
    }
    // getResourceName turns the numeric id back into its full package:id/name form, so a missing
    // view is reported with a message ending in id/check_out_screen_style rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
