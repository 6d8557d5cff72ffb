/*
 * Fills a game card from a GameItem. The name and title go into their text views, and corner_mark
 * decides whether the corner badge is shown and what number it displays. setGame stores the item,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the bits under the object's lock. When either bit is set, it
 * recomputes every value from the current item and writes all four view properties.
 */
package com.jz.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.main.R;
import com.jz.main.data.model.GameItem;

public class ItemGameBindingImpl extends ItemGameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the cover image is located through its id, into slot 4. Slots 1 to 3 are the three
        // text views that receive values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_game_cover, 4);
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootLayout;

    public ItemGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the three text views and the cover image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCornerMark.setTag(null);
        this.tvGameName.setTag(null);
        this.tvGameTitle.setTag(null);
        setRootTag(root);
        // The first pass hides the badge and empties all three texts until a game is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits. 0x2 lies inside the 0x3 mask, so a full refresh
                // rewrites every view.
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
        // 2 is the game variable id; other ids return false.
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
            dirtyFlags = mDirtyFlags;
            // Reading and clearing in one locked step keeps any bit a setter raises meanwhile for
            // the next pass.
            mDirtyFlags = 0;
        }
        boolean hasCornerMark = false;
        java.lang.String cornerMarkValue = null;
        int cornerMarkVisibility = 0;
        java.lang.String gameName = null;
        java.lang.String cornerMarkText = null;
        java.lang.String gameTitle = null;
        com.jz.main.data.model.GameItem game = mGame;
        // This stays 0 when game is null, and the badge test below treats 0 as having no corner
        // mark.
        int gameCornerMark = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (game != null) {
                    // read game.name
                    gameName = game.getName();
                    // read game.corner_mark
                    gameCornerMark = game.getCorner_mark();
                    // read game.title
                    gameTitle = game.getTitle();
                }
                // read game.corner_mark != 0
                hasCornerMark = gameCornerMark != 0;
        // Records which branch was taken. 0x8 marks a visible badge and is tested below to decide
        // whether the number string is needed; the bits 0x4, 0x10 and 0x20 are not tested later.
        if((dirtyFlags & 0x3L) != 0) {
            if(hasCornerMark) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }
        // read hasCornerMark ? View.VISIBLE : View.GONE
        cornerMarkVisibility = ((hasCornerMark) ? (View.VISIBLE) : (View.GONE));
    }
        // the number text is only built when a corner mark is shown
        if ((dirtyFlags & 0x8L) != 0) {
                // For example, a corner_mark of 3 gives "3". A negative value such as -1 is also
                // non-zero, so it counts as a mark and gives "-1".
                cornerMarkValue = java.lang.String.valueOf(gameCornerMark);
        }

        // With no mark the text is the empty string, so a badge hidden with GONE keeps no number
        // from an earlier item.
        if ((dirtyFlags & 0x3L) != 0) {
                // read hasCornerMark ? String.valueOf(game.corner_mark) : ""
                cornerMarkText = ((hasCornerMark) ? (cornerMarkValue) : (""));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCornerMark, cornerMarkText);
            // With no mark the badge is GONE, so it takes no space in the card layout.
            this.tvCornerMark.setVisibility(cornerMarkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameName, gameName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGameTitle, gameTitle);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game
        flag 1 (0x2L): null
        flag 2 (0x4L): hasCornerMark ? String.valueOf(game.corner_mark) : "" == false
        flag 3 (0x8L): hasCornerMark ? String.valueOf(game.corner_mark) : "" == true
        flag 4 (0x10L): hasCornerMark ? View.VISIBLE : View.GONE == false
        flag 5 (0x20L): hasCornerMark ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
