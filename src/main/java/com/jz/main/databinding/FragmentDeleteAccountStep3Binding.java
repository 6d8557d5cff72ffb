/*
 * Holds the last account-deletion step's layout root and its single confirm button, found by id in
 * the private constructor.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jz.main.R;

/**
 * Binding of R.layout.fragment_delete_account_step3, written like the generated ones: each field is the view of that id.
 */
public final class FragmentDeleteAccountStep3Binding extends PlainDataBinding {
  @NonNull
  public final Button btnConfirm;

  private FragmentDeleteAccountStep3Binding(@NonNull View root) {
    super(root);
    // The only lookup; the button stays fixed for the binding's lifetime.
    this.btnConfirm = need(root, R.id.btn_confirm);
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation is done by the base class and bind wraps the root it returns, so both inflate
    // methods share one construction path.
    return bind(inflate(inflater, R.layout.fragment_delete_account_step3, parent, attachToParent));
  }

  @NonNull
  public static FragmentDeleteAccountStep3Binding bind(@NonNull View root) {
    // Expects a root inflated from this layout.
    return new FragmentDeleteAccountStep3Binding(root);
  }
}
