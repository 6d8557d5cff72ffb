/*
 * Holds the settings screen's layout root and final references to fifteen of its views: the
 * toolbar, the rows and cards, and the text views for cache size, channel, version and two
 * statuses. Every creation path goes through bind into the private constructor, which resolves
 * each field by id with the base class's need helper.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.jz.main.R;

/**
 * Binding of R.layout.activity_settings, written like the generated ones: each field is the view of that id.
 */
public final class ActivitySettingsBinding extends PlainDataBinding {
  /**
   * The rows and cards are typed as plain View, so callers can use only View methods on them, such
   * as click listeners, unless they cast.
   */
  @NonNull
  public final View channelInfoRow;

  @NonNull
  public final View clearCacheCard;

  @NonNull
  public final View deleteAccountCard;

  @NonNull
  public final View logoutCard;

  @NonNull
  public final View privacyPolicyCard;

  @NonNull
  public final View realNameCard;

  @NonNull
  public final View teenagerModeCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvRealNameStatus;

  @NonNull
  public final TextView tvTeenagerStatus;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final View userAgreementCard;

  @NonNull
  public final View versionInfoCard;

  /**
   * Fields are filled once and stay final; bind is the only caller.
   */
  private ActivitySettingsBinding(@NonNull View root) {
    super(root);
    this.channelInfoRow = need(root, R.id.channel_info_row);
    this.clearCacheCard = need(root, R.id.clear_cache_card);
    this.deleteAccountCard = need(root, R.id.delete_account_card);
    this.logoutCard = need(root, R.id.logout_card);
    this.privacyPolicyCard = need(root, R.id.privacy_policy_card);
    this.realNameCard = need(root, R.id.real_name_card);
    this.teenagerModeCard = need(root, R.id.teenager_mode_card);
    this.toolbar = need(root, R.id.toolbar);
    this.tvCacheSize = need(root, R.id.tv_cache_size);
    this.tvChannel = need(root, R.id.tv_channel);
    this.tvRealNameStatus = need(root, R.id.tv_real_name_status);
    this.tvTeenagerStatus = need(root, R.id.tv_teenager_status);
    this.tvVersion = need(root, R.id.tv_version);
    this.userAgreementCard = need(root, R.id.user_agreement_card);
    this.versionInfoCard = need(root, R.id.version_info_card);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false for attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes the layout id to the base class's inflate and wraps the resulting root with bind.
    return bind(inflate(inflater, R.layout.activity_settings, parent, attachToParent));
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View root) {
    // Takes a root already inflated from this layout; nothing is inflated here.
    return new ActivitySettingsBinding(root);
  }
}
