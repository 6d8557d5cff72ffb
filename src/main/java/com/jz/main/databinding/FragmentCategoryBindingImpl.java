/*
 * Data binding implementation for the category page's layout: the constructor maps the inflated
 * tree into seven slots, passes slots 1 to 6 to the superclass as its view fields and tags the
 * root with this binding. With no variables bound, the dirty flags only record whether a pass is
 * pending: invalidateAll sets one bit and requests a rebind, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.jz.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jz.main.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The layout has no expressions: every field is an id-only view, in slots 1 to 6.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.category_list, 2);
    sViewsWithIds.put(R.id.smart_refresh_layout, 3);
    sViewsWithIds.put(R.id.game_list, 4);
    sViewsWithIds.put(R.id.empty_state, 5);
    sViewsWithIds.put(R.id.progress_loading, 6);
  }

  /**
   * All bits are set at first; the constructor's invalidateAll narrows them to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass constructor's parameter order, not slot order. Slots 2 and 4
    // are both RecyclerView, so swapping them would compile and run but bind each list to the
    // other's field.
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.ProgressBar) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports true for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
