/*
 * Gives typed access to the views of the game_activity_game layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes it to bind, which looks up each required
 * child by id in a fixed order. bind stops at the first child it cannot find and throws a
 * NullPointerException that names that resource. Only bind calls the private constructor, so every
 * field of an instance refers to a view.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.game.view.surface.GameGLSurfaceView;
import com.lorranex.cloudgame.handler.HandlerShowButtonsView;

public final class GameActivityGameBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as gameView, because bind uses the root to fill
   * both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersionDown;

  @NonNull
  public final TextView appVersionName;

  @NonNull
  public final TextView connectionState;

  @NonNull
  public final ImageView connectionStateImage;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final EditText edNsInput;

  @NonNull
  public final Button gameSetting;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout gameView;

  @NonNull
  public final HandlerShowButtonsView handlerView;

  @NonNull
  public final TextView inputKeyboardTextTv;

  @NonNull
  public final EditText keycodeInput;

  @NonNull
  public final RelativeLayout rlNsInput;

  @NonNull
  public final GameGLSurfaceView surfaceView;

  @NonNull
  public final TextView tvNsInputDone;

  @NonNull
  public final TextView tvNsInputTip;

  /**
   * Only stores references; bind has already checked every view for null before calling it.
   */
  private GameActivityGameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView appVersionDown, @NonNull TextView appVersionName,
      @NonNull TextView connectionState, @NonNull ImageView connectionStateImage,
      @NonNull FrameLayout contentView, @NonNull EditText edNsInput, @NonNull Button gameSetting,
      @NonNull RelativeLayout gameView, @NonNull HandlerShowButtonsView handlerView,
      @NonNull TextView inputKeyboardTextTv, @NonNull EditText keycodeInput,
      @NonNull RelativeLayout rlNsInput, @NonNull GameGLSurfaceView surfaceView,
      @NonNull TextView tvNsInputDone, @NonNull TextView tvNsInputTip) {
    this.rootView = rootView;
    this.appVersionDown = appVersionDown;
    this.appVersionName = appVersionName;
    this.connectionState = connectionState;
    this.connectionStateImage = connectionStateImage;
    this.contentView = contentView;
    this.edNsInput = edNsInput;
    this.gameSetting = gameSetting;
    this.gameView = gameView;
    this.handlerView = handlerView;
    this.inputKeyboardTextTv = inputKeyboardTextTv;
    this.keycodeInput = keycodeInput;
    this.rlNsInput = rlNsInput;
    this.surfaceView = surfaceView;
    this.tvNsInputDone = tvNsInputDone;
    this.tvNsInputTip = tvNsInputTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root are not resolved against a container,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that attaching happens through addView below, while parent still supplies
    // layout parameters for the root.
    View root = inflater.inflate(R.layout.game_activity_game, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a layout that lacks a required id throws even
    // though the view is already in the parent.
    return bind(root);
  }

  @NonNull
  public static GameActivityGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return. id still holds the
    // id of that lookup, which the message below uses.
    missingId: {
      id = R.id.app_version_down;
      TextView appVersionDown = ViewBindings.findChildViewById(rootView, id);
      if (appVersionDown == null) {
        break missingId;
      }

      id = R.id.app_version_name;
      TextView appVersionName = ViewBindings.findChildViewById(rootView, id);
      if (appVersionName == null) {
        break missingId;
      }

      id = R.id.connection_state;
      TextView connectionState = ViewBindings.findChildViewById(rootView, id);
      if (connectionState == null) {
        break missingId;
      }

      id = R.id.connection_state_image;
      ImageView connectionStateImage = ViewBindings.findChildViewById(rootView, id);
      if (connectionStateImage == null) {
        break missingId;
      }

      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ed_ns_input;
      EditText edNsInput = ViewBindings.findChildViewById(rootView, id);
      if (edNsInput == null) {
        break missingId;
      }

      id = R.id.game_setting;
      Button gameSetting = ViewBindings.findChildViewById(rootView, id);
      if (gameSetting == null) {
        break missingId;
      }

      // Takes the root as gameView with a cast instead of a lookup; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout gameView = (RelativeLayout) rootView;

      id = R.id.handler_view;
      HandlerShowButtonsView handlerView = ViewBindings.findChildViewById(rootView, id);
      if (handlerView == null) {
        break missingId;
      }

      id = R.id.input_keyboard_text_tv;
      TextView inputKeyboardTextTv = ViewBindings.findChildViewById(rootView, id);
      if (inputKeyboardTextTv == null) {
        break missingId;
      }

      id = R.id.keycode_input;
      EditText keycodeInput = ViewBindings.findChildViewById(rootView, id);
      if (keycodeInput == null) {
        break missingId;
      }

      id = R.id.rl_ns_input;
      RelativeLayout rlNsInput = ViewBindings.findChildViewById(rootView, id);
      if (rlNsInput == null) {
        break missingId;
      }

      id = R.id.surface_view;
      GameGLSurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_ns_input_done;
      TextView tvNsInputDone = ViewBindings.findChildViewById(rootView, id);
      if (tvNsInputDone == null) {
        break missingId;
      }

      id = R.id.tv_ns_input_tip;
      TextView tvNsInputTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNsInputTip == null) {
        break missingId;
      }

      return new GameActivityGameBinding((RelativeLayout) rootView, appVersionDown, appVersionName,
          connectionState, connectionStateImage, contentView, edNsInput, gameSetting, gameView,
          handlerView, inputKeyboardTextTv, keycodeInput, rlNsInput, surfaceView, tvNsInputDone,
          tvNsInputTip);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, for example
    // com.lorranex.cloudgame:id/handler_view when the handler_view lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
