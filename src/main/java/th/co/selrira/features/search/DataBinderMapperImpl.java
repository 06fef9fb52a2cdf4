/*
 * Resolves data-binding classes for four search layouts. getLayoutId turns a root-view tag into a
 * layout resource id through SearchLayoutIdMap. getDataBinder turns that id into a local index 1–4
 * through layoutIds, checks the view's tag and constructs the binding. convertBrIdToString names
 * binding variable ids, and no dependent mappers are collected.
 */
package th.co.selrira.features.search;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.search.binding.FragmentMartSeeAllBindingImpl;
import app.search.binding.HotelItemBindingImpl;

import app.search.binding.ShopItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import th.in.robinhood.search.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get gives 0 for ids not put here, and getDataBinder treats 0 as a layout it
   * does not handle; the indexes 1–4 must match the switch cases below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(4);
  static {
    layoutIds.put(R.layout.fragment_mart_see_all, 1);
    layoutIds.put(R.layout.item_hotel_see_all, 2);
    layoutIds.put(R.layout.item_mart_see_all, 3);
    layoutIds.put(R.layout.item_search_mart, 4);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = SearchBrIdMap.brIds.get(localId);
    return localizedName;
  }

  /**
   * Example: R.layout.item_hotel_see_all gives index 2, and a view tagged
   * "layout/item_hotel_see_all_0" yields a HotelItemBindingImpl. Any other tag on that view throws
   * IllegalArgumentException, and a layout id not in the table returns null without reading the
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/fragment_mart_see_all_0".equals(tag)) {
            return new FragmentMartSeeAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mart_see_all is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_hotel_see_all_0".equals(tag)) {
            return new HotelItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel_see_all is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_mart_see_all_0".equals(tag)) {
            return new ShopItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_mart_see_all is invalid. Received: " + tag);
        }
        // Index 4 builds the same ShopItemBindingImpl class as index 3; only the expected tag
        // differs.
        case  4: {
          if ("layout/item_search_mart_0".equals(tag)) {
            return new ShopItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_search_mart is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Null and unknown tags both give 0, and a known tag returns the R.layout id that layoutIds
   * above accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = SearchLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Null or empty arrays give null, and a known layout whose first view has no tag throws; every
   * other call returns null, since no search layout is bound from several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Keys are binding variable ids and are not contiguous; get returns null for any id not put
   * here.
   */
  private static class SearchBrIdMap {
    static final SparseArray<String> brIds = new SparseArray<String>(6);
    static {
      brIds.put(0, "_all");
      brIds.put(1, "dialogModel");
      brIds.put(7864320, "isThai");
      brIds.put(7864321, "model");
      brIds.put(4, "textTapToRetry");
      brIds.put(5, "type");
    }
  }
  private static class SearchLayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);
    static {
      layoutIds.put("layout/fragment_mart_see_all_0", R.layout.fragment_mart_see_all);
      layoutIds.put("layout/item_hotel_see_all_0", R.layout.item_hotel_see_all);
      layoutIds.put("layout/item_mart_see_all_0", R.layout.item_mart_see_all);
      layoutIds.put("layout/item_search_mart_0", R.layout.item_search_mart);
    }
  }
}
