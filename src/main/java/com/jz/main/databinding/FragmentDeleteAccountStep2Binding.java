/*
 * Holds the second account-deletion step's layout root with its cancel and confirm buttons, both
 * looked up by id in the private constructor.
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
 * Binding of R.layout.fragment_delete_account_step2, written like the generated ones: each field is the view of that id.
 */
public final class FragmentDeleteAccountStep2Binding extends PlainDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Reached only through bind, so every instance has both buttons assigned before a caller sees
   * it.
   */
  private FragmentDeleteAccountStep2Binding(@NonNull View root) {
    super(root);
    this.btnCancel = need(root, R.id.btn_cancel);
    this.btnConfirm = need(root, R.id.btn_confirm);
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates through the base class with the given parent and attach flag, then wraps the root
    // with bind.
    return bind(inflate(inflater, R.layout.fragment_delete_account_step2, parent, attachToParent));
  }

  @NonNull
  public static FragmentDeleteAccountStep2Binding bind(@NonNull View root) {
    return new FragmentDeleteAccountStep2Binding(root);
  }
}
