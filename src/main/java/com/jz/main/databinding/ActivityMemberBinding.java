/*
 * Binds the member screen's layout: three lists for purchase items, privileges and member games,
 * two RelativeLayouts named for the games and privileges, the toolbar, and two text views for the
 * agreement and the subscription expiry. All eight fields are looked up in the constructor. bind,
 * reached from either inflate, is the only way to build one.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import com.jz.main.R;

/**
 * Binding of R.layout.activity_member, written like the generated ones: each field is the view of that id.
 */
public final class ActivityMemberBinding extends PlainDataBinding {
  @NonNull
  public final RelativeLayout rlMemberGames;

  @NonNull
  public final RelativeLayout rlPrivileges;

  @NonNull
  public final RecyclerView rvMemberGames;

  @NonNull
  public final RecyclerView rvPrivileges;

  @NonNull
  public final RecyclerView rvPurchaseItems;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvMemberAgreement;

  @NonNull
  public final TextView tvSubscriptionExpiry;

  /**
   * None of these fields is a nested binding, so each id names a single view taken as it stands.
   */
  private ActivityMemberBinding(@NonNull View root) {
    super(root);
    this.rlMemberGames = need(root, R.id.rl_member_games);
    this.rlPrivileges = need(root, R.id.rl_privileges);
    this.rvMemberGames = need(root, R.id.rv_member_games);
    this.rvPrivileges = need(root, R.id.rv_privileges);
    this.rvPurchaseItems = need(root, R.id.rv_purchase_items);
    this.toolbar = need(root, R.id.toolbar);
    this.tvMemberAgreement = need(root, R.id.tv_member_agreement);
    this.tvSubscriptionExpiry = need(root, R.id.tv_subscription_expiry);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.activity_member, parent, attachToParent));
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View root) {
    return new ActivityMemberBinding(root);
  }
}
