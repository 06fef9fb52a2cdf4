/*
 * Maps the preference module's four data-bound layouts to their binding classes. getDataBinder
 * turns a layout resource id into a local case number, then requires the root's exact
 * "layout/<name>_0" tag before building the binding. The array overload binds only the first view,
 * and getLayoutId answers 0 for every tag.
 */
package th.co.selrira.features.preference;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import preference.binding.FoodTopicBindingImpl;
import preference.binding.HeartBindingImpl;
import preference.binding.MartItemBindingImpl;
import preference.binding.PreferenceMartBindingImpl;
import th.in.robinhood.preference.R;

/**
 * The preference module's data-binding mapper (the generated one is not in the tree): the two
 * preference screens' layouts and their list items, by the "layout/<name>_0" tag on each root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Resource id to local case 1–4; numbering starts at 1 because SparseIntArray.get returns 0 for
   * a missing key.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(R.layout.activity_food_preference, 1);
    layoutIds.put(R.layout.activity_mart_preference, 2);
    layoutIds.put(R.layout.item_preference, 3);
    layoutIds.put(R.layout.item_preference_mart, 4);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // So 0 means a layout this module does not own, and the caller gets null.
    if (localizedLayoutId == 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      // An owned layout whose root carries no tag fails here.
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1:
        if ("layout/activity_food_preference_0".equals(tag)) return new FoodTopicBindingImpl(component, view);
        break;
      case 2:
        if ("layout/activity_mart_preference_0".equals(tag)) return new PreferenceMartBindingImpl(component, view);
        break;
      case 3:
        if ("layout/item_preference_0".equals(tag)) return new HeartBindingImpl(component, view);
        break;
      // Only case 4, item_preference_mart, can reach here, as the table holds no other value.
      default:
        if ("layout/item_preference_mart_0".equals(tag)) return new MartItemBindingImpl(component, view);
        break;
    }
    // A known layout id with the wrong tag ends here, e.g. item_preference with
    // "layout/item_preference_1".
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null; otherwise only views[0] is bound.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
}
