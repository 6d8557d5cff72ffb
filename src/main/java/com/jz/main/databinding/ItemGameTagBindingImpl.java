/*
 * Binds a GameTag to the single TextView of item_game_tag. The constructor maps that view, clears
 * its binding tag and invalidates everything. setTag, or setVariable with id 6, stores the tag,
 * sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the object's lock and writes the tag name into the TextView. Bit 0x2 stands for a full
 * invalidation, so both bits pass the same 0x3 test.
 */
package com.jz.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jz.main.data.model.GameTag;

public class ItemGameTagBindingImpl extends ItemGameTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final TextView tvTagName;

  public ItemGameTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array. The sole view sits at index 0 and is found by its
    // binding tag, since sViewsWithIds is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemGameTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.tvTagName = (TextView) bindings[0];
    // Drops the binding tag that mapBindings used to locate this view, now that it is held in a
    // field.
    this.tvTagName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing; any pending 0x1 is covered because 0x2 alone already passes
        // the 0x3 test.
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
    // Only id 6 is routed to setTag; any other id is ignored and reported as false.
    if (6 == variableId) {
      setTag((GameTag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable GameTag Tag) {
    this.mTag = Tag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of property 6 that it changed; the rebind is then scheduled separately.
    notifyPropertyChanged(6);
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
      // Taking and clearing the bits inside the lock means a setTag that runs during this pass
      // sets a fresh bit for the next pass instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GameTag tag = mTag;
    java.lang.String tagTagName = null;
    // Example: after only setTag, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the text is
    // rewritten; with a null tag, tagTagName stays null and that null is passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {

          // read tag != null
          boolean tagJavaLangObjectNull = false;
          // read tag
          tagJavaLangObjectNull = (tag) != (null);
          if (tagJavaLangObjectNull) {

                  // read tag.tag_name
                  tagTagName = tag.getTag_name();
          }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagName, tagTagName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
    flag mapping end*/
}
