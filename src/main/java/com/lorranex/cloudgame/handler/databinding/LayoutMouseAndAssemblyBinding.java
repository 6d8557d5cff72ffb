/*
 * Binds the layout_mouse_and_assembly layout. inflate builds the layout and passes its root to
 * bind. bind looks up the content_joystick and content_mouse children. contentHandlerMouse is the
 * root LinearLayout itself, so it and getRoot() return the same object. If either child is
 * missing, bind throws a NullPointerException naming the first missing id.
 */
package com.lorranex.cloudgame.handler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorranex.cloudgame.R;

public final class LayoutMouseAndAssemblyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same view as rootView, because bind assigns the root to it.
   */
  @NonNull
  public final LinearLayout contentHandlerMouse;

  @NonNull
  public final LinearLayout contentJoystick;

  @NonNull
  public final LinearLayout contentMouse;

  private LayoutMouseAndAssemblyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentHandlerMouse, @NonNull LinearLayout contentJoystick,
      @NonNull LinearLayout contentMouse) {
    this.rootView = rootView;
    this.contentHandlerMouse = contentHandlerMouse;
    this.contentJoystick = contentJoystick;
    this.contentMouse = contentMouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMouseAndAssemblyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMouseAndAssemblyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_mouse_and_assembly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMouseAndAssemblyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    LinearLayout contentHandlerMouse = (LinearLayout) rootView;

    int id;
    // content_joystick is looked up before content_mouse; id holds whichever lookup failed when
    // the block is left by a break.
    missingId: {
      id = R.id.content_joystick;
      LinearLayout contentJoystick = ViewBindings.findChildViewById(rootView, id);
      if (contentJoystick == null) {
        break missingId;
      }

      id = R.id.content_mouse;
      LinearLayout contentMouse = ViewBindings.findChildViewById(rootView, id);
      if (contentMouse == null) {
        break missingId;
      }

      // The root is passed twice, as the root and as contentHandlerMouse.
      return new LayoutMouseAndAssemblyBinding((LinearLayout) rootView, contentHandlerMouse,
          contentJoystick, contentMouse);
    }
    // Reads the resource name of the failed id, so the exception message names the missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
