/*
 * Maps this module's eleven data-binding layouts in both directions: from a layout resource id and
 * root view to a new *BindingImpl, and from a root-view tag back to the resource id. It also names
 * binding variables by number. getDataBinder works in two steps: a SparseIntArray first turns the
 * resource id into a local number, then the root's tag must equal the tag string that number
 * expects. The three static tables must list the same layouts. The two inner classes are filled on
 * first use of their sKeys, not when this class loads.
 */
package com.jz.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jz.main.databinding.FragmentCategoryBindingImpl;
import com.jz.main.databinding.FragmentMemberPurchaseBindingImpl;
import com.jz.main.databinding.ItemCategoryGameListBindingImpl;
import com.jz.main.databinding.ItemCategorySideBindingImpl;
import com.jz.main.databinding.ItemGameBindingImpl;
import com.jz.main.databinding.ItemGameCardAdaptiveBindingImpl;
import com.jz.main.databinding.ItemGameListItemBindingImpl;
import com.jz.main.databinding.ItemGameTagBindingImpl;
import com.jz.main.databinding.ItemMemberPurchaseBindingImpl;
import com.jz.main.databinding.ItemPrivilegeBindingImpl;
import com.jz.main.databinding.ItemPrivilegeInlineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The mapper of com.jz.main, as the data-binding compiler would generate it: it makes the *BindingImpl of each of its
 * data-binding layouts from the root view, whose tag names the layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Layout resource id to a local number from 1; 0 (SparseIntArray's default) means not ours. */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

    static {
        // Local numbers match the switch cases in getDataBinder one to one. A layout added here
        // needs a matching case there and a tag in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_member_purchase, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_game_list, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category_side, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_card_adaptive, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_list_item, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_game_tag, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_member_purchase, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privilege, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privilege_inline, 11);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id not in the table reads as 0, so a layout of another module gets null here rather
        // than an exception.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout whose root has no tag throws, while an unknown layout never has its
            // tag read.
            if (tag == null) throw new RuntimeException("view must have a tag");
            switch (localizedLayoutId) {
                case 1:
                    // For example, R.layout.item_game gives 5, and only the tag
                    // "layout/item_game_0" yields ItemGameBindingImpl. Any other tag leaves the
                    // switch by break.
                    if ("layout/fragment_category_0".equals(tag)) return new FragmentCategoryBindingImpl(component, view);
                    break;
                case 2:
                    if ("layout/fragment_member_purchase_0".equals(tag)) return new FragmentMemberPurchaseBindingImpl(component, view);
                    break;
                case 3:
                    if ("layout/item_category_game_list_0".equals(tag)) return new ItemCategoryGameListBindingImpl(component, view);
                    break;
                case 4:
                    if ("layout/item_category_side_0".equals(tag)) return new ItemCategorySideBindingImpl(component, view);
                    break;
                case 5:
                    if ("layout/item_game_0".equals(tag)) return new ItemGameBindingImpl(component, view);
                    break;
                case 6:
                    if ("layout/item_game_card_adaptive_0".equals(tag)) return new ItemGameCardAdaptiveBindingImpl(component, view);
                    break;
                case 7:
                    if ("layout/item_game_list_item_0".equals(tag)) return new ItemGameListItemBindingImpl(component, view);
                    break;
                case 8:
                    if ("layout/item_game_tag_0".equals(tag)) return new ItemGameTagBindingImpl(component, view);
                    break;
                case 9:
                    if ("layout/item_member_purchase_0".equals(tag)) return new ItemMemberPurchaseBindingImpl(component, view);
                    break;
                case 10:
                    if ("layout/item_privilege_0".equals(tag)) return new ItemPrivilegeBindingImpl(component, view);
                    break;
                case 11:
                    if ("layout/item_privilege_inline_0".equals(tag)) return new ItemPrivilegeInlineBindingImpl(component, view);
                    break;
            }
            // Reached only on a tag mismatch. The message gives the layout's resource entry name,
            // such as item_game, and the tag received.
            throw new IllegalArgumentException("The tag for layout " + view.getResources().getResourceEntryName(layoutId)
                    + " is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if (views == null || views.length == 0) return null;
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // No layout here is built from several roots. A known layout only has its first root's tag
        // checked for null, and null comes back either way.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) return 0;
        // An unknown tag finds no entry, and it gives 0 just as a null tag does.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localizedId) {
        // SparseArray.get gives null for a number with no name: 2 gives "game", and 7 gives null.
        return InnerBrLookup.sKeys.get(localizedId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jz.common.DataBinderMapperImpl());
        return result;
    }

    /** The variables of the layouts, numbered as their Impl classes' setVariable takes them. */
    private static class InnerBrLookup {
        /**
         * Numbers run 0 to 6, with the names in alphabetical order after "_all". Java runs the
         * static block below on the first call to convertBrIdToString, not when the outer class
         * loads.
         */
        static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "category");
            sKeys.put(2, "game");
            sKeys.put(3, "isSelected");
            sKeys.put(4, "isSvip");
            sKeys.put(5, "privilege");
            sKeys.put(6, "tag");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings getDataBinder compares against, each mapped to the
         * resource id of the same name in INTERNAL_LAYOUT_ID_LOOKUP. So
         * getLayoutId("layout/item_game_0") gives R.layout.item_game.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/fragment_category_0", R.layout.fragment_category);
            sKeys.put("layout/fragment_member_purchase_0", R.layout.fragment_member_purchase);
            sKeys.put("layout/item_category_game_list_0", R.layout.item_category_game_list);
            sKeys.put("layout/item_category_side_0", R.layout.item_category_side);
            sKeys.put("layout/item_game_0", R.layout.item_game);
            sKeys.put("layout/item_game_card_adaptive_0", R.layout.item_game_card_adaptive);
            sKeys.put("layout/item_game_list_item_0", R.layout.item_game_list_item);
            sKeys.put("layout/item_game_tag_0", R.layout.item_game_tag);
            sKeys.put("layout/item_member_purchase_0", R.layout.item_member_purchase);
            sKeys.put("layout/item_privilege_0", R.layout.item_privilege);
            sKeys.put("layout/item_privilege_inline_0", R.layout.item_privilege_inline);
        }
    }
}
