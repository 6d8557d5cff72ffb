/*
 * Binds the game_menu_setting_control_view layout, whose root is a ScrollView, to typed fields:
 * eleven single views plus three sections, each wrapped in its own binding. bind looks up the
 * single views first. It then finds each section's container and hands it to that section's bind,
 * so one section's children are found and checked before the next section is searched. A missing
 * view, whether in this layout or inside a section, ends binding with a NullPointerException
 * naming it. Only a fully resolved tree produces an instance.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameMenuSettingControlViewBinding implements ViewBinding {
  /**
   * The root is typed ScrollView because bind casts the given view to that type. getRoot hands it
   * out for the caller to attach.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivControlIcon;

  @NonNull
  public final TextView ivControlOperateTag;

  @NonNull
  public final ImageView ivKeyDesIcon;

  @NonNull
  public final TextView ivKeyDesTag;

  @NonNull
  public final ImageView ivKeyVibIcon;

  @NonNull
  public final TextView ivKeyVibTag;

  @NonNull
  public final ImageView ivSensoryIcon;

  /**
   * The Switch fields are only bound. This class neither reads nor sets their checked state.
   */
  @NonNull
  public final Switch swKeyDesValue;

  @NonNull
  public final Switch swKeyVibValue;

  @NonNull
  public final Switch swSensoryValue;

  @NonNull
  public final TextView tvSensoryTag;

  /**
   * These fields hold sub-bindings rather than views. Each wraps the subtree under its view_*_sub
   * id, and that binding's own fields reach the section's children.
   */
  @NonNull
  public final GameMenuSettingControlOneViewBinding viewOneSub;

  @NonNull
  public final GameMenuSettingControlThreeViewBinding viewThreeSub;

  /**
   * This field is built by GameMenuSettingControlTwoViewBinding.bind, so the view_two_sub element
   * must be a RelativeLayout containing all nineteen views that binding requires.
   */
  @NonNull
  public final GameMenuSettingControlTwoViewBinding viewTwoSub;

  private GameMenuSettingControlViewBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivControlIcon, @NonNull TextView ivControlOperateTag,
      @NonNull ImageView ivKeyDesIcon, @NonNull TextView ivKeyDesTag,
      @NonNull ImageView ivKeyVibIcon, @NonNull TextView ivKeyVibTag,
      @NonNull ImageView ivSensoryIcon, @NonNull Switch swKeyDesValue,
      @NonNull Switch swKeyVibValue, @NonNull Switch swSensoryValue, @NonNull TextView tvSensoryTag,
      @NonNull GameMenuSettingControlOneViewBinding viewOneSub,
      @NonNull GameMenuSettingControlThreeViewBinding viewThreeSub,
      @NonNull GameMenuSettingControlTwoViewBinding viewTwoSub) {
    this.rootView = rootView;
    this.ivControlIcon = ivControlIcon;
    this.ivControlOperateTag = ivControlOperateTag;
    this.ivKeyDesIcon = ivKeyDesIcon;
    this.ivKeyDesTag = ivKeyDesTag;
    this.ivKeyVibIcon = ivKeyVibIcon;
    this.ivKeyVibTag = ivKeyVibTag;
    this.ivSensoryIcon = ivSensoryIcon;
    this.swKeyDesValue = swKeyDesValue;
    this.swKeyVibValue = swKeyVibValue;
    this.swSensoryValue = swSensoryValue;
    this.tvSensoryTag = tvSensoryTag;
    this.viewOneSub = viewOneSub;
    this.viewThreeSub = viewThreeSub;
    this.viewTwoSub = viewTwoSub;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuSettingControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuSettingControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, parent only supplies layout params. Attaching is left to the
    // explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_menu_setting_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuSettingControlViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null at any step leaves id on that lookup and skips the return to reach the throw. The
    // lookup order also decides which view is named when more than one is absent.
    missingId: {
      id = R.id.iv_control_icon;
      ImageView ivControlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivControlIcon == null) {
        break missingId;
      }

      id = R.id.iv_control_operate_tag;
      TextView ivControlOperateTag = ViewBindings.findChildViewById(rootView, id);
      if (ivControlOperateTag == null) {
        break missingId;
      }

      id = R.id.iv_key_des_icon;
      ImageView ivKeyDesIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyDesIcon == null) {
        break missingId;
      }

      id = R.id.iv_key_des_tag;
      TextView ivKeyDesTag = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyDesTag == null) {
        break missingId;
      }

      id = R.id.iv_key_vib_icon;
      ImageView ivKeyVibIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyVibIcon == null) {
        break missingId;
      }

      id = R.id.iv_key_vib_tag;
      TextView ivKeyVibTag = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyVibTag == null) {
        break missingId;
      }

      id = R.id.iv_sensory_icon;
      ImageView ivSensoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSensoryIcon == null) {
        break missingId;
      }

      id = R.id.sw_key_des_value;
      Switch swKeyDesValue = ViewBindings.findChildViewById(rootView, id);
      if (swKeyDesValue == null) {
        break missingId;
      }

      id = R.id.sw_key_vib_value;
      Switch swKeyVibValue = ViewBindings.findChildViewById(rootView, id);
      if (swKeyVibValue == null) {
        break missingId;
      }

      id = R.id.sw_sensory_value;
      Switch swSensoryValue = ViewBindings.findChildViewById(rootView, id);
      if (swSensoryValue == null) {
        break missingId;
      }

      id = R.id.tv_sensory_tag;
      TextView tvSensoryTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSensoryTag == null) {
        break missingId;
      }

      // The container is looked up as a plain View because only its subtree matters here. This
      // null check covers the container itself; its children are checked by the nested bind.
      id = R.id.view_one_sub;
      View viewOneSub = ViewBindings.findChildViewById(rootView, id);
      if (viewOneSub == null) {
        break missingId;
      }
      // If a view inside this section is missing, the nested bind throws its own
      // NullPointerException naming that view, and the lookups below never run. That exception
      // does not pass through this method's throw, so the local id plays no part in it.
      GameMenuSettingControlOneViewBinding binding_viewOneSub = GameMenuSettingControlOneViewBinding.bind(viewOneSub);

      id = R.id.view_three_sub;
      View viewThreeSub = ViewBindings.findChildViewById(rootView, id);
      if (viewThreeSub == null) {
        break missingId;
      }
      // Sections are bound in the order one, three, two. A missing view in section three is
      // therefore reported before one in section two.
      GameMenuSettingControlThreeViewBinding binding_viewThreeSub = GameMenuSettingControlThreeViewBinding.bind(viewThreeSub);

      id = R.id.view_two_sub;
      View viewTwoSub = ViewBindings.findChildViewById(rootView, id);
      if (viewTwoSub == null) {
        break missingId;
      }
      // This nested bind also casts view_two_sub to RelativeLayout, so any other element type
      // there throws a ClassCastException.
      GameMenuSettingControlTwoViewBinding binding_viewTwoSub = GameMenuSettingControlTwoViewBinding.bind(viewTwoSub);

      // The ScrollView cast comes last, after every single view and all three sections have been
      // bound.
      return new GameMenuSettingControlViewBinding((ScrollView) rootView, ivControlIcon,
          ivControlOperateTag, ivKeyDesIcon, ivKeyDesTag, ivKeyVibIcon, ivKeyVibTag, ivSensoryIcon,
          swKeyDesValue, swKeyVibValue, swSensoryValue, tvSensoryTag, binding_viewOneSub,
          binding_viewThreeSub, binding_viewTwoSub);
    }
    // Example: if view_three_sub itself is absent, id holds R.id.view_three_sub and the message
    // names it. Section one has already been bound by then, and that binding is discarded along
    // with the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
