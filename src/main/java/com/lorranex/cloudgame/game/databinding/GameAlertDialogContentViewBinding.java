/*
 * Binds the game_alert_dialog_content_view layout, whose LinearLayout root is exposed both as
 * rootView and as llGdContentBgViewParent, together with two ViewStub placeholders. bind looks up
 * the two stubs in order. If one is absent, bind throws a NullPointerException that names the
 * first missing id.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameAlertDialogContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGdContentBgViewParent;

  /**
   * The field holds the ViewStub placeholder itself, so whoever uses it decides when and whether
   * the stub is inflated.
   */
  @NonNull
  public final ViewStub viewMultiButtons;

  @NonNull
  public final ViewStub viewSingleButton;

  private GameAlertDialogContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGdContentBgViewParent, @NonNull ViewStub viewMultiButtons,
      @NonNull ViewStub viewSingleButton) {
    this.rootView = rootView;
    this.llGdContentBgViewParent = llGdContentBgViewParent;
    this.viewMultiButtons = viewMultiButtons;
    this.viewSingleButton = viewSingleButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAlertDialogContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAlertDialogContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, not by the inflater, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.game_alert_dialog_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAlertDialogContentViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // No lookup is needed because the root is the content background parent. This step can only
      // fail through a ClassCastException on a root of the wrong type.
      LinearLayout llGdContentBgViewParent = (LinearLayout) rootView;

      id = R.id.view_multi_buttons;
      ViewStub viewMultiButtons = ViewBindings.findChildViewById(rootView, id);
      if (viewMultiButtons == null) {
        break missingId;
      }

      id = R.id.view_single_button;
      ViewStub viewSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSingleButton == null) {
        break missingId;
      }

      return new GameAlertDialogContentViewBinding((LinearLayout) rootView,
          llGdContentBgViewParent, viewMultiButtons, viewSingleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
