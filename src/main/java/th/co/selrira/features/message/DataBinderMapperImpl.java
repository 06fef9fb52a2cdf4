/*
 * Maps data binding layout ids, tags and variable ids for a module with no bound layouts. Both
 * layout tables are empty, so each getDataBinder returns null and getLayoutId returns 0.
 * convertBrIdToString still resolves the four variable ids held in BindingNames.
 */
package th.co.selrira.features.message;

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
  private static final SparseIntArray layoutIds;

  static {
    // Empty, so layoutIds.get yields 0 for every key and the tag checks in both getDataBinder
    // methods are never reached.
    layoutIds = new SparseIntArray(0);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // SparseArray.get gives null for ids not put below, e.g. 2 or 3, while 4 gives
    // "textTapToRetry".
    return BindingNames.bindingNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both yield 0, and with tagToLayoutId empty every tag ends up
    // as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutTagMap {
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<>(0);
  }

  private static class BindingNames {
    /**
     * The 4 is only an initial capacity, and the keys are sparse (0, 1, 4, 5) rather than a dense
     * range.
     */
    final static SparseArray<String> bindingNames = new SparseArray<>(4);
    static {
      bindingNames.put(0, "_all");
      bindingNames.put(1, "dialogModel");
      bindingNames.put(4, "textTapToRetry");
      bindingNames.put(5, "type");
    }
  }
}
