/*
 * Binds the login layout's views, covering the one-key and SMS login tabs, the phone and code
 * inputs, agreement controls, guest and third-party login icons and a back button, to public final
 * fields of a ViewDataBinding. Callers create it through the static inflate or bind factories, and
 * each ends in inflateInternal or ViewDataBinding.bind with R.layout.platform_jz_activity_login.
 * The layout-specific subclass locates the views and passes them to the protected constructor in
 * its fixed parameter order. A DefaultViewModel may be attached with the abstract setViewModel and
 * read with getViewModel, which gives null until one is set.
 */
package com.jz.platform.jz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jz.common.viewmodel.DefaultViewModel;
import com.jz.platform.jz.R;

/**
 * Abstract so the concrete layout class supplies setViewModel; instances come from inflate or
 * bind.
 */
public abstract class PlatformJzActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnGuestMode;

  @NonNull
  public final AppCompatButton btnOneKeyLogin;

  @NonNull
  public final AppCompatButton btnPhoneLogin;

  @NonNull
  public final AppCompatButton btnSendCode;

  /**
   * A plain CheckBox here, unlike the AppCompat buttons around it.
   */
  @NonNull
  public final CheckBox cbAgree;

  /**
   * AppCompatEditText, so getText() returns an Editable that may be null before any layout pass
   * sets text.
   */
  @NonNull
  public final AppCompatEditText etCode;

  @NonNull
  public final AppCompatEditText etPhone;

  /**
   * Typed as a bare View because it is only an indicator shape under the one-key tab; only View
   * methods such as setVisibility or setBackground apply.
   */
  @NonNull
  public final View indicatorTabOneKey;

  /**
   * Same role as indicatorTabOneKey but for the SMS tab; the two are separate views, so switching
   * tabs means updating both.
   */
  @NonNull
  public final View indicatorTabSms;

  @NonNull
  public final ImageView ivQqLogin;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout layoutLoginTabs;

  /**
   * Holds btnOneKeyLogin and tvOneKeyUnavailableReason; layoutSmsLogin holds the phone, code and
   * send-code controls, so the two panels are switched as whole groups.
   */
  @NonNull
  public final LinearLayout layoutOneKeyLogin;

  @NonNull
  public final LinearLayout layoutSmsLogin;

  /**
   * The content is scrollable so the SMS fields remain reachable when the soft keyboard shrinks
   * the window.
   */
  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * A LinearLayout that acts as the tappable tab; tvTabOneKey is the label inside it.
   */
  @NonNull
  public final LinearLayout tabOneKey;

  @NonNull
  public final LinearLayout tabSms;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvOneKeyUnavailableReason;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvTabOneKey;

  @NonNull
  public final TextView tvTabSms;

  @Bindable
  protected DefaultViewModel mViewModel;

  /**
   * The view parameters arrive in alphabetical order of field name; the subclass must cast its
   * slots in exactly this order, or views land in the wrong fields or fail to cast.
   */
  protected PlatformJzActivityLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, AppCompatButton btnGuestMode,
      AppCompatButton btnOneKeyLogin, AppCompatButton btnPhoneLogin, AppCompatButton btnSendCode,
      CheckBox cbAgree, AppCompatEditText etCode, AppCompatEditText etPhone,
      View indicatorTabOneKey, View indicatorTabSms, ImageView ivQqLogin, ImageView ivWechatLogin,
      LinearLayout layoutLoginTabs, LinearLayout layoutOneKeyLogin, LinearLayout layoutSmsLogin,
      NestedScrollView scrollContent, LinearLayout tabOneKey, LinearLayout tabSms,
      TextView tvAgreement, TextView tvOneKeyUnavailableReason, TextView tvOtherLogin,
      TextView tvTabOneKey, TextView tvTabSms) {
    // The superclass must get the root and component before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnGuestMode = btnGuestMode;
    this.btnOneKeyLogin = btnOneKeyLogin;
    this.btnPhoneLogin = btnPhoneLogin;
    this.btnSendCode = btnSendCode;
    this.cbAgree = cbAgree;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.indicatorTabOneKey = indicatorTabOneKey;
    this.indicatorTabSms = indicatorTabSms;
    this.ivQqLogin = ivQqLogin;
    this.ivWechatLogin = ivWechatLogin;
    this.layoutLoginTabs = layoutLoginTabs;
    this.layoutOneKeyLogin = layoutOneKeyLogin;
    this.layoutSmsLogin = layoutSmsLogin;
    this.scrollContent = scrollContent;
    this.tabOneKey = tabOneKey;
    this.tabSms = tabSms;
    this.tvAgreement = tvAgreement;
    this.tvOneKeyUnavailableReason = tvOneKeyUnavailableReason;
    this.tvOtherLogin = tvOtherLogin;
    this.tvTabOneKey = tvTabOneKey;
    this.tvTabSms = tvTabSms;
  }

  /**
   * Implemented by the subclass; callers can also reach it through setVariable(BR.viewModel,
   * model).
   */
  public abstract void setViewModel(@Nullable DefaultViewModel viewModel);

  @Nullable
  public DefaultViewModel getViewModel() {
    // Null until setViewModel stores a model.
    return mViewModel;
  }

  @NonNull
  public static PlatformJzActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component; attachToRoot true with a non-null root adds the
    // inflated layout to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformJzActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths end here with the login layout id.
    return ViewDataBinding.<PlatformJzActivityLoginBinding>inflateInternal(inflater, R.layout.platform_jz_activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static PlatformJzActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller must attach getRoot(), for example with
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformJzActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlatformJzActivityLoginBinding>inflateInternal(inflater, R.layout.platform_jz_activity_login, null, false, component);
  }

  public static PlatformJzActivityLoginBinding bind(@NonNull View view) {
    // The view must be the root of a platform_jz_activity_login layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformJzActivityLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id.
    return (PlatformJzActivityLoginBinding)bind(component, view, R.layout.platform_jz_activity_login);
  }
}
