/*
 * Fills a category game row from a GameItem. setGame records the item, raises a dirty bit and asks
 * for a rebind, and executeBindings later copies the item's name and title into the two text
 * views. mDirtyFlags is shared between the setters and executeBindings and is only touched inside
 * synchronized(this). Because of that, a value set while a bind is running is kept for the next
 * pass. Bit 0x1 marks a new game and bit 0x2 marks a full invalidation; either one makes
 * executeBindings rewrite both texts.
 */
package com.jz.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.main.R;
import com.jz.main.data.model.GameItem;

public class ItemCategoryGameListBindingImpl extends ItemCategoryGameListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with an entry here go into the given slot of the bindings array. Slot 0 is the
        // root, and slots 1 and 2 are the two text views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_category_icon, 3);
        sViewsWithIds.put(R.id.tv_corner_mark, 4);
        sViewsWithIds.put(R.id.iv_vip_corner_mark, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ItemCategoryGameListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each view from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCategoryGameListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategoryName.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        // Gives a first pass that writes both texts even if setGame is never called, which leaves
        // them empty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by the
                // full-refresh bit 0x2. The 0x3 mask in executeBindings treats that bit the same
                // as a new game.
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
        // 2 is the id of the game variable. Any other id returns false, so the caller can tell
        // that the variable does not belong to this layout.
        if (2 == variableId) {
            setGame((com.jz.main.data.model.GameItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGame(@Nullable GameItem Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the game property are told before the rebind is scheduled.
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
            // The bits are read and cleared in one locked step, so any flag a setter raises during
            // this pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gameName = null;
        java.lang.String gameTitle = null;
        com.jz.main.data.model.GameItem game = mGame;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null game leaves both strings null, which empties both text views.
                if (game != null) {
                    // read game.name
                    gameName = game.getName();
                    // read game.title
                    gameTitle = game.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, gameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, gameTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
    flag mapping end*/
}
