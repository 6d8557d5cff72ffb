package com.jz.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the bindings of com.jz.main whose layouts hold no data expressions. They are
 * ViewDataBindings, as DataBindingActivity and DataBindingFragment take only those, but look their
 * views up by id like view bindings, so there is never anything to rebind.
 */
public abstract class PlainDataBinding extends ViewDataBinding {

  protected PlainDataBinding(@NonNull View root) {
    super((Object) null, root, 0);
  }

  /** The view of that id below root; a missing one fails like a generated binding does. */
  @NonNull
  static <T extends View> T need(@NonNull View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /** Inflates the layout; attaching is done by addView, so the root keeps parent's layout params. */
  @NonNull
  static View inflate(@NonNull LayoutInflater inflater, int layoutId, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return root;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
