/*
 * Wraps dialog_home_popup and exposes its close button and image as typed fields. Both inflate
 * overloads end in bind, which requires both views and throws naming the first one that is absent.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

public final class DialogHomePopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageView ivPopupImage;

  private DialogHomePopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull ImageView ivPopupImage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.ivPopupImage = ivPopupImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. addView below attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_home_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set before each lookup so a break reports the view that was missing. If only
    // iv_popup_image is absent, btn_close is found first and the message names iv_popup_image.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.iv_popup_image;
      ImageView ivPopupImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupImage == null) {
        break missingId;
      }

      // The cast requires the given root to be a ConstraintLayout, matching getRoot's return type.
      return new DialogHomePopupBinding((ConstraintLayout) rootView, btnClose, ivPopupImage);
    }
    // Resolves the numeric id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
