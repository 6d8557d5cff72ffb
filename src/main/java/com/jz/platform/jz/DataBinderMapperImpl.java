/*
 * Maps this module's inflated layouts to their binding classes for the data-binding runtime. A
 * layout resource id is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP,
 * and getDataBinder then checks the root view's tag against the expected tag string before it
 * builds the matching binding. getLayoutId works the other way, from tag string to resource id,
 * and convertBrIdToString turns a variable id into its name. collectDependencies hands the runtime
 * the mappers of the base adapters library and of com.jz.common.
 */
package com.jz.platform.jz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jz.platform.jz.databinding.PlatformJzActivityGuestRegisterResultBindingImpl;
import com.jz.platform.jz.databinding.PlatformJzActivityLoginBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_PLATFORMJZACTIVITYGUESTREGISTERRESULT = 1;

    private static final int LAYOUT_PLATFORMJZACTIVITYLOGIN = 2;

    /**
     * Keyed by resource id. SparseIntArray.get returns 0 for an id that was never put, so the
     * local numbers start at 1 and 0 can mean "not this module's layout".
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.platform_jz_activity_guest_register_result, LAYOUT_PLATFORMJZACTIVITYGUESTREGISTERRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.platform_jz_activity_login, LAYOUT_PLATFORMJZACTIVITYLOGIN);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A result of 0 skips the switch and reaches the null return, which tells the caller this
        // mapper does not handle the layout.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The tag names the layout variant the view was inflated from, so without it the right
            // binding class cannot be chosen.
            if (tag == null) throw new RuntimeException("view must have a tag");
            switch (localizedLayoutId) {
                case LAYOUT_PLATFORMJZACTIVITYGUESTREGISTERRESULT: {
                    // The _0 suffix marks the first layout variant. Any other tag on a known
                    // layout is rejected instead of being bound to a class built for a different
                    // view tree.
                    if ("layout/platform_jz_activity_guest_register_result_0".equals(tag)) {
                        return new PlatformJzActivityGuestRegisterResultBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for platform_jz_activity_guest_register_result is invalid. Received: " + tag);
                }
                case LAYOUT_PLATFORMJZACTIVITYLOGIN: {
                    if ("layout/platform_jz_activity_login_0".equals(tag)) {
                        return new PlatformJzActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for platform_jz_activity_login is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // Guards the views[0] access below against a null or empty array.
        if (views == null || views.length == 0) return null;
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Returns 0, the same not-found value used above, for a null or unknown tag. For example,
        // "layout/platform_jz_activity_login_0" gives R.layout.platform_jz_activity_login.
        if (tag == null) return 0;
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // Looks up a name only for ids put into InnerBrLookup: 1 gives "viewModel", and an id that
        // is absent gives null.
        String tmpVal = InnerBrLookup.sKeys.get(localizedId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jz.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder classes are set up by the JVM only on first use, so these tables are built
     * lazily.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "viewModel");
        }
    }

    /**
     * Reverse of the tag strings checked in getDataBinder: each tag maps back to its layout
     * resource id.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

        static {
            sKeys.put("layout/platform_jz_activity_guest_register_result_0", R.layout.platform_jz_activity_guest_register_result);
            sKeys.put("layout/platform_jz_activity_login_0", R.layout.platform_jz_activity_login);
        }
    }
}
