/*
 * Gives typed access to the layout_game_section views, a section title TextView and a
 * RecyclerView, under a LinearLayout root. inflate builds the view tree and hands its root to
 * bind, and bind can also be called alone on an existing root. In both paths a missing child
 * aborts construction with an exception instead of leaving a null field.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

/**
 * 游戏列表分组布局ViewBinding类
 */
public final class LayoutGameSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvSectionTitle;

  private LayoutGameSectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvGames,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.rvGames = rvGames;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without container layout params; callers that need
    // them use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameSectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // rv_games is looked up first, so if both children are absent the error reports rv_games.
      id = R.id.rv_games;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new LayoutGameSectionBinding((LinearLayout) rootView, rvGames, tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
