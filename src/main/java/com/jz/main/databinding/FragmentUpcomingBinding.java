/*
 * Holds the upcoming page's layout root with its refresh wrapper, list and empty-state block. Each
 * is looked up once by id in the private constructor.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import com.jz.main.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding of R.layout.fragment_upcoming, written like the generated ones: each field is the view of that id.
 */
public final class FragmentUpcomingBinding extends PlainDataBinding {
  @NonNull
  public final LinearLayout emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private FragmentUpcomingBinding(@NonNull View root) {
    super(root);
    // Fields are final, so a newly inflated layout needs a new binding through bind or inflate.
    this.emptyState = need(root, R.id.empty_state);
    this.recyclerView = need(root, R.id.recycler_view);
    this.smartRefreshLayout = need(root, R.id.smart_refresh_layout);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates fragment_upcoming through the base class with the caller's parent and attach flag,
    // then wraps it with bind.
    return bind(inflate(inflater, R.layout.fragment_upcoming, parent, attachToParent));
  }

  @NonNull
  public static FragmentUpcomingBinding bind(@NonNull View root) {
    // The only place the private constructor is called.
    return new FragmentUpcomingBinding(root);
  }
}
