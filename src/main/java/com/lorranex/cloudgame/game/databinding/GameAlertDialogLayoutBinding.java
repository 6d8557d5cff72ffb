/*
 * Binds the game_alert_dialog_layout layout, a FrameLayout root that is also exposed as
 * flGdViewParent, plus one child container. bind needs only one lookup, so it throws at once when
 * fl_gd_content_container is absent and needs no labelled block.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGdContentContainer;

  @NonNull
  public final FrameLayout flGdViewParent;

  private GameAlertDialogLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flGdContentContainer, @NonNull FrameLayout flGdViewParent) {
    this.rootView = rootView;
    this.flGdContentContainer = flGdContentContainer;
    this.flGdViewParent = flGdViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; with attachToParent set to true, addView attaches it
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.game_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;

    // If this lookup fails, the exception text names the resource in package:type/entry form, such
    // as com.lorranex.cloudgame:id/fl_gd_content_container.
    id = R.id.fl_gd_content_container;
    FrameLayout flGdContentContainer = ViewBindings.findChildViewById(rootView, id);
    if (flGdContentContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is reused as flGdViewParent; a root that is not a FrameLayout throws
    // ClassCastException here.
    FrameLayout flGdViewParent = (FrameLayout) rootView;

    return new GameAlertDialogLayoutBinding((FrameLayout) rootView, flGdContentContainer,
        flGdViewParent);
  }
}
