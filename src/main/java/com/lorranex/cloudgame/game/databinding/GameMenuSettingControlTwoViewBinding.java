/*
 * Holds direct references to the views of the game_menu_setting_control_two_view layout, whose
 * root is a RelativeLayout, so callers can reach them without repeated lookups. Both inflate
 * overloads end in bind, which looks up nineteen child ids in a fixed order. Only after all of
 * them are found does bind call the private constructor, so an instance always has every view. The
 * first id that cannot be found stops the lookup and becomes a NullPointerException naming that
 * view. bind also runs on an already inflated subtree, as GameMenuSettingControlViewBinding does
 * for its view_two_sub child.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameMenuSettingControlTwoViewBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot. bind casts whatever view it
   * receives to RelativeLayout, so the layout's outer element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each child field is assigned once by the constructor, from a lookup that bind has already
   * checked for null, so holders of the binding need no null checks.
   */
  @NonNull
  public final ImageView ivControlKeymouseIcon;

  /**
   * The field type decides what the found view must be. bind assigns the lookup result to a
   * TextView variable, so the element with this id must be a TextView or the assignment throws a
   * ClassCastException.
   */
  @NonNull
  public final TextView ivControlKeymouseTag;

  @NonNull
  public final ImageView ivMouseLmdIcon;

  @NonNull
  public final TextView ivMouseLmdTag;

  @NonNull
  public final TextView ivMouseLmdValue;

  @NonNull
  public final RelativeLayout rlMenuControlMouseClick;

  @NonNull
  public final RelativeLayout rlMenuControlMouseDoubleClick;

  /**
   * The SeekBar is only bound. This class sets no listener or range on it, so progress handling
   * belongs to whoever holds the binding.
   */
  @NonNull
  public final SeekBar sbMouseLmdProgress;

  @NonNull
  public final TextView tvMenuControlDrag;

  @NonNull
  public final TextView tvMenuControlTouch;

  @NonNull
  public final TextView tvMenuControlTouchScreen;

  @NonNull
  public final TextView tvMenuControlUnableMouse;

  @NonNull
  public final TextView tvMouseClickLeftTag;

  @NonNull
  public final TextView tvMouseClickRightTag;

  @NonNull
  public final TextView tvMouseClickTag;

  @NonNull
  public final TextView tvMouseDoubleClickTag;

  @NonNull
  public final TextView tvMouseLeftDoubleClickTag;

  @NonNull
  public final TextView tvMouseNoneDoubleClickTag;

  @NonNull
  public final TextView tvMouseRightDoubleClickTag;

  /**
   * The constructor is private, so bind is the only way to get an instance and every argument has
   * already passed a null check. It only stores references and does no lookups of its own.
   */
  private GameMenuSettingControlTwoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivControlKeymouseIcon, @NonNull TextView ivControlKeymouseTag,
      @NonNull ImageView ivMouseLmdIcon, @NonNull TextView ivMouseLmdTag,
      @NonNull TextView ivMouseLmdValue, @NonNull RelativeLayout rlMenuControlMouseClick,
      @NonNull RelativeLayout rlMenuControlMouseDoubleClick, @NonNull SeekBar sbMouseLmdProgress,
      @NonNull TextView tvMenuControlDrag, @NonNull TextView tvMenuControlTouch,
      @NonNull TextView tvMenuControlTouchScreen, @NonNull TextView tvMenuControlUnableMouse,
      @NonNull TextView tvMouseClickLeftTag, @NonNull TextView tvMouseClickRightTag,
      @NonNull TextView tvMouseClickTag, @NonNull TextView tvMouseDoubleClickTag,
      @NonNull TextView tvMouseLeftDoubleClickTag, @NonNull TextView tvMouseNoneDoubleClickTag,
      @NonNull TextView tvMouseRightDoubleClickTag) {
    this.rootView = rootView;
    this.ivControlKeymouseIcon = ivControlKeymouseIcon;
    this.ivControlKeymouseTag = ivControlKeymouseTag;
    this.ivMouseLmdIcon = ivMouseLmdIcon;
    this.ivMouseLmdTag = ivMouseLmdTag;
    this.ivMouseLmdValue = ivMouseLmdValue;
    this.rlMenuControlMouseClick = rlMenuControlMouseClick;
    this.rlMenuControlMouseDoubleClick = rlMenuControlMouseDoubleClick;
    this.sbMouseLmdProgress = sbMouseLmdProgress;
    this.tvMenuControlDrag = tvMenuControlDrag;
    this.tvMenuControlTouch = tvMenuControlTouch;
    this.tvMenuControlTouchScreen = tvMenuControlTouchScreen;
    this.tvMenuControlUnableMouse = tvMenuControlUnableMouse;
    this.tvMouseClickLeftTag = tvMouseClickLeftTag;
    this.tvMouseClickRightTag = tvMouseClickRightTag;
    this.tvMouseClickTag = tvMouseClickTag;
    this.tvMouseDoubleClickTag = tvMouseDoubleClickTag;
    this.tvMouseLeftDoubleClickTag = tvMouseLeftDoubleClickTag;
    this.tvMouseNoneDoubleClickTag = tvMouseNoneDoubleClickTag;
    this.tvMouseRightDoubleClickTag = tvMouseRightDoubleClickTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached. The caller
   * must attach getRoot() itself.
   */
  @NonNull
  public static GameMenuSettingControlTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuSettingControlTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params for the root
    // from parent. The call still returns the inflated root, not the parent, so bind receives the
    // RelativeLayout.
    View root = inflater.inflate(R.layout.game_menu_setting_control_two_view, parent, false);
    // Attaching is done by hand here rather than by the inflater. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * bind inflates nothing. It works on any view whose subtree carries this layout's ids, whether
   * that view came from inflate or sits inside a larger layout.
   */
  @NonNull
  public static GameMenuSettingControlTwoViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single failure exit. Each null check breaks out with id still set
    // to the view that was not found. Full success returns from inside the block and never reaches
    // the throw. Because lookups run in this fixed order, when several views are missing only the
    // first in the sequence is reported.
    missingId: {
      id = R.id.iv_control_keymouse_icon;
      ImageView ivControlKeymouseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivControlKeymouseIcon == null) {
        break missingId;
      }

      id = R.id.iv_control_keymouse_tag;
      TextView ivControlKeymouseTag = ViewBindings.findChildViewById(rootView, id);
      if (ivControlKeymouseTag == null) {
        break missingId;
      }

      id = R.id.iv_mouse_lmd_icon;
      ImageView ivMouseLmdIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseLmdIcon == null) {
        break missingId;
      }

      id = R.id.iv_mouse_lmd_tag;
      TextView ivMouseLmdTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseLmdTag == null) {
        break missingId;
      }

      id = R.id.iv_mouse_lmd_value;
      TextView ivMouseLmdValue = ViewBindings.findChildViewById(rootView, id);
      if (ivMouseLmdValue == null) {
        break missingId;
      }

      id = R.id.rl_menu_control_mouse_click;
      RelativeLayout rlMenuControlMouseClick = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuControlMouseClick == null) {
        break missingId;
      }

      id = R.id.rl_menu_control_mouse_double_click;
      RelativeLayout rlMenuControlMouseDoubleClick = ViewBindings.findChildViewById(rootView, id);
      if (rlMenuControlMouseDoubleClick == null) {
        break missingId;
      }

      id = R.id.sb_mouse_lmd_progress;
      SeekBar sbMouseLmdProgress = ViewBindings.findChildViewById(rootView, id);
      if (sbMouseLmdProgress == null) {
        break missingId;
      }

      id = R.id.tv_menu_control_drag;
      TextView tvMenuControlDrag = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuControlDrag == null) {
        break missingId;
      }

      id = R.id.tv_menu_control_touch;
      TextView tvMenuControlTouch = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuControlTouch == null) {
        break missingId;
      }

      id = R.id.tv_menu_control_touch_screen;
      TextView tvMenuControlTouchScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuControlTouchScreen == null) {
        break missingId;
      }

      id = R.id.tv_menu_control_unable_mouse;
      TextView tvMenuControlUnableMouse = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuControlUnableMouse == null) {
        break missingId;
      }

      id = R.id.tv_mouse_click_left_tag;
      TextView tvMouseClickLeftTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMouseClickLeftTag == null) {
        break missingId;
      }

      id = R.id.tv_mouse_click_right_tag;
      TextView tvMouseClickRightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMouseClickRightTag == null) {
        break missingId;
      }

      id = R.id.tv_mouse_click_tag;
      TextView tvMouseClickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMouseClickTag == null) {
        break missingId;
      }

      id = R.id.tv_mouse_double_click_tag;
      TextView tvMouseDoubleClickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMouseDoubleClickTag == null) {
        break missingId;
      }

      id = R.id.tv_mouse_left_double_click_tag;
      TextView tvMouseLeftDoubleClickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMouseLeftDoubleClickTag == null) {
        break missingId;
      }

      id = R.id.tv_mouse_none_double_click_tag;
      TextView tvMouseNoneDoubleClickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMouseNoneDoubleClickTag == null) {
        break missingId;
      }

      id = R.id.tv_mouse_right_double_click_tag;
      TextView tvMouseRightDoubleClickTag = ViewBindings.findChildViewById(rootView, id);
      if (tvMouseRightDoubleClickTag == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. Any other root type throws a
      // ClassCastException here, after all lookups have succeeded.
      return new GameMenuSettingControlTwoViewBinding((RelativeLayout) rootView,
          ivControlKeymouseIcon, ivControlKeymouseTag, ivMouseLmdIcon, ivMouseLmdTag,
          ivMouseLmdValue, rlMenuControlMouseClick, rlMenuControlMouseDoubleClick, sbMouseLmdProgress,
          tvMenuControlDrag, tvMenuControlTouch, tvMenuControlTouchScreen, tvMenuControlUnableMouse,
          tvMouseClickLeftTag, tvMouseClickRightTag, tvMouseClickTag, tvMouseDoubleClickTag,
          tvMouseLeftDoubleClickTag, tvMouseNoneDoubleClickTag, tvMouseRightDoubleClickTag);
    }
    // Example: if every lookup before tv_mouse_click_tag succeeds and that one returns null, id
    // still holds R.id.tv_mouse_click_tag. getResourceName then yields its full resource name,
    // ending in id/tv_mouse_click_tag, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
