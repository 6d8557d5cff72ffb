/*
 * Turns the game_status_menu_bar_frame_view layout into references to custom setting widgets:
 * three SettingSwitchButton toggles and three SettingScreenButton options, plus a RelativeLayout
 * container, all below a RelativeLayout root. inflate creates the tree and passes its root to
 * bind. bind checks the seven children in a fixed order and only then builds the holder. The
 * lookups are typed, so each id must map to a view of the matching custom class.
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
import com.lorranex.cloudgame.game.menu.setting.SettingScreenButton;
import com.lorranex.cloudgame.game.menu.setting.SettingSwitchButton;

public final class GameStatusMenuBarFrameViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SettingSwitchButton bluRay;

  @NonNull
  public final SettingSwitchButton fluent;

  @NonNull
  public final SettingScreenButton screenTypeResize;

  @NonNull
  public final SettingScreenButton screenTypeResizeaspect;

  @NonNull
  public final SettingScreenButton screenTypeResizefill;

  /**
   * The same sharpness_fluency id is bound in the voice-view binding; each binding searches only
   * below its own root, so the two lookups never see each other's view.
   */
  @NonNull
  public final RelativeLayout sharpnessFluency;

  @NonNull
  public final SettingSwitchButton supDefinition;

  /**
   * Private, so every instance comes from bind with all seven views already found.
   */
  private GameStatusMenuBarFrameViewBinding(@NonNull RelativeLayout rootView,
      @NonNull SettingSwitchButton bluRay, @NonNull SettingSwitchButton fluent,
      @NonNull SettingScreenButton screenTypeResize,
      @NonNull SettingScreenButton screenTypeResizeaspect,
      @NonNull SettingScreenButton screenTypeResizefill, @NonNull RelativeLayout sharpnessFluency,
      @NonNull SettingSwitchButton supDefinition) {
    this.rootView = rootView;
    this.bluRay = bluRay;
    this.fluent = fluent;
    this.screenTypeResize = screenTypeResize;
    this.screenTypeResizeaspect = screenTypeResizeaspect;
    this.screenTypeResizefill = screenTypeResizefill;
    this.sharpnessFluency = sharpnessFluency;
    this.supDefinition = supDefinition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, leaving the caller to add getRoot() to a container.
   */
  @NonNull
  public static GameStatusMenuBarFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusMenuBarFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root for bind, while the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.game_status_menu_bar_frame_view, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusMenuBarFrameViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    // Order decides what is reported: if both bluRay and supDefinition are absent, the message
    // names bluRay, because the first break exits before the later lookups run.
    missingId: {
      id = R.id.bluRay;
      SettingSwitchButton bluRay = ViewBindings.findChildViewById(rootView, id);
      if (bluRay == null) {
        break missingId;
      }

      id = R.id.fluent;
      SettingSwitchButton fluent = ViewBindings.findChildViewById(rootView, id);
      if (fluent == null) {
        break missingId;
      }

      id = R.id.screen_type_resize;
      // The assignment casts to SettingScreenButton, so a view with this id of another class
      // throws ClassCastException rather than taking the missing-view path.
      SettingScreenButton screenTypeResize = ViewBindings.findChildViewById(rootView, id);
      if (screenTypeResize == null) {
        break missingId;
      }

      id = R.id.screen_type_resizeaspect;
      SettingScreenButton screenTypeResizeaspect = ViewBindings.findChildViewById(rootView, id);
      if (screenTypeResizeaspect == null) {
        break missingId;
      }

      id = R.id.screen_type_resizefill;
      SettingScreenButton screenTypeResizefill = ViewBindings.findChildViewById(rootView, id);
      if (screenTypeResizefill == null) {
        break missingId;
      }

      id = R.id.sharpness_fluency;
      RelativeLayout sharpnessFluency = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessFluency == null) {
        break missingId;
      }

      // supDefinition is checked last, so reaching the constructor means all seven lookups
      // returned a view.
      id = R.id.supDefinition;
      SettingSwitchButton supDefinition = ViewBindings.findChildViewById(rootView, id);
      if (supDefinition == null) {
        break missingId;
      }

      // The layout root itself must be a RelativeLayout for this cast to succeed.
      return new GameStatusMenuBarFrameViewBinding((RelativeLayout) rootView, bluRay, fluent,
          screenTypeResize, screenTypeResizeaspect, screenTypeResizefill, sharpnessFluency,
          supDefinition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
