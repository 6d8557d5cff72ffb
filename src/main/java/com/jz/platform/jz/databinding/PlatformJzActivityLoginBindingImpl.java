/*
 * Concrete binding for the login layout. A static table assigns each of 23 view ids a slot in the
 * array that mapBindings fills by walking the root, and the private constructor casts those slots
 * into the parent's fields. The root ConstraintLayout is kept privately at slot 0. Binding state
 * is one dirty-flag word under synchronized(this): the constructor's invalidateAll sets it,
 * executeBindings zeroes it, and hasPendingBindings tests it. Only the viewModel variable is
 * accepted, and storing it triggers no rebind.
 */
package com.jz.platform.jz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jz.platform.jz.BR;
import com.jz.platform.jz.R;

public class PlatformJzActivityLoginBindingImpl extends PlatformJzActivityLoginBinding {

    /**
     * Null since the layout includes no nested binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * View id to bindings-array index; 0 is the root, so the table starts at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbering follows the order the views appear in the layout, e.g. scroll_content is 1
        // and btn_back, the last, is 23.
        sViewsWithIds.put(R.id.scroll_content, 1);
        sViewsWithIds.put(R.id.layout_login_tabs, 2);
        sViewsWithIds.put(R.id.tab_one_key, 3);
        sViewsWithIds.put(R.id.tv_tab_one_key, 4);
        sViewsWithIds.put(R.id.indicator_tab_one_key, 5);
        sViewsWithIds.put(R.id.tab_sms, 6);
        sViewsWithIds.put(R.id.tv_tab_sms, 7);
        sViewsWithIds.put(R.id.indicator_tab_sms, 8);
        sViewsWithIds.put(R.id.layout_one_key_login, 9);
        sViewsWithIds.put(R.id.btn_one_key_login, 10);
        sViewsWithIds.put(R.id.tv_one_key_unavailable_reason, 11);
        sViewsWithIds.put(R.id.layout_sms_login, 12);
        sViewsWithIds.put(R.id.et_phone, 13);
        sViewsWithIds.put(R.id.et_code, 14);
        sViewsWithIds.put(R.id.btn_send_code, 15);
        sViewsWithIds.put(R.id.btn_phone_login, 16);
        sViewsWithIds.put(R.id.cb_agree, 17);
        sViewsWithIds.put(R.id.tv_agreement, 18);
        sViewsWithIds.put(R.id.tv_other_login, 19);
        sViewsWithIds.put(R.id.btn_guest_mode, 20);
        sViewsWithIds.put(R.id.iv_wechat_login, 21);
        sViewsWithIds.put(R.id.iv_qq_login, 22);
        sViewsWithIds.put(R.id.btn_back, 23);
    }

    public PlatformJzActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots = 23 mapped ids plus the root at index 0; raising an index past 23 would need
        // this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private PlatformJzActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields. The casts follow the parent's parameter order, e.g. btnBack
        // comes from slot 23, btnGuestMode from 20 and btnOneKeyLogin from 10.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Throws ClassCastException if the layout root is changed from ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come after every field is set; it turns the all-ones initial flags into 0x2 and
        // requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Guarded by this lock, like the other reads and writes of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel is refused with a false return.
        if (BR.viewModel == variableId) {
            // A non-DefaultViewModel argument throws ClassCastException; null is passed through.
            setViewModel((com.jz.common.viewmodel.DefaultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.jz.common.viewmodel.DefaultViewModel ViewModel) {
        // Stores the model without touching mDirtyFlags or calling requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; with zero local fields nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state without assigning any view property.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
