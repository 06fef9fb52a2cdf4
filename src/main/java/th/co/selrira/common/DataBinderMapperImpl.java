/*
 * Maps three layouts of the common module, bottom_sheet_common_dialog,
 * custom_common_outline_edittext_with_out_title and item_common_pagination_list_footer, to their
 * binding classes, using resource ids from LayoutIds2. getDataBinder converts the resource id to a
 * local index with layoutIds and requires the view tag to equal the matching "layout/..._0"
 * string. getLayoutId maps such a tag back to the resource id. convertBrIdToString names variable
 * ids, and collectDependencies adds the base adapters mapper.
 */
package th.co.selrira.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.DetailSectionBindingImpl;
import app.binding.CustomCommonOutlineEdittextBinding;
import app.binding.ItemGradientBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import res.ids.LayoutIds2;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local indices 1 to 3 must match the cases in getDataBinder and the entries of
     * CommonLayoutTagIds. 0 is left free because SparseIntArray.get returns it for an unknown
     * layout.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(3);

    static {
        layoutIds.put(LayoutIds2.bottom_sheet_common_dialog, 1);
        layoutIds.put(LayoutIds2.custom_common_outline_edittext_with_out_title, 2);
        layoutIds.put(LayoutIds2.item_common_pagination_list_footer, 3);
    }

    private static class CommonLayoutTagIds {

        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(3);

        static {
            tagToLayoutId.put("layout/bottom_sheet_common_dialog_0", LayoutIds2.bottom_sheet_common_dialog);
            tagToLayoutId.put("layout/custom_common_outline_edittext_with_out_title_0", LayoutIds2.custom_common_outline_edittext_with_out_title);
            tagToLayoutId.put("layout/item_common_pagination_list_footer_0", LayoutIds2.item_common_pagination_list_footer);
        }
    }

    private static class CommonBrIdNames {

        /**
         * This numbering differs from the root package mapper, where 2 and 3 mean enablePayButton
         * and showDefaultAddress; here they mean textTapToRetry and type. A name must therefore be
         * looked up in the mapper that owns the id.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(4);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "dialogModel");
            brIdNames.put(2, "textTapToRetry");
            brIdNames.put(3, "type");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutIds2.item_common_pagination_list_footer gives index 3. A view tagged
        // "layout/item_common_pagination_list_footer_0" then yields an ItemGradientBindingImpl,
        // while any other tag throws with the received value in the message.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case  1: {
                        if("layout/bottom_sheet_common_dialog_0".equals(tag)) {
                            return new DetailSectionBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for bottom_sheet_common_dialog is invalid. Received: " + tag);
                    }
                    case  2: {
                        if("layout/custom_common_outline_edittext_with_out_title_0".equals(tag)) {
                            return new CustomCommonOutlineEdittextBinding(component, view);
                        }
                        throw new IllegalArgumentException("The tag for custom_common_outline_edittext_with_out_title is invalid. Received: " + tag);
                    }
                    case  3: {
                        if("layout/item_common_pagination_list_footer_0".equals(tag)) {
                            return new ItemGradientBindingImpl(component, view);
                        }
                        throw new IllegalArgumentException("The tag for item_common_pagination_list_footer is invalid. Received: " + tag);
                    }
                }
            }
        }
        // Reached for any layout id outside layoutIds, for which get returned 0.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = CommonLayoutTagIds.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = CommonBrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists just the base adapters mapper. The root package mapper in turn lists this class as
        // one of its dependencies.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
        }
    }
