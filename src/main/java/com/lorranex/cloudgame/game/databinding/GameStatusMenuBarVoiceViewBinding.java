/*
 * Turns the game_status_menu_bar_voice_view layout into references to a RelativeLayout container
 * and a SettingSwitchButton toggle, both below a RelativeLayout root. inflate builds the tree and
 * delegates to bind. bind finds both children and wraps them in a holder with no other state.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.game.menu.setting.SettingSwitchButton;

public final class GameStatusMenuBarVoiceViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Uses the same sharpness_fluency id as the frame-view binding; each binding searches only below
   * its own root, so the two never resolve to one view.
   */
  @NonNull
  public final RelativeLayout sharpnessFluency;

  @NonNull
  public final SettingSwitchButton voiceBtn;

  private GameStatusMenuBarVoiceViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout sharpnessFluency, @NonNull SettingSwitchButton voiceBtn) {
    this.rootView = rootView;
    this.sharpnessFluency = sharpnessFluency;
    this.voiceBtn = voiceBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameStatusMenuBarVoiceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusMenuBarVoiceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root for bind; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.game_status_menu_bar_voice_view, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusMenuBarVoiceViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Only two lookups: if voice_btn is absent, sharpness_fluency has already passed and the
    // message names voice_btn.
    missingId: {
      id = R.id.sharpness_fluency;
      RelativeLayout sharpnessFluency = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessFluency == null) {
        break missingId;
      }

      id = R.id.voice_btn;
      SettingSwitchButton voiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new GameStatusMenuBarVoiceViewBinding((RelativeLayout) rootView, sharpnessFluency,
          voiceBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
