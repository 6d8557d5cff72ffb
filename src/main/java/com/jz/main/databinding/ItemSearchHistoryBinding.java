/*
 * Builds the row view of a search-history entry and holds its delete icon and keyword text. Either
 * inflate overload inflates the layout through PlainDataBinding.inflate and passes the root to
 * bind, whose constructor looks both views up once by id; bind alone wraps a view that already
 * exists. A layout lacking either id makes construction throw, naming the missing id.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.jz.main.R;

/**
 * Binding of R.layout.item_search_history, written like the generated ones: each field is the view of that id.
 */
public final class ItemSearchHistoryBinding extends PlainDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final TextView tvKeyword;

  private ItemSearchHistoryBinding(@NonNull View root) {
    super(root);
    this.btnDelete = need(root, R.id.btn_delete);
    this.tvKeyword = need(root, R.id.tv_keyword);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the layout_ attributes of the layout's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return bind(inflate(inflater, R.layout.item_search_history, parent, attachToParent));
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View root) {
    return new ItemSearchHistoryBinding(root);
  }
}
