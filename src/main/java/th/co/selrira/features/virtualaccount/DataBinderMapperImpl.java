/*
 * Maps six virtual-account layouts to their data-binding classes. getLayoutId turns a root-view
 * tag such as "layout/custom_va_toolbar_0" into a layout resource id through
 * VirtualAccountLayoutIdMap. getDataBinder maps a layout id to a local index 1–6 through
 * layoutIds, checks the view's tag against that layout's expected string and constructs the
 * binding. convertBrIdToString names binding variables, and the mapper declares no dependent
 * mappers.
 */
package th.co.selrira.features.virtualaccount;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.virtualaccount.ui2.TransactionDetailBindingImpl;
import app.virtualaccount.ui2.ToolbarBindingImpl;
import virtualaccountbinding.VaErrorBindingImpl;
import app.virtualaccount.ui2.VirtualAccountAppBarBindingImpl;
import app.virtualaccount.ui2.VirtualAccountDetailBindingImpl;
import app.virtualaccount.ui2.VirtualAccountHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import th.in.robinhood.virtualaccount.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Unlisted layout ids read as 0 from SparseIntArray.get, which getDataBinder answers with null;
   * the indexes 1–6 must match the switch cases.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);
  static {
    layoutIds.put(R.layout.custom_va_collapse_toolbar, 1);
    layoutIds.put(R.layout.custom_va_toolbar, 2);
    layoutIds.put(R.layout.custom_va_transaction_toolbar, 3);
    layoutIds.put(R.layout.fragment_virtual_account, 4);
    layoutIds.put(R.layout.fragment_virtual_account_detail, 5);
    layoutIds.put(R.layout.layout_va_error, 6);
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String localizedName = VirtualAccountBrIdMap.brIds.get(localId);
    return localizedName;
  }

  /**
   * Example: R.layout.layout_va_error maps to 6, and a view tagged "layout/layout_va_error_0"
   * yields a VaErrorBindingImpl. A view passed with that layout id but carrying any other tag
   * throws IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Checked before the switch, so a null tag fails with a RuntimeException rather than with a
      // tag-mismatch error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Binding class names do not follow the layout names; for example,
        // fragment_virtual_account is bound by TransactionDetailBindingImpl. Keep each tag paired
        // with the class already in its case.
        case  1: {
          if ("layout/custom_va_collapse_toolbar_0".equals(tag)) {
            return new VirtualAccountAppBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_va_collapse_toolbar is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/custom_va_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_va_toolbar is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/custom_va_transaction_toolbar_0".equals(tag)) {
            return new VirtualAccountHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_va_transaction_toolbar is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_virtual_account_0".equals(tag)) {
            return new TransactionDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_account is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_virtual_account_detail_0".equals(tag)) {
            return new VirtualAccountDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_virtual_account_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/layout_va_error_0".equals(tag)) {
            return new VaErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_va_error is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * A null tag and an unknown tag both give 0, and a match returns the R.layout id that the
   * layoutIds table above accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = VirtualAccountLayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Null or empty arrays give null up front. Otherwise only the first view's tag is checked, and
   * null is returned even for known layouts because none is bound from several root views here.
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
   * Uses ids 0, 1, 4 and 5 with the same names as the search and setting mappers; a missing id
   * returns null.
   */
  private static class VirtualAccountBrIdMap {
    static final SparseArray<String> brIds = new SparseArray<String>(5);
    static {
      brIds.put(0, "_all");
      brIds.put(1, "dialogModel");
      brIds.put(4, "textTapToRetry");
      brIds.put(5, "type");
      brIds.put(7471104, "viewModel");
    }
  }
  /**
   * Keys must equal the tag strings tested in getDataBinder, or a tag that resolves here would
   * then be rejected there.
   */
  private static class VirtualAccountLayoutIdMap {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(6);
    static {
      layoutIds.put("layout/custom_va_collapse_toolbar_0", R.layout.custom_va_collapse_toolbar);
      layoutIds.put("layout/custom_va_toolbar_0", R.layout.custom_va_toolbar);
      layoutIds.put("layout/custom_va_transaction_toolbar_0", R.layout.custom_va_transaction_toolbar);
      layoutIds.put("layout/fragment_virtual_account_0", R.layout.fragment_virtual_account);
      layoutIds.put("layout/fragment_virtual_account_detail_0", R.layout.fragment_virtual_account_detail);
      layoutIds.put("layout/layout_va_error_0", R.layout.layout_va_error);
    }
  }
}
