/*
 * Holds the first account-deletion step's layout root with its next button and the nickname text
 * view. Each is resolved by id in the private constructor, which only bind calls.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jz.main.R;

/**
 * Binding of R.layout.fragment_delete_account_step1, written like the generated ones: each field is the view of that id.
 */
public final class FragmentDeleteAccountStep1Binding extends PlainDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView tvUserNickname;

  private FragmentDeleteAccountStep1Binding(@NonNull View root) {
    super(root);
    this.btnNext = need(root, R.id.btn_next);
    this.tvUserNickname = need(root, R.id.tv_user_nickname);
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false for attaching, which leaves placing the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The base class turns the layout id into a root view that bind wraps.
    return bind(inflate(inflater, R.layout.fragment_delete_account_step1, parent, attachToParent));
  }

  @NonNull
  public static FragmentDeleteAccountStep1Binding bind(@NonNull View root) {
    return new FragmentDeleteAccountStep1Binding(root);
  }
}
