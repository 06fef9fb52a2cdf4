/*
 * Answers data-binding lookups for this package, which has no layouts of its own. layoutIds and
 * tagToLayoutId are empty, so getLayoutId yields 0 for any tag and both getDataBinder overloads
 * return null. convertBrIdToString resolves a few binding ids to names through BrNames.
 */
package th.co.selrira.features.maintenance;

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
    /**
     * Empty, so get returns the default 0 for every layout id and the tag checks below never run.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new empty list on each call, so no further mappers are chained.
        return new ArrayList<>(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Ids missing from the table, such as 2 or 3, give null.
        return BrNames.idToBrName.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmp = LayoutIds.tagToLayoutId.get(tag);
        // Unboxing a missing entry would throw, so a tag with no entry maps to 0 instead.
        return null == tmp ? 0 : tmp;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            if (layoutIds.get(layoutId) > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    private static class LayoutIds {
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(0);

    }

    private static class BrNames {
        static final SparseArray<String> idToBrName = new SparseArray<>(4);

        static {idToBrName.put(0, "_all");
            idToBrName.put(1, "dialogModel");
            idToBrName.put(4, "textTapToRetry");
            idToBrName.put(5, "type");
        }
    }
}
