/*
 * Wraps the root of the game detail page's layout and keeps a final reference to fifteen of its
 * views, resolved once by id through the base class's need helper in the private constructor. Both
 * inflate methods and bind reach that constructor, so every view field is assigned. The binding
 * also carries a mutable GameDetailViewModel reference, which callers store with setViewModel and
 * read back with getViewModel; no view field depends on it.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.jz.main.R;
import com.jz.main.ui.view.GameDetailBannerView;

/**
 * Binding of R.layout.fragment_game_detail, written like the generated ones: each field is the view of that id.
 */
public final class FragmentGameDetailBinding extends PlainDataBinding {
  @NonNull
  public final Button btnStartGame;

  @NonNull
  public final GameDetailBannerView gameDetailBanner;

  @NonNull
  public final ImageView imgGameIcon;

  @NonNull
  public final ImageView ivSvipMark;

  @NonNull
  public final RelativeLayout rlUnlockSvip;

  @NonNull
  public final RecyclerView rvSimilarGames;

  @NonNull
  public final TextView tvControls;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvDeveloper;

  @NonNull
  public final TextView tvExpandCollapse;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameTitle;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvReleaseDate;

  /**
   * Bind is the only caller, so all fifteen view fields are assigned before any caller can use the
   * binding, and none is reassigned later.
   */
  private FragmentGameDetailBinding(@NonNull View root) {
    super(root);
    this.btnStartGame = need(root, R.id.btn_start_game);
    this.gameDetailBanner = need(root, R.id.game_detail_banner);
    this.imgGameIcon = need(root, R.id.img_game_icon);
    this.ivSvipMark = need(root, R.id.iv_svip_mark);
    this.rlUnlockSvip = need(root, R.id.rl_unlock_svip);
    this.rvSimilarGames = need(root, R.id.rv_similar_games);
    this.tvControls = need(root, R.id.tv_controls);
    this.tvCornerMark = need(root, R.id.tv_corner_mark);
    this.tvDeveloper = need(root, R.id.tv_developer);
    this.tvExpandCollapse = need(root, R.id.tv_expand_collapse);
    this.tvGameDescription = need(root, R.id.tv_game_description);
    this.tvGameName = need(root, R.id.tv_game_name);
    this.tvGameTitle = need(root, R.id.tv_game_title);
    this.tvLanguage = need(root, R.id.tv_language);
    this.tvReleaseDate = need(root, R.id.tv_release_date);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The base class inflates the layout id and bind wraps the root, so both inflate methods end
    // in the same constructor.
    return bind(inflate(inflater, R.layout.fragment_game_detail, parent, attachToParent));
  }

  @NonNull
  public static FragmentGameDetailBinding bind(@NonNull View root) {
    return new FragmentGameDetailBinding(root);
  }

  /**
   * Null until setViewModel is first called, and null again whenever null is passed. The
   * constructor and inflate never touch it, so each new binding starts without one.
   */
  @Nullable
  private com.jz.main.viewmodel.GameDetailViewModel mViewModel;

  /** The detail page's ViewModel, held for the page; the layout binds no expressions to it. */
  public void setViewModel(@Nullable com.jz.main.viewmodel.GameDetailViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Nullable
  public com.jz.main.viewmodel.GameDetailViewModel getViewModel() {
    // Returns exactly what was last stored, so callers must handle null.
    return mViewModel;
  }
}
