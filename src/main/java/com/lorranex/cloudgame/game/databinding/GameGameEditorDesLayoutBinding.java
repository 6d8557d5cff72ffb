/*
 * Binds the game_game_editor_des_layout layout: a RelativeLayout root with an ImageView,
 * ivTitleClosed, and two TextViews, tvContent and tvTitleTitle. inflate creates the view tree and
 * passes it to bind, which finds the three children in that order and either returns a binding
 * holding them or throws a NullPointerException naming the first missing id; getRoot hands back
 * the root for adding to a container.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameGameEditorDesLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivTitleClosed;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitleTitle;

  private GameGameEditorDesLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivTitleClosed, @NonNull TextView tvContent,
      @NonNull TextView tvTitleTitle) {
    this.rootView = rootView;
    this.ivTitleClosed = ivTitleClosed;
    this.tvContent = tvContent;
    this.tvTitleTitle = tvTitleTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameGameEditorDesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGameEditorDesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept apart from inflating: the inflater uses parent only for layout params, and
    // addView runs when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.game_game_editor_des_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGameEditorDesLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the error message: if both ivTitleClosed and tvContent were
      // absent, the exception would name iv_title_closed, since the block breaks at the first
      // null.
      id = R.id.iv_title_closed;
      ImageView ivTitleClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleClosed == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title_title;
      TextView tvTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      return new GameGameEditorDesLayoutBinding((RelativeLayout) rootView, ivTitleClosed, tvContent,
          tvTitleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
