/*
 * Styles one entry of a category side list: the selection flag picks the text colour and the
 * background, and the category supplies the displayed name. Each setter stores its value, raises
 * its own dirty bit (0x1 for selection, 0x2 for category) and requests a rebind. executeBindings
 * then reads and clears the bits under the lock and updates only the views tied to the bits that
 * were set. Bit 0x4 is the full-refresh bit. It falls inside both masks, so after invalidateAll
 * everything is written.
 */
package com.jz.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.main.R;
import com.jz.main.data.model.CategoryItem;

public class ItemCategorySideBindingImpl extends ItemCategorySideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id alone; the root and the text view fill the only two slots.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemCategorySideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: slot 0 is the root LinearLayout and slot 1 is the category text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemCategorySideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCategoryName.setTag(null);
        setRootTag(root);
        // Forces the first pass to apply the unselected colour and background and an empty name
        // before any value is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which lies in both the 0x5 and the 0x6 mask.
                mDirtyFlags = 0x4L;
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
        // Variable ids: 3 is isSelected and 1 is category. Anything else reports false.
        if (3 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setCategory((com.jz.main.data.model.CategoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setCategory(@Nullable CategoryItem Category) {
        this.mCategory = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
            // Taking and clearing the bits under the lock keeps a flag raised by a setter during
            // this pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        int categoryNameTextColor = 0;
        android.graphics.drawable.Drawable rootLayoutBackground = null;
        com.jz.main.data.model.CategoryItem category = mCategory;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        java.lang.String categoryName = null;

        // 0x5 means selection changed or a full refresh. For example, after setCategory alone
        // dirtyFlags is 0x2, and 0x2 & 0x5 is 0, so the colour and background lookups are skipped
        // and only the name is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        // These extra bits record which side of each conditional was taken; nothing later in this
        // method tests them.
        if((dirtyFlags & 0x5L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
        }
        // read isSelected ? @android:color/white : @color/text_primary
        categoryNameTextColor = getColorFromResource(tvCategoryName, (androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (android.R.color.white) : (R.color.text_primary));
        // read isSelected ? @drawable/bg_category_selected : @drawable/bg_transparent
        rootLayoutBackground = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_category_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_transparent)));
    }

        // 0x6 means category changed or a full refresh. A null category leaves the name null,
        // which empties the text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (category != null) {
                    // read category.name
                    categoryName = category.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The background and text colour are written under the same mask, so both always
            // reflect the same selection state.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
            this.tvCategoryName.setTextColor(categoryNameTextColor);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Writes the name whenever the category or a full refresh is pending, including an
            // empty name when the category is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategoryName, categoryName);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): category
        flag 2 (0x4L): null
    flag mapping end*/
}
