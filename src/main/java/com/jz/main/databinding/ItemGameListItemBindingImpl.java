/*
 * Applies a GameItem to the list item layout: the game's name, title and corner mark go into three
 * text views, and the corner mark also controls that view's visibility. setGame and invalidateAll
 * set bits in mDirtyFlags under a lock and ask for a rebind; executeBindings later takes and
 * clears those bits, reads mGame and writes the views. Bit 0x1 means the game changed and bit 0x2
 * means everything must be refreshed, so the mask 0x3 covers both; the field starts with all bits
 * set. No observable fields are tracked, so changes inside a GameItem show up only after setGame
 * or invalidateAll.
 */
package com.jz.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.jz.main.R;
import com.jz.main.data.model.GameItem;

public class ItemGameListItemBindingImpl extends ItemGameListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The cover image is mapped by id alone to slot 4; it has no bound expression, so the
        // constructor never clears its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_cover, 4);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;

    public ItemGameListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of five views from the inflated tree, which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the card root, slots 1 to 3 are the name, title and corner mark text views,
        // and slot 4 is the cover image; the 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cardView = (MaterialCardView) bindings[0];
        // Clears the tags on the views mapBindings located, before setRootTag links the root view
        // to this binding.
        this.cardView.setTag(null);
        this.tvCornerMark.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 0x2 and requests a rebind, so the views are filled once even if
        // setGame is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces, not ORs, the flags: 0x2 alone means a full refresh, and because 0x2
                // falls inside the 0x3 mask it still triggers both blocks in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit remains, meaning executeBindings has not yet consumed the
            // latest change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the id of the "game" variable
        if (2 == variableId) {
            setGame((GameItem) variable);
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
            // ORs in 0x1 under the same lock executeBindings uses, so a change made while bindings
            // run is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that the game property (id 2) changed, then schedules the rebind that
        // will call executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags inside one lock ensures that each change is handled by
        // exactly one pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String gameName = null;
        String gameTitle = null;
        GameItem game = mGame;
        int gameCornerMark = 0;
        String cornerMarkText = null;
        int cornerMarkVisibility = 0;
        // With a null game the name and title stay null and the corner mark stays 0, so the
        // corner-mark view is emptied and hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (game != null) {
                    gameName = game.getName();
                    gameCornerMark = game.getCorner_mark();
                    gameTitle = game.getTitle();
                }
                // the corner mark is only shown when it is non-zero
                boolean hasCornerMark = gameCornerMark != 0;
                // A corner mark of 5 gives text "5" and VISIBLE; 0 gives "" and GONE, so the view
                // takes no space.
                cornerMarkText = hasCornerMark ? String.valueOf(gameCornerMark) : "";
                cornerMarkVisibility = hasCornerMark ? View.VISIBLE : View.GONE;
        }
        // Views are written only when one of the two dirty bits was set; otherwise the values
        // computed above are left at their defaults and the views keep their previous state.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCornerMark, cornerMarkText);
            this.tvCornerMark.setVisibility(cornerMarkVisibility);
            TextViewBindingAdapter.setText(this.tvGameName, gameName);
            TextViewBindingAdapter.setText(this.tvGameTitle, gameTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
