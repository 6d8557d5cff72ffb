/*
 * Holds the views of a recommended-game tile (its cover, its corner-mark icon and text, and its
 * name) along with the game item last shown in it. Inflating goes through PlainDataBinding.inflate
 * and then bind, whose constructor finds each view by id and throws on a missing one. setGame is
 * the only member here that writes a view, and it writes only the name; the other three views are
 * left to the caller.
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
 * Binding of R.layout.item_search_recommend, written like the generated ones: each field is the view of that id.
 */
public final class ItemSearchRecommendBinding extends PlainDataBinding {
  @NonNull
  public final ImageView ivCornerMark;

  @NonNull
  public final ImageView ivGameCover;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvGameName;

  private ItemSearchRecommendBinding(@NonNull View root) {
    super(root);
    this.ivCornerMark = need(root, R.id.iv_corner_mark);
    this.ivGameCover = need(root, R.id.iv_game_cover);
    this.tvCornerMark = need(root, R.id.tv_corner_mark);
    this.tvGameName = need(root, R.id.tv_game_name);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.item_search_recommend, parent, attachToParent));
  }

  @NonNull
  public static ItemSearchRecommendBinding bind(@NonNull View root) {
    return new ItemSearchRecommendBinding(root);
  }

  /**
   * The item passed to the last setGame call, kept only for getGame to hand back; null before any
   * call.
   */
  @Nullable
  private com.jz.main.data.model.GameListItem mGame;

  /** Shows the game's name; cover and corner mark are set by the adapter. */
  public void setGame(@Nullable com.jz.main.data.model.GameListItem game) {
    this.mGame = game;
    tvGameName.setText(game == null ? "" : game.getName());
  }

  @Nullable
  public com.jz.main.data.model.GameListItem getGame() {
    return mGame;
  }
}
