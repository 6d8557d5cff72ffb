/*
 * Binds the game_alert_dialog_title_message_view layout, giving access to its LinearLayout root
 * and two TextViews, tvGdTitle and tvGdMessage. The root is exposed twice, through getRoot and as
 * llGdHeaderParent, and both refer to the same object. bind checks the two text views in order,
 * message then title, and throws on the first that is missing.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameAlertDialogTitleMessageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGdHeaderParent;

  @NonNull
  public final TextView tvGdMessage;

  @NonNull
  public final TextView tvGdTitle;

  private GameAlertDialogTitleMessageViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGdHeaderParent, @NonNull TextView tvGdMessage,
      @NonNull TextView tvGdTitle) {
    this.rootView = rootView;
    this.llGdHeaderParent = llGdHeaderParent;
    this.tvGdMessage = tvGdMessage;
    this.tvGdTitle = tvGdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameAlertDialogTitleMessageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameAlertDialogTitleMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_alert_dialog_title_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameAlertDialogTitleMessageViewBinding bind(@NonNull View rootView) {
    // The header parent is the root itself, not a child, so it is cast rather than looked up; a
    // root that is not a LinearLayout fails here with ClassCastException before any lookup runs.
    LinearLayout llGdHeaderParent = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_gd_message;
      TextView tvGdMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGdMessage == null) {
        break missingId;
      }

      // Reached only after tv_gd_message was found; if tv_gd_title is then missing, id now holds
      // tv_gd_title and that name goes into the exception message.
      id = R.id.tv_gd_title;
      TextView tvGdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGdTitle == null) {
        break missingId;
      }

      return new GameAlertDialogTitleMessageViewBinding((LinearLayout) rootView, llGdHeaderParent,
          tvGdMessage, tvGdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
