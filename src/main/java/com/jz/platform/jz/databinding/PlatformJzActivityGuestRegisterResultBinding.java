/*
 * Holds the views of the guest-registration result layout as public final fields, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * The three-argument inflate leads to inflateInternal, the one-argument inflate does the same with
 * no parent, and bind(View) leads to ViewDataBinding.bind. All three paths pass
 * R.layout.platform_jz_activity_guest_register_result, and the subclass fills the fields by
 * handing the located views to the protected constructor. A DefaultViewModel can be stored through
 * the abstract setViewModel and read back with getViewModel.
 */
package com.jz.platform.jz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jz.common.viewmodel.DefaultViewModel;
import com.jz.platform.jz.R;

/**
 * Abstract because setViewModel is left to the layout-specific subclass; callers get instances
 * through inflate or bind rather than a constructor.
 */
public abstract class PlatformJzActivityGuestRegisterResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final AppCompatButton btnCopy;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final AppCompatButton btnSaveToAlbum;

  @NonNull
  public final CardView cardAccountInfo;

  @NonNull
  public final AppCompatCheckBox cbAgreement;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * Declared as EditText, not TextView, so the account text is editable and is read back through
   * getText() as an Editable.
   */
  @NonNull
  public final EditText tvAccount;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvInstruction;

  /**
   * Also an EditText, like tvAccount; both live inside cardAccountInfo in this layout.
   */
  @NonNull
  public final EditText tvPassword;

  @NonNull
  public final TextView tvSaveInstruction;

  @Bindable
  protected DefaultViewModel mViewModel;

  protected PlatformJzActivityGuestRegisterResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnBack, AppCompatButton btnCopy, AppCompatButton btnLogin,
      ImageButton btnNext, AppCompatButton btnSaveToAlbum, CardView cardAccountInfo,
      AppCompatCheckBox cbAgreement, LinearLayout layoutAgreement, LinearLayout layoutHeader,
      EditText tvAccount, TextView tvAgreement, TextView tvInstruction, EditText tvPassword,
      TextView tvSaveInstruction) {
    // The superclass must run first so the root view and binding component are recorded before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCopy = btnCopy;
    this.btnLogin = btnLogin;
    this.btnNext = btnNext;
    this.btnSaveToAlbum = btnSaveToAlbum;
    this.cardAccountInfo = cardAccountInfo;
    this.cbAgreement = cbAgreement;
    this.layoutAgreement = layoutAgreement;
    this.layoutHeader = layoutHeader;
    this.tvAccount = tvAccount;
    this.tvAgreement = tvAgreement;
    this.tvInstruction = tvInstruction;
    this.tvPassword = tvPassword;
    this.tvSaveInstruction = tvSaveInstruction;
  }

  /**
   * Implemented by the subclass, which decides whether storing the model also schedules a rebind.
   */
  public abstract void setViewModel(@Nullable DefaultViewModel viewModel);

  @Nullable
  public DefaultViewModel getViewModel() {
    // Returns null until setViewModel has been called with a non-null model.
    return mViewModel;
  }

  @NonNull
  public static PlatformJzActivityGuestRegisterResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component; with attachToRoot true and a non-null root,
    // the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformJzActivityGuestRegisterResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Every inflate path ends here with this screen's layout id, so the returned object is always
    // bound to that layout.
    return ViewDataBinding.<PlatformJzActivityGuestRegisterResultBinding>inflateInternal(inflater, R.layout.platform_jz_activity_guest_register_result, root, attachToRoot, component);
  }

  @NonNull
  public static PlatformJzActivityGuestRegisterResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false (see the overload below), so the caller must
    // add getRoot() to a container or set it as content.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlatformJzActivityGuestRegisterResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PlatformJzActivityGuestRegisterResultBinding>inflateInternal(inflater, R.layout.platform_jz_activity_guest_register_result, null, false, component);
  }

  public static PlatformJzActivityGuestRegisterResultBinding bind(@NonNull View view) {
    // The view must be the root of a platform_jz_activity_guest_register_result layout, since bind
    // is keyed by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlatformJzActivityGuestRegisterResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning a binding for the same layout id passed
    // here.
    return (PlatformJzActivityGuestRegisterResultBinding)bind(component, view, R.layout.platform_jz_activity_guest_register_result);
  }
}
