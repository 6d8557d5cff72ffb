/*
 * Binds the item_game_rank layout, a ConstraintLayout root with two images and four text views
 * including rank_number, to typed final fields. inflate builds the tree and delegates to bind, and
 * bind also works on an already inflated view. bind looks up every child once and either returns a
 * binding whose fields are all non-null or throws naming the first absent view.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

public final class ItemGameRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cornerMark;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameTitle;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final TextView tvCornerMark;

  /**
   * Reachable only from bind, after all six lookups have returned non-null views.
   */
  private ItemGameRankBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cornerMark,
      @NonNull ImageView gameImage, @NonNull TextView gameName, @NonNull TextView gameTitle,
      @NonNull TextView rankNumber, @NonNull TextView tvCornerMark) {
    this.rootView = rootView;
    this.cornerMark = cornerMark;
    this.gameImage = gameImage;
    this.gameName = gameName;
    this.gameTitle = gameTitle;
    this.rankNumber = rankNumber;
    this.tvCornerMark = tvCornerMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent LayoutParams and is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams here; the attach step below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameRankBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from corner_mark to tv_corner_mark, each writing its id first, so a break leaves
    // id pointing at the first child in this order that the tree lacks.
    missingId: {
      id = R.id.corner_mark;
      ImageView cornerMark = ViewBindings.findChildViewById(rootView, id);
      if (cornerMark == null) {
        break missingId;
      }

      id = R.id.game_image;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.rank_number;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.tv_corner_mark;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type makes this cast throw
      // ClassCastException.
      return new ItemGameRankBinding((ConstraintLayout) rootView, cornerMark, gameImage, gameName,
          gameTitle, rankNumber, tvCornerMark);
    }
    // Looks up the resource name of the missing id so the NullPointerException message identifies
    // the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
