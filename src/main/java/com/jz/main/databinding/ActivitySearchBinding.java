/*
 * Holds the search screen's layout root and a final reference to eleven of its views, among them
 * the search field, three RecyclerViews and the history and recommendation containers. Both
 * inflate methods end in bind. Bind is the only caller of the private constructor, which resolves
 * every field by id through the base class's need helper.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import com.jz.main.R;

/**
 * Binding of R.layout.activity_search, written like the generated ones: each field is the view of that id.
 */
public final class ActivitySearchBinding extends PlainDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout recommendContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final LinearLayout searchHistoryContainer;

  @NonNull
  public final SearchView searchView;

  /**
   * Each field is looked up once here and never reassigned, so a binding stays tied to the one
   * tree it was built on.
   */
  private ActivitySearchBinding(@NonNull View root) {
    super(root);
    this.btnBack = need(root, R.id.btn_back);
    this.btnClear = need(root, R.id.btn_clear);
    this.btnDelete = need(root, R.id.btn_delete);
    this.emptyState = need(root, R.id.empty_state);
    this.emptyText = need(root, R.id.empty_text);
    this.recommendContainer = need(root, R.id.recommend_container);
    this.recyclerView = need(root, R.id.recycler_view);
    this.rvRecommend = need(root, R.id.rv_recommend);
    this.rvSearchHistory = need(root, R.id.rv_search_history);
    this.searchHistoryContainer = need(root, R.id.search_history_container);
    this.searchView = need(root, R.id.search_view);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, which leaves placing the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The base class's inflate turns the layout id into a root view, and bind then wraps that
    // root.
    return bind(inflate(inflater, R.layout.activity_search, parent, attachToParent));
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View root) {
    return new ActivitySearchBinding(root);
  }
}
