/*
 * Binds a MemberPrivilege's title and subtitle into the item_privilege views. The icon is found
 * through the id map. The root, title and subtitle are found by their binding tags, which the
 * constructor then clears before invalidating. setPrivilege, or setVariable with id 5, stores the
 * value, sets bit 0x1 and requests a rebind. executeBindings then reads both strings once and
 * writes them to their text views. Bit 0x2 marks a full invalidation and passes the same 0x3 test.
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

public class ItemPrivilegeBindingImpl extends ItemPrivilegeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the icon needs an id entry; slots 0 to 2 are filled from binding tags.
    sViewsWithIds.put(R.id.iv_privilege_icon, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout llRoot;

  public ItemPrivilegeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 root, 1 title, 2 subtitle, 3 icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemPrivilegeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass order: slot 3 as the icon, 2 as the subtitle, 1 as the title.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.llRoot = (android.widget.LinearLayout) bindings[0];
    // Clears the binding tags that mapBindings used to find these three views; the icon is found
    // by id.
    this.llRoot.setTag(null);
    this.tvPrivilegeSubtitle.setTag(null);
    this.tvPrivilegeTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-invalidation bit; a pending 0x1 no longer matters because 0x2 already
        // forces every text to be rewritten.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 5 is routed to setPrivilege; any other id is left unset and reported as false.
    if (5 == variableId) {
      setPrivilege((MemberPrivilege) variable);
    }
    else {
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
    // Tells observers of property 5 that it changed; the rebind itself is requested just after.
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swap out the bits under the lock, so a setPrivilege that arrives during this pass is kept
      // for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MemberPrivilege privilege = mPrivilege;
    java.lang.String privilegeSubTitle = null;
    java.lang.String privilegeTitle = null;
    // Example: after setPrivilege with a non-null value, dirtyFlags is 0x1, both getters run, and
    // both texts are set; with null, both strings stay null and both views receive null text.
    if ((dirtyFlags & 0x3L) != 0) {

          // read privilege != null
          boolean privilegeJavaLangObjectNull = false;
          // read privilege
          privilegeJavaLangObjectNull = (privilege) != (null);
          if (privilegeJavaLangObjectNull) {

            // read privilege.subTitle
            privilegeSubTitle = privilege.getSub_title();
            // read privilege.title
            privilegeTitle = privilege.getTitle();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivilegeSubtitle, privilegeSubTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrivilegeTitle, privilegeTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): privilege
        flag 1 (0x2L): null
    flag mapping end*/
}
