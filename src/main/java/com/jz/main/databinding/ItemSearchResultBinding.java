/*
 * Holds the views of a search-result row (its cover, name and title) along with the search item
 * last shown in it. Inflating goes through PlainDataBinding.inflate and then bind, whose
 * constructor finds each view by id and throws on a missing one. setGame writes the two text views
 * and stores the item for getGame; the cover image is never touched here.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jz.main.R;

/**
 * Binding of R.layout.item_search_result, written like the generated ones: each field is the view of that id.
 */
public final class ItemSearchResultBinding extends PlainDataBinding {
  @NonNull
  public final ImageView ivGameCover;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTitle;

  private ItemSearchResultBinding(@NonNull View root) {
    super(root);
    this.ivGameCover = need(root, R.id.iv_game_cover);
    this.tvGameName = need(root, R.id.tv_game_name);
    this.tvGameTitle = need(root, R.id.tv_game_title);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.item_search_result, parent, attachToParent));
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View root) {
    return new ItemSearchResultBinding(root);
  }

  @Nullable
  private com.jz.main.data.model.SearchGameItem mGame;

  /** Shows the game's name and title; the cover is set by the adapter. */
  public void setGame(@Nullable com.jz.main.data.model.SearchGameItem game) {
    this.mGame = game;
    tvGameName.setText(game == null ? "" : game.getName());
    // A null game and a game without a title both set an empty title, so the row never keeps the
    // title text of an earlier item.
    tvGameTitle.setText(game == null || game.getTitle() == null ? "" : game.getTitle());
  }

  @Nullable
  public com.jz.main.data.model.SearchGameItem getGame() {
    return mGame;
  }
}
