/*
 * Binds the game_setting_guide_popup layout: a RelativeLayout root holding a tv_guide text view.
 * Both inflate overloads funnel into bind. bind searches the root's descendants for tv_guide and
 * either returns the filled binding or throws naming the absent id.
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

public final class GameSettingGuidePopupBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final TextView tvGuide;

  private GameSettingGuidePopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.tvGuide = tvGuide;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSettingGuidePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSettingGuidePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and attachment happens through the addView below. That
    // call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_setting_guide_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSettingGuidePopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only the children of rootView and their descendants, so a root
      // that itself carried tv_guide would not satisfy this lookup.
      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      return new GameSettingGuidePopupBinding((RelativeLayout) rootView, tvGuide);
    }
    // Reached only by the break above. The NullPointerException reports the resource name instead
    // of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
