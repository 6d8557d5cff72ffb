/*
 * Binds the game_gameguide_layout layout, exposing its RelativeLayout root together with a Button,
 * an ImageView and a TextView found beneath it. Callers get a binding either through inflate,
 * which builds the tree and calls bind, or by calling bind directly on a view they already
 * inflated; both paths run the same lookups and throw when a required child is missing.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameGameguideLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnGameguideClosed;

  @NonNull
  public final ImageView ivGameguideIcon;

  @NonNull
  public final TextView tvGameguideTimer;

  private GameGameguideLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnGameguideClosed, @NonNull ImageView ivGameguideIcon,
      @NonNull TextView tvGameguideTimer) {
    this.rootView = rootView;
    this.btnGameguideClosed = btnGameguideClosed;
    this.ivGameguideIcon = ivGameguideIcon;
    this.tvGameguideTimer = tvGameguideTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameGameguideLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGameguideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_gameguide_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGameguideLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_gameguide_closed;
      // The found view is cast to the declared type on assignment, so a child with this id that is
      // not a Button would fail with ClassCastException here.
      Button btnGameguideClosed = ViewBindings.findChildViewById(rootView, id);
      if (btnGameguideClosed == null) {
        break missingId;
      }

      id = R.id.iv_gameguide_icon;
      ImageView ivGameguideIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameguideIcon == null) {
        break missingId;
      }

      id = R.id.tv_gameguide_timer;
      TextView tvGameguideTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvGameguideTimer == null) {
        break missingId;
      }

      return new GameGameguideLayoutBinding((RelativeLayout) rootView, btnGameguideClosed,
          ivGameguideIcon, tvGameguideTimer);
    }
    // The failing id comes from whichever of the three lookups broke out of the block, so its
    // resource name identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
