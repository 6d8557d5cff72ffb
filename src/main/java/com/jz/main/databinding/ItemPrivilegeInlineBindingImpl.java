/*
 * Data binding implementation for an inline privilege row: it writes the bound privilege's title
 * into the text view and leaves the icon to the caller. setPrivilege marks dirty bit 0x1 and
 * invalidateAll marks 0x4, and each then requests a rebind. executeBindings takes and clears the
 * flags under the lock and rewrites the text when either bit is set.
 */
package com.jz.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jz.main.R;
import com.jz.main.data.model.MemberPrivilege;

public class ItemPrivilegeInlineBindingImpl extends ItemPrivilegeInlineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root and the text view fill slots 0 and 1 through their tags, which the constructor
    // clears; only the icon needs an id entry.
    sViewsWithIds.put(R.id.iv_privilege_icon, 2);
  }
  @NonNull
  private final android.widget.LinearLayout llRoot;

  public ItemPrivilegeInlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemPrivilegeInlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    this.llRoot.setTag(null);
    this.tvPrivilegeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // A value of the wrong type fails the cast with ClassCastException, and any other id returns
    // false.
    if (5 == variableId) {
      setPrivilege((MemberPrivilege) variable);
    } else if (4 == variableId) {
      setIsSvip((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPrivilege(@Nullable MemberPrivilege Privilege) {
    this.mPrivilege = Privilege;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    // The text is not written here; it changes only when the requested rebind runs
    // executeBindings.
    super.requestRebind();
  }

  /** isSvip only picks the icon, which the adapter sets; the layout binds nothing to it. */
  @Override
  public void setIsSvip(@Nullable Boolean IsSvip) {
    this.mIsSvip = IsSvip;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MemberPrivilege privilege = mPrivilege;
    java.lang.String privilegeTitle = null;
    // 0x5 covers both bits. Example: after construction the flags are 0x4 and the text is set, to
    // null if no privilege was given; after setPrivilege alone they are 0x1, which also passes.
    if ((dirtyFlags & 0x5L) != 0) {
      if (privilege != null) {
        privilegeTitle = privilege.getTitle();
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivilegeText, privilegeTitle);
    }
  }
  /**
   * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
