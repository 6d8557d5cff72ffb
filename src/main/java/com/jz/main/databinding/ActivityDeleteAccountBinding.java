/*
 * Gives typed access to the toolbar of the delete-account layout. The constructor is private, so
 * every instance comes from bind, whether the layout is inflated here or an existing root is
 * handed in.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.jz.main.R;

/**
 * Binding of R.layout.activity_delete_account, written like the generated ones: each field is the view of that id.
 */
public final class ActivityDeleteAccountBinding extends PlainDataBinding {
  @NonNull
  public final Toolbar toolbar;

  private ActivityDeleteAccountBinding(@NonNull View root) {
    super(root);
    this.toolbar = need(root, R.id.toolbar);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The four-argument inflate that takes a layout id is the one inherited from PlainDataBinding.
    return bind(inflate(inflater, R.layout.activity_delete_account, parent, attachToParent));
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View root) {
    return new ActivityDeleteAccountBinding(root);
  }
}
