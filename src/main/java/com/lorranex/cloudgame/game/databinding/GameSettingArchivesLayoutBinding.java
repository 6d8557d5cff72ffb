/*
 * Wraps the root of the game_setting_archives_layout layout in a ViewBinding. inflate creates the
 * view, optionally attaches it, and passes it to bind. bind rejects null and casts the root to
 * LinearLayout, throwing ClassCastException for any other root type. No children are looked up.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorranex.cloudgame.R;

public final class GameSettingArchivesLayoutBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  private GameSettingArchivesLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingArchivesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingArchivesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout params and never attaches the view itself. The
    // addView below attaches it on request, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.game_setting_archives_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingArchivesLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GameSettingArchivesLayoutBinding((LinearLayout) rootView);
  }
}
