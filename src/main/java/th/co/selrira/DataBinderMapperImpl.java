/*
 * Resolves data binding requests for two layouts, fragment_basket and item_landing_save_place, and
 * names binding variable ids. getDataBinder turns a layout resource id into a local index through
 * layoutIds, then checks the view's tag string before building the matching binding. getLayoutId
 * works the other way, from tag to resource id. collectDependencies returns two further mappers,
 * so lookups this class cannot answer can go to them. All tables are static, filled once at class
 * initialization and only read afterwards.
 */
package th.co.selrira;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.BasketListBinding;
import app.ui.binding.SavedAddressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import th.in.robinhood.R;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are local indices 1 and 2 for the switch in
     * getDataBinder. SparseIntArray.get yields 0 for a missing key, so indices start at 1 and 0
     * means the layout is not handled here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.fragment_basket, 1);
        layoutIds.put(R.layout.item_landing_save_place, 2);
    }

    /**
     * Nested holder class: Java initializes it on first use, so this map is built when getLayoutId
     * first runs, not when the outer class loads.
     */
    private static class BaseLayoutTagIds {

        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(2);

        static {
            tagToLayoutId.put("layout/fragment_basket_0", R.layout.fragment_basket);
            tagToLayoutId.put("layout/item_landing_save_place_0", R.layout.item_landing_save_place);
        }
    }

    private static class BaseBrIdNames {

        static final SparseArray<String> brIdNames = new SparseArray<String>(6);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "dialogModel");
            brIdNames.put(2, "enablePayButton");
            brIdNames.put(3, "showDefaultAddress");
            brIdNames.put(4, "textTapToRetry");
            brIdNames.put(5, "type");
        }
    }

    /**
     * Example: R.layout.fragment_basket gives index 1. A view tagged "layout/fragment_basket_0"
     * then yields a BasketListBinding, any other tag an IllegalArgumentException naming the
     * received tag, and a missing tag a RuntimeException.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/fragment_basket_0".equals(tag)) {
                        return new BasketListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
                case 2:
                    if ("layout/item_landing_save_place_0".equals(tag)) {
                        return new SavedAddressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_landing_save_place is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = BaseLayoutTagIds.tagToLayoutId.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = BaseBrIdNames.brIdNames.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new th.co.selrira.common.DataBinderMapperImpl());
        return result;
    }
    /**
     * Builds nothing from view arrays. It only throws when the first view of a handled layout has
     * no tag, and otherwise returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }
}
