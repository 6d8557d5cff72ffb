/*
 * Holds the web page screen's layout root with its toolbar and WebView. Both are resolved by id in
 * the private constructor, which only bind calls, either directly or through one of the two
 * inflate methods.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import com.jz.main.R;

/**
 * Binding of R.layout.activity_webview, written like the generated ones: each field is the view of that id.
 */
public final class ActivityWebviewBinding extends PlainDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull View root) {
    super(root);
    this.toolbar = need(root, R.id.toolbar);
    // Looked up once; the field is final, so the same WebView is returned for the life of the
    // binding.
    this.webView = need(root, R.id.web_view);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The base class inflates the layout id, and bind wraps the root it returns.
    return bind(inflate(inflater, R.layout.activity_webview, parent, attachToParent));
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View root) {
    return new ActivityWebviewBinding(root);
  }
}
