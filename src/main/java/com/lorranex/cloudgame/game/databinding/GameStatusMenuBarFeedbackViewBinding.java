/*
 * Turns the game_status_menu_bar_feedback_view layout into public final references: two
 * AppCompatEditText inputs, a RecyclerView and a TextView found below a RelativeLayout root.
 * inflate creates the tree and hands its root to bind. bind checks the four children in order and
 * throws before building the holder if any of them is absent.
 */
package com.lorranex.cloudgame.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class GameStatusMenuBarFeedbackViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etDes;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView tvCommit;

  private GameStatusMenuBarFeedbackViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etContact, @NonNull AppCompatEditText etDes,
      @NonNull RecyclerView rvLabel, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etContact = etContact;
    this.etDes = etDes;
    this.rvLabel = rvLabel;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root stays detached and gets no layout params from a container.
   */
  @NonNull
  public static GameStatusMenuBarFeedbackViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameStatusMenuBarFeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root, which bind must receive; the parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.game_status_menu_bar_feedback_view, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameStatusMenuBarFeedbackViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_des;
      AppCompatEditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.rv_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new GameStatusMenuBarFeedbackViewBinding((RelativeLayout) rootView, etContact, etDes,
          rvLabel, tvCommit);
    }
    // getResourceName gives the full package:type/entry form, so when only the commit button is
    // absent the message ends with id/tv_commit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
