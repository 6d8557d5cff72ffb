/*
 * Binds the game_menu_setting_modifier_view layout, whose root is a LinearLayout, to eight typed
 * child fields, including a RecyclerView and a GamePaginationIndicator. Both inflate overloads end
 * in bind, which finds the ids one after another and creates an instance only when all are
 * present. The first missing id is reported by name through a NullPointerException. No adapter,
 * listener or visibility is set here, so that setup is left to the code that holds the binding.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;
import com.lorranex.cloudgame.game.view.pagination.GamePaginationIndicator;

public final class GameMenuSettingModifierViewBinding implements ViewBinding {
  /**
   * The root is kept private. bind casts the given view to LinearLayout, so the layout's outer
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGameAllJiesuo;

  @NonNull
  public final TextView btnGameChangeJiesuo;

  @NonNull
  public final ImageView ivGameEditorDes;

  /**
   * The element with this id must be a GamePaginationIndicator or a subclass of it. Otherwise
   * assigning the found view throws a ClassCastException inside bind.
   */
  @NonNull
  public final GamePaginationIndicator llGameJinengPagination;

  @NonNull
  public final RelativeLayout rlGameEditor;

  /**
   * Both editor RelativeLayouts are required, and bind fails if either is absent from the layout.
   */
  @NonNull
  public final RelativeLayout rlGameEditorEmpty;

  /**
   * This class attaches no adapter to the RecyclerView. The caller must supply one before the
   * RecyclerView shows any items.
   */
  @NonNull
  public final RecyclerView rvGameJineng;

  @NonNull
  public final TextView tvGameJiesuoShuoming;

  private GameMenuSettingModifierViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnGameAllJiesuo, @NonNull TextView btnGameChangeJiesuo,
      @NonNull ImageView ivGameEditorDes,
      @NonNull GamePaginationIndicator llGameJinengPagination,
      @NonNull RelativeLayout rlGameEditor, @NonNull RelativeLayout rlGameEditorEmpty,
      @NonNull RecyclerView rvGameJineng, @NonNull TextView tvGameJiesuoShuoming) {
    this.rootView = rootView;
    this.btnGameAllJiesuo = btnGameAllJiesuo;
    this.btnGameChangeJiesuo = btnGameChangeJiesuo;
    this.ivGameEditorDes = ivGameEditorDes;
    this.llGameJinengPagination = llGameJinengPagination;
    this.rlGameEditor = rlGameEditor;
    this.rlGameEditorEmpty = rlGameEditorEmpty;
    this.rvGameJineng = rvGameJineng;
    this.tvGameJiesuoShuoming = tvGameJiesuoShuoming;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameMenuSettingModifierViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameMenuSettingModifierViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is attached by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_menu_setting_modifier_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameMenuSettingModifierViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id on that view, so the throw after the block names
    // exactly the first missing one in this order.
    missingId: {
      id = R.id.btn_game_all_jiesuo;
      TextView btnGameAllJiesuo = ViewBindings.findChildViewById(rootView, id);
      if (btnGameAllJiesuo == null) {
        break missingId;
      }

      id = R.id.btn_game_change_jiesuo;
      TextView btnGameChangeJiesuo = ViewBindings.findChildViewById(rootView, id);
      if (btnGameChangeJiesuo == null) {
        break missingId;
      }

      id = R.id.iv_game_editor_des;
      ImageView ivGameEditorDes = ViewBindings.findChildViewById(rootView, id);
      if (ivGameEditorDes == null) {
        break missingId;
      }

      id = R.id.ll_game_jineng_pagination;
      GamePaginationIndicator llGameJinengPagination = ViewBindings.findChildViewById(rootView, id);
      if (llGameJinengPagination == null) {
        break missingId;
      }

      id = R.id.rl_game_editor;
      RelativeLayout rlGameEditor = ViewBindings.findChildViewById(rootView, id);
      if (rlGameEditor == null) {
        break missingId;
      }

      id = R.id.rl_game_editor_empty;
      RelativeLayout rlGameEditorEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlGameEditorEmpty == null) {
        break missingId;
      }

      id = R.id.rv_game_jineng;
      RecyclerView rvGameJineng = ViewBindings.findChildViewById(rootView, id);
      if (rvGameJineng == null) {
        break missingId;
      }

      id = R.id.tv_game_jiesuo_shuoming;
      TextView tvGameJiesuoShuoming = ViewBindings.findChildViewById(rootView, id);
      if (tvGameJiesuoShuoming == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all eight lookups have succeeded. A different root
      // type fails here with a ClassCastException.
      return new GameMenuSettingModifierViewBinding((LinearLayout) rootView, btnGameAllJiesuo,
          btnGameChangeJiesuo, ivGameEditorDes, llGameJinengPagination, rlGameEditor,
          rlGameEditorEmpty, rvGameJineng, tvGameJiesuoShuoming);
    }
    // Example: if every view except rv_game_jineng is present, id is still R.id.rv_game_jineng
    // when the block is left, and the message ends with id/rv_game_jineng.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
