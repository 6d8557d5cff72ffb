/*
 * Holds typed references to the views of the game_alert_dialog_multi_buttons_view layout: a
 * LinearLayout root and one required LinearLayout child, llGdMButtonsParent. Both inflate
 * overloads create the view tree and hand it to bind, which looks the child up and builds the
 * binding; getRoot returns the root so callers can add it to a parent.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameAlertDialogMultiButtonsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGdMButtonsParent;

  private GameAlertDialogMultiButtonsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGdMButtonsParent) {
    this.rootView = rootView;
    this.llGdMButtonsParent = llGdMButtonsParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAlertDialogMultiButtonsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAlertDialogMultiButtonsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params that suit it; attaching is done
    // by hand below, so parent must be non-null when attachToParent is true or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.game_alert_dialog_multi_buttons_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAlertDialogMultiButtonsViewBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id set to the lookup that failed, so the exception below
    // names it.
    missingId: {
      id = R.id.ll_gd_m_buttons_parent;
      LinearLayout llGdMButtonsParent = ViewBindings.findChildViewById(rootView, id);
      if (llGdMButtonsParent == null) {
        break missingId;
      }

      return new GameAlertDialogMultiButtonsViewBinding((LinearLayout) rootView, llGdMButtonsParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
