/*
 * Holds the views of the game-history layout: a list, a progress bar, an empty-state view, a
 * toolbar and a nested binding for the included retry layout. All of them are looked up once, in
 * the constructor.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.jz.main.R;

/**
 * Binding of R.layout.activity_game_history, written like the generated ones: each field is the view of that id.
 */
public final class ActivityGameHistoryBinding extends PlainDataBinding {
  @NonNull
  public final View layoutEmpty;

  @NonNull
  public final LayoutRetryBinding layoutRetry;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvGameHistory;

  @NonNull
  public final Toolbar toolbar;

  private ActivityGameHistoryBinding(@NonNull View root) {
    super(root);
    // layout_empty is kept as a plain View, so any kind of view can stand behind that id.
    this.layoutEmpty = need(root, R.id.layout_empty);
    // The view with id layout_retry is taken as the root of the included layout and bound with
    // LayoutRetryBinding. The retry layout's own views are therefore reached through this field.
    this.layoutRetry = LayoutRetryBinding.bind(need(root, R.id.layout_retry));
    this.progressBar = need(root, R.id.progress_bar);
    this.rvGameHistory = need(root, R.id.rv_game_history);
    this.toolbar = need(root, R.id.toolbar);
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.activity_game_history, parent, attachToParent));
  }

  @NonNull
  public static ActivityGameHistoryBinding bind(@NonNull View root) {
    return new ActivityGameHistoryBinding(root);
  }
}
