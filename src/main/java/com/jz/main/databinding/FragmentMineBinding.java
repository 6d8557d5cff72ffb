/*
 * Holds the root of the mine page's layout and final references to twenty-three of its views.
 * These cover the avatar, name, id and login prompt of the user header, the VIP status views and
 * upgrade button, the entry rows for feedback, settings, policies and other pages, and the recent
 * games list. The private constructor resolves each by id through the base class's need helper. It
 * is reached only through bind, which both inflate methods call after inflating.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.jz.main.R;

/**
 * Binding of R.layout.fragment_mine, written like the generated ones: each field is the view of that id.
 */
public final class FragmentMineBinding extends PlainDataBinding {
  @NonNull
  public final Button btnUpgradeVip;

  /**
   * The cards and entry layouts are typed as plain View, so callers get View methods such as click
   * listeners and visibility, but nothing layout-specific unless they cast.
   */
  @NonNull
  public final View cardQuickLinks;

  @NonNull
  public final View cardRecentGames;

  @NonNull
  public final View cardVipInfo;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSvipStar;

  @NonNull
  public final ImageView ivViewMore;

  @NonNull
  public final ImageView ivVipStatusIcon;

  @NonNull
  public final View layoutCoupon;

  @NonNull
  public final View layoutFeedback;

  @NonNull
  public final View layoutItemMall;

  @NonNull
  public final View layoutMyItems;

  @NonNull
  public final View layoutPrivacyPolicy;

  @NonNull
  public final View layoutSettingsEntry;

  @NonNull
  public final View layoutTaskCenter;

  @NonNull
  public final View layoutUserAgreement;

  @NonNull
  public final View layoutVipStatus;

  @NonNull
  public final LinearLayout llUsername;

  @NonNull
  public final RecyclerView rvRecentGames;

  @NonNull
  public final TextView tvClickLogin;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipStatus;

  /**
   * Twenty-three lookups run against the same root. Their order does not matter, since each reads
   * only its own id and assigns its own field.
   */
  private FragmentMineBinding(@NonNull View root) {
    super(root);
    this.btnUpgradeVip = need(root, R.id.btn_upgrade_vip);
    this.cardQuickLinks = need(root, R.id.card_quick_links);
    this.cardRecentGames = need(root, R.id.card_recent_games);
    this.cardVipInfo = need(root, R.id.card_vip_info);
    this.ivAvatar = need(root, R.id.iv_avatar);
    this.ivSvipStar = need(root, R.id.iv_svip_star);
    this.ivViewMore = need(root, R.id.iv_view_more);
    this.ivVipStatusIcon = need(root, R.id.iv_vip_status_icon);
    this.layoutCoupon = need(root, R.id.layout_coupon);
    this.layoutFeedback = need(root, R.id.layout_feedback);
    this.layoutItemMall = need(root, R.id.layout_item_mall);
    this.layoutMyItems = need(root, R.id.layout_my_items);
    this.layoutPrivacyPolicy = need(root, R.id.layout_privacy_policy);
    this.layoutSettingsEntry = need(root, R.id.layout_settings_entry);
    this.layoutTaskCenter = need(root, R.id.layout_task_center);
    this.layoutUserAgreement = need(root, R.id.layout_user_agreement);
    this.layoutVipStatus = need(root, R.id.layout_vip_status);
    this.llUsername = need(root, R.id.ll_username);
    this.rvRecentGames = need(root, R.id.rv_recent_games);
    this.tvClickLogin = need(root, R.id.tv_click_login);
    this.tvUserId = need(root, R.id.tv_user_id);
    this.tvUsername = need(root, R.id.tv_username);
    this.tvVipStatus = need(root, R.id.tv_vip_status);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false for attaching, so placing the root is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the fragment_mine layout id with the caller's parent and attach flag.
    return bind(inflate(inflater, R.layout.fragment_mine, parent, attachToParent));
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View root) {
    // Wraps a root already inflated from this layout; nothing is inflated here.
    return new FragmentMineBinding(root);
  }
}
