/*
 * Wraps dialog_real_name, exposing three TextViews named as buttons (btnGoAuth, btnNextTime,
 * btnUnableOk), two LinearLayout sections named layoutEnable and layoutUnable, and the title and
 * content text. The inflate overloads inflate the layout and pass the root to bind. bind checks
 * all seven ids in a fixed order and throws on the first one absent, so a returned binding holds
 * no null fields.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

public final class DialogRealNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGoAuth;

  @NonNull
  public final TextView btnNextTime;

  @NonNull
  public final TextView btnUnableOk;

  /**
   * Both sections are bound as separate fields and this class never changes their visibility.
   */
  @NonNull
  public final LinearLayout layoutEnable;

  @NonNull
  public final LinearLayout layoutUnable;

  @NonNull
  public final TextView tvRealnameContent;

  @NonNull
  public final TextView tvRealnameTitle;

  private DialogRealNameBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGoAuth,
      @NonNull TextView btnNextTime, @NonNull TextView btnUnableOk,
      @NonNull LinearLayout layoutEnable, @NonNull LinearLayout layoutUnable,
      @NonNull TextView tvRealnameContent, @NonNull TextView tvRealnameTitle) {
    this.rootView = rootView;
    this.btnGoAuth = btnGoAuth;
    this.btnNextTime = btnNextTime;
    this.btnUnableOk = btnUnableOk;
    this.layoutEnable = layoutEnable;
    this.layoutUnable = layoutUnable;
    this.tvRealnameContent = tvRealnameContent;
    this.tvRealnameTitle = tvRealnameTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRealNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. attachToParent set to true is honoured by addView below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_real_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRealNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order and id always holds the id of the lookup in progress. The throw
    // below therefore reports exactly that view; for example, it names layout_unable when only
    // that section is absent.
    missingId: {
      id = R.id.btn_go_auth;
      TextView btnGoAuth = ViewBindings.findChildViewById(rootView, id);
      if (btnGoAuth == null) {
        break missingId;
      }

      id = R.id.btn_next_time;
      TextView btnNextTime = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTime == null) {
        break missingId;
      }

      id = R.id.btn_unable_ok;
      TextView btnUnableOk = ViewBindings.findChildViewById(rootView, id);
      if (btnUnableOk == null) {
        break missingId;
      }

      id = R.id.layout_enable;
      LinearLayout layoutEnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnable == null) {
        break missingId;
      }

      id = R.id.layout_unable;
      LinearLayout layoutUnable = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnable == null) {
        break missingId;
      }

      id = R.id.tv_realname_content;
      TextView tvRealnameContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRealnameContent == null) {
        break missingId;
      }

      id = R.id.tv_realname_title;
      TextView tvRealnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRealnameTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails with ClassCastException.
      return new DialogRealNameBinding((LinearLayout) rootView, btnGoAuth, btnNextTime, btnUnableOk,
          layoutEnable, layoutUnable, tvRealnameContent, tvRealnameTitle);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
