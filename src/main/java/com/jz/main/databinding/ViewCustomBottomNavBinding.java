/*
 * Binds the view_custom_bottom_nav layout, a LinearLayout bar with three entries, to typed final
 * fields. Each entry has three parts stored as separate fields: a LinearLayout container, an
 * ImageView icon and a TextView label. inflate produces the view tree and delegates to bind. bind
 * requires all nine children to be present and throws before any instance exists if one is
 * missing.
 */
package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jz.main.R;

/**
 * Every field is final and non-null once constructed; the private constructor is reached only from
 * bind, after all nine lookups succeed.
 */
public final class ViewCustomBottomNavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnDiscover;

  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMine;

  /**
   * Icons and labels are looked up from the root, not from their container fields, so bind does
   * not check that an icon sits inside the matching container.
   */
  @NonNull
  public final ImageView iconDiscover;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconMine;

  @NonNull
  public final TextView textDiscover;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textMine;

  private ViewCustomBottomNavBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnDiscover, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnMine, @NonNull ImageView iconDiscover, @NonNull ImageView iconHome,
      @NonNull ImageView iconMine, @NonNull TextView textDiscover, @NonNull TextView textHome,
      @NonNull TextView textMine) {
    this.rootView = rootView;
    this.btnDiscover = btnDiscover;
    this.btnHome = btnHome;
    this.btnMine = btnMine;
    this.iconDiscover = iconDiscover;
    this.iconHome = iconHome;
    this.iconMine = iconMine;
    this.textDiscover = textDiscover;
    this.textHome = textHome;
    this.textMine = textMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomBottomNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomBottomNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done by addView
    // afterwards, so the value returned to the caller binds the bar, not the parent.
    View root = inflater.inflate(R.layout.view_custom_bottom_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomBottomNavBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run containers first, then icons, then labels, each in discover, home, mine order.
    // If only icon_home and text_mine are missing, the block stops at icon_home and reports it.
    missingId: {
      id = R.id.btn_discover;
      LinearLayout btnDiscover = ViewBindings.findChildViewById(rootView, id);
      if (btnDiscover == null) {
        break missingId;
      }

      id = R.id.btn_home;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_mine;
      LinearLayout btnMine = ViewBindings.findChildViewById(rootView, id);
      if (btnMine == null) {
        break missingId;
      }

      id = R.id.icon_discover;
      ImageView iconDiscover = ViewBindings.findChildViewById(rootView, id);
      if (iconDiscover == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_mine;
      ImageView iconMine = ViewBindings.findChildViewById(rootView, id);
      if (iconMine == null) {
        break missingId;
      }

      id = R.id.text_discover;
      TextView textDiscover = ViewBindings.findChildViewById(rootView, id);
      if (textDiscover == null) {
        break missingId;
      }

      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.text_mine;
      TextView textMine = ViewBindings.findChildViewById(rootView, id);
      if (textMine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException even
      // when all nine children were found.
      return new ViewCustomBottomNavBinding((LinearLayout) rootView, btnDiscover, btnHome, btnMine,
          iconDiscover, iconHome, iconMine, textDiscover, textHome, textMine);
    }
    // Reached only through a break, when id holds the failed lookup's id; the NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
