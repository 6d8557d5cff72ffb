/*
 * Wraps dialog_start_game_remind with typed fields for a RelativeLayout and an ImageView named
 * alertChooseBack and alertChooseBtn. It also holds a TextView named archivesTime and the dialog's
 * title, description and confirm text views. Both inflate paths end in bind, which fetches the six
 * views by id and throws NullPointerException naming the first absent one. A returned binding
 * therefore holds no nulls.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

public final class DialogStartGameRemindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alertChooseBack and alertChooseBtn are each found by their own id; bind does not check how
   * they are nested.
   */
  @NonNull
  public final RelativeLayout alertChooseBack;

  @NonNull
  public final ImageView alertChooseBtn;

  @NonNull
  public final TextView archivesTime;

  @NonNull
  public final TextView dialogConfirm;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final TextView dialogTitle;

  private DialogStartGameRemindBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout alertChooseBack, @NonNull ImageView alertChooseBtn,
      @NonNull TextView archivesTime, @NonNull TextView dialogConfirm, @NonNull TextView dialogDesc,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.alertChooseBack = alertChooseBack;
    this.alertChooseBtn = alertChooseBtn;
    this.archivesTime = archivesTime;
    this.dialogConfirm = dialogConfirm;
    this.dialogDesc = dialogDesc;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartGameRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartGameRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If attachToParent is true, the root is added by addView below,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.dialog_start_game_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartGameRemindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block stands in for six nested checks: each failed lookup breaks out with id
    // still set to that view. For example, id holds dialog_confirm if the first three views are
    // found and dialog_confirm is not.
    missingId: {
      id = R.id.alert_choose_back;
      RelativeLayout alertChooseBack = ViewBindings.findChildViewById(rootView, id);
      if (alertChooseBack == null) {
        break missingId;
      }

      id = R.id.alert_choose_btn;
      ImageView alertChooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (alertChooseBtn == null) {
        break missingId;
      }

      id = R.id.archives_time;
      TextView archivesTime = ViewBindings.findChildViewById(rootView, id);
      if (archivesTime == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView dialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_desc;
      TextView dialogDesc = ViewBindings.findChildViewById(rootView, id);
      if (dialogDesc == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching getRoot's return type; any other root type
      // throws ClassCastException.
      return new DialogStartGameRemindBinding((LinearLayout) rootView, alertChooseBack,
          alertChooseBtn, archivesTime, dialogConfirm, dialogDesc, dialogTitle);
    }
    // The message is built from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
