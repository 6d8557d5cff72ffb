/*
 * Binds the game_pagination_indicator layout, rooted in a LinearLayout, to three child views: a
 * LinearLayout and two TextViews. As in the other bindings, inflate hands off to bind. bind looks
 * up each id in turn and throws a NullPointerException naming the first missing one rather than
 * returning a partial binding.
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

public final class GamePaginationIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * llNumber is a LinearLayout and so can act as a container. This binding only holds it and adds
   * no children to it.
   */
  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvLastNum;

  @NonNull
  public final TextView tvNextNum;

  private GamePaginationIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNumber, @NonNull TextView tvLastNum, @NonNull TextView tvNextNum) {
    this.rootView = rootView;
    this.llNumber = llNumber;
    this.tvLastNum = tvLastNum;
    this.tvNextNum = tvNextNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamePaginationIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamePaginationIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens below, and only when requested.
    View root = inflater.inflate(R.layout.game_pagination_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamePaginationIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order ll_number, tv_last_num, tv_next_num decides which id is named when several are
    // missing.
    missingId: {
      id = R.id.ll_number;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tv_last_num;
      TextView tvLastNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLastNum == null) {
        break missingId;
      }

      id = R.id.tv_next_num;
      TextView tvNextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNextNum == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new GamePaginationIndicatorBinding((LinearLayout) rootView, llNumber, tvLastNum,
          tvNextNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
