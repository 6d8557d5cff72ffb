/*
 * Binds the game_jineng_default_item_layout layout, whose FrameLayout root contains nine required
 * views: one ImageView, one LinearLayout, two RelativeLayouts and five TextViews. inflate creates
 * the tree and passes it to bind, which looks the nine up one by one and builds the binding only
 * when all are present. A missing view stops the search at once and raises a NullPointerException
 * carrying that view's resource name, and getRoot returns the FrameLayout for the caller to
 * attach.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameJinengDefaultItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGameJinengLockStatus;

  @NonNull
  public final LinearLayout llGameJinengInfo;

  @NonNull
  public final RelativeLayout rlGameJineng;

  @NonNull
  public final RelativeLayout rlGameJinengRecharge;

  @NonNull
  public final TextView tvGameJinengLockStatus;

  @NonNull
  public final TextView tvGameJinengName;

  @NonNull
  public final TextView tvGameJinengRecharge;

  @NonNull
  public final TextView tvGameJinengTime1;

  @NonNull
  public final TextView tvGameJinengTime2;

  private GameJinengDefaultItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivGameJinengLockStatus, @NonNull LinearLayout llGameJinengInfo,
      @NonNull RelativeLayout rlGameJineng, @NonNull RelativeLayout rlGameJinengRecharge,
      @NonNull TextView tvGameJinengLockStatus, @NonNull TextView tvGameJinengName,
      @NonNull TextView tvGameJinengRecharge, @NonNull TextView tvGameJinengTime1,
      @NonNull TextView tvGameJinengTime2) {
    this.rootView = rootView;
    this.ivGameJinengLockStatus = ivGameJinengLockStatus;
    this.llGameJinengInfo = llGameJinengInfo;
    this.rlGameJineng = rlGameJineng;
    this.rlGameJinengRecharge = rlGameJinengRecharge;
    this.tvGameJinengLockStatus = tvGameJinengLockStatus;
    this.tvGameJinengName = tvGameJinengName;
    this.tvGameJinengRecharge = tvGameJinengRecharge;
    this.tvGameJinengTime1 = tvGameJinengTime1;
    this.tvGameJinengTime2 = tvGameJinengTime2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameJinengDefaultItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameJinengDefaultItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added with addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.game_jineng_default_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameJinengDefaultItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its id before searching, so after a break id names the view that was
      // not found.
      id = R.id.iv_game_jineng_lock_status;
      ImageView ivGameJinengLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivGameJinengLockStatus == null) {
        break missingId;
      }

      id = R.id.ll_game_jineng_info;
      LinearLayout llGameJinengInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGameJinengInfo == null) {
        break missingId;
      }

      id = R.id.rl_game_jineng;
      RelativeLayout rlGameJineng = ViewBindings.findChildViewById(rootView, id);
      if (rlGameJineng == null) {
        break missingId;
      }

      // rlGameJineng and rlGameJinengRecharge are separate lookups with distinct ids, so each must
      // exist on its own for bind to succeed.
      id = R.id.rl_game_jineng_recharge;
      RelativeLayout rlGameJinengRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rlGameJinengRecharge == null) {
        break missingId;
      }

      id = R.id.tv_game_jineng_lock_status;
      TextView tvGameJinengLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGameJinengLockStatus == null) {
        break missingId;
      }

      id = R.id.tv_game_jineng_name;
      TextView tvGameJinengName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameJinengName == null) {
        break missingId;
      }

      id = R.id.tv_game_jineng_recharge;
      TextView tvGameJinengRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvGameJinengRecharge == null) {
        break missingId;
      }

      // Worked case: if the first seven views are found but tv_game_jineng_time_1 is absent, the
      // block exits here with id set to tv_game_jineng_time_1, tv_game_jineng_time_2 is not
      // checked, and the exception reports time_1 even if time_2 is missing too.
      id = R.id.tv_game_jineng_time_1;
      TextView tvGameJinengTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameJinengTime1 == null) {
        break missingId;
      }

      id = R.id.tv_game_jineng_time_2;
      TextView tvGameJinengTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGameJinengTime2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails with
      // ClassCastException only after all nine children were found.
      return new GameJinengDefaultItemLayoutBinding((FrameLayout) rootView, ivGameJinengLockStatus,
          llGameJinengInfo, rlGameJineng, rlGameJinengRecharge, tvGameJinengLockStatus,
          tvGameJinengName, tvGameJinengRecharge, tvGameJinengTime1, tvGameJinengTime2);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
