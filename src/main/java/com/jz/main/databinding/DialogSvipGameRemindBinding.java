/*
 * Wraps dialog_svip_game_remind, holding a close ImageButton, a Button named btnGoToVip, an image
 * and five TextViews including tvCornerMark and tvTitleTag. The inflate variants inflate the
 * layout and then delegate to bind. bind resolves all eight ids in the order the fields are
 * declared and throws on the first one absent. Several ids, such as btn_close, btn_go_to_vip,
 * tv_description and tv_title, are also looked up by DialogGameTimeInsufficientBinding, but each
 * class searches only under the root it is given.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

public final class DialogSvipGameRemindBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  /**
   * Typed as a plain Button here, while DialogGameTimeInsufficientBinding binds the same id as an
   * AppCompatButton; the declared type belongs to each layout.
   */
  @NonNull
  public final Button btnGoToVip;

  @NonNull
  public final ImageView ivRemindImage;

  @NonNull
  public final TextView tvCornerMark;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGameDetailRemind;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTag;

  private DialogSvipGameRemindBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnClose, @NonNull Button btnGoToVip, @NonNull ImageView ivRemindImage,
      @NonNull TextView tvCornerMark, @NonNull TextView tvDescription,
      @NonNull TextView tvGameDetailRemind, @NonNull TextView tvTitle, @NonNull TextView tvTitleTag) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnGoToVip = btnGoToVip;
    this.ivRemindImage = ivRemindImage;
    this.tvCornerMark = tvCornerMark;
    this.tvDescription = tvDescription;
    this.tvGameDetailRemind = tvGameDetailRemind;
    this.tvTitle = tvTitle;
    this.tvTitleTag = tvTitleTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSvipGameRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSvipGameRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled by addView below; attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_svip_game_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSvipGameRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id tracks the lookup in progress, so the exception below names the first missing view. With
    // only tv_corner_mark missing, the first three views are found and tv_corner_mark is reported.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_go_to_vip;
      Button btnGoToVip = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToVip == null) {
        break missingId;
      }

      id = R.id.iv_remind_image;
      ImageView ivRemindImage = ViewBindings.findChildViewById(rootView, id);
      if (ivRemindImage == null) {
        break missingId;
      }

      id = R.id.tv_corner_mark;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_detail_remind;
      TextView tvGameDetailRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDetailRemind == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tag;
      TextView tvTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTag == null) {
        break missingId;
      }

      // Cast to FrameLayout; any other root type fails here with ClassCastException.
      return new DialogSvipGameRemindBinding((FrameLayout) rootView, btnClose, btnGoToVip,
          ivRemindImage, tvCornerMark, tvDescription, tvGameDetailRemind, tvTitle, tvTitleTag);
    }
    // Converts the id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
