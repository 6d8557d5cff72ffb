/*
 * Fills the adaptive game card from a GameListItem, writing only its name and title. The cover,
 * the badge text, the badge image and the plain view are exposed as fields but receive nothing
 * here. setGame stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock and, if either bit is
 * set, rewrites both texts.
 */
package com.jz.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.main.R;
import com.jz.main.data.model.GameListItem;

public class ItemGameCardAdaptiveBindingImpl extends ItemGameCardAdaptiveBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four views are located by id into slots 3 to 6. Slots 1 and 2 are the name and title
        // views, the only ones given values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_cover, 3);
        sViewsWithIds.put(R.id.view_info_bg, 4);
        sViewsWithIds.put(R.id.tv_corner_mark, 5);
        sViewsWithIds.put(R.id.iv_vip_corner_mark, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemGameCardAdaptiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, from 0 for the root ConstraintLayout through 6 for the badge image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemGameCardAdaptiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvName.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass writes the name and title even with no item set, leaving both empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit 0x2, which the 0x3 mask
                // below treats like a new game.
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
        // 2 is the game variable id; any other id returns false and nothing changes.
        if (2 == variableId) {
            setGame((com.jz.main.data.model.GameListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable GameListItem Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock that setters use keeps a bit raised during this pass
            // for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String gameName = null;
        java.lang.String gameTitle = null;
        com.jz.main.data.model.GameListItem game = mGame;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both text views are emptied.
                if (game != null) {
                    // read game.name
                    gameName = game.getName();
                    // read game.title
                    gameTitle = game.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name and title are written together under one mask, so they always come from the
            // same item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, gameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, gameTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
