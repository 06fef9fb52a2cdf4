/*
 * Fills the data binding mapper contract for a module without layouts. layoutIds and the tag map
 * are empty, so getDataBinder returns null and getLayoutId returns 0 for any input, while
 * convertBrIdToString answers for four variable ids. It lists no dependent mappers.
 */
package th.co.selrira.appuitesting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    private static class AppUiTestingLayoutTagIds {

        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(0);
    }

    private static class AppUiTestingBrIdNames {

        /**
         * Ids 2 and 3 are absent, so convertBrIdToString returns null for them; 0, 1, 4 and 5
         * carry the same names as in the root package's mapper.
         */
        static final SparseArray<String> brIdNames = new SparseArray<String>(4);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "dialogModel");
            brIdNames.put(4, "textTapToRetry");
            brIdNames.put(5, "type");
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // With layoutIds empty, get returns 0 for every key, so this branch and its empty switch
        // are not entered and the view is not read.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = AppUiTestingLayoutTagIds.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = AppUiTestingBrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The condition stops at the layoutIds check, so no tag is read and null is returned.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
        }
    }
