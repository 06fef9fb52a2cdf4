/*
 * Maps layout resource ids and root-view tags to binding classes for seven coin layouts, and maps
 * bindable ids back to their names. A layout id passes through INTERNAL_LAYOUT_ID_LOOKUP to a
 * local constant, then getDataBinder checks the root view's tag against the one tag string that
 * layout expects before building its binding class. getLayoutId goes the other way, from a tag
 * string to a layout id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup.
 * All tables are static and filled once in static initializers, so every instance shares them.
 */
package th.co.selrira.features.coin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.coin.binding.CoinDetailBindingImpl;
import app.coin.binding.ToolbarBindingImpl;
import app.coin.binding.ToolbarNormalTitleBindingImpl;
import app.coin.binding.CoinTitleBindingImpl;
import app.coin.binding.CoinTransactionListBinding;
import app.coin.binding.CoinDetailBinding2;
import coinbinding.LayoutCoinErrorBindingImpl;

import th.in.robinhood.coin.R;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get yields 0 for a missing key, so 0
   * can only mean an unregistered layout.
   */
  private static final int LAYOUT_CUSTOMCOINCOLLAPSETOOLBAR = 1;

  private static final int LAYOUT_CUSTOMCOINDETAILTOOLBAR = 2;

  private static final int LAYOUT_CUSTOMCOINTOOLBAR = 3;

  private static final int LAYOUT_CUSTOMCOINTRANSACTIONTOOLBAR = 4;

  private static final int LAYOUT_FRAGMENTMYCOINWALLET = 5;

  private static final int LAYOUT_FRAGMENTMYCOINWALLETTRANSACTIONDETAIL = 6;

  private static final int LAYOUT_LAYOUTCOINERROR = 7;

  /**
   * Sized for the seven entries put below; keys are R.layout ids and values are the local
   * constants above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_coin_collapse_toolbar, LAYOUT_CUSTOMCOINCOLLAPSETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_coin_detail_toolbar, LAYOUT_CUSTOMCOINDETAILTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_coin_toolbar, LAYOUT_CUSTOMCOINTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_coin_transaction_toolbar, LAYOUT_CUSTOMCOINTRANSACTIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coin_wallet, LAYOUT_FRAGMENTMYCOINWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_coin_wallet_transaction_detail, LAYOUT_FRAGMENTMYCOINWALLETTRANSACTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_coin_error, LAYOUT_LAYOUTCOINERROR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout id that is not in the table gives 0, fails the check below and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Every registered layout needs a tag on its root view; a null tag throws before any tag
      // string is compared.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string: for example layout_coin_error maps to 7, so a
      // view tagged layout/layout_coin_error_0 gets a LayoutCoinErrorBindingImpl, while any other
      // tag throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMCOINCOLLAPSETOOLBAR: {
          if ("layout/custom_coin_collapse_toolbar_0".equals(tag)) {
            return new CoinDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_coin_collapse_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOINDETAILTOOLBAR: {
          if ("layout/custom_coin_detail_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_coin_detail_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOINTOOLBAR: {
          if ("layout/custom_coin_toolbar_0".equals(tag)) {
            return new ToolbarNormalTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_coin_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMCOINTRANSACTIONTOOLBAR: {
          if ("layout/custom_coin_transaction_toolbar_0".equals(tag)) {
            return new CoinTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_coin_transaction_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOINWALLET: {
          if ("layout/fragment_my_coin_wallet_0".equals(tag)) {
            return new CoinTransactionListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coin_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOINWALLETTRANSACTIONDETAIL: {
          if ("layout/fragment_my_coin_wallet_transaction_detail_0".equals(tag)) {
            return new CoinDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_coin_wallet_transaction_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOINERROR: {
          if ("layout/layout_coin_error_0".equals(tag)) {
            return new LayoutCoinErrorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_coin_error is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from the table, since each registered id either returns
    // or throws in its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The multi-view form reads only views[0], and after the tag check it returns null for every
    // layout, registered or not.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Gives 0 for a null tag or for one missing from InnerLayoutIdLookup, so unknown tags never
    // throw here.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id with no entry, since SparseArray.get gives null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new empty list on each call, because this mapper lists no other mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Insertion order does not matter here because SparseArray keeps its keys sorted.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(4, "textTapToRetry");
      sKeys.put(1, "dialogModel");
      sKeys.put(7340032, "viewModel");
      sKeys.put(5, "type");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Each tag string names the same layout as the case in getDataBinder that accepts it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/custom_coin_collapse_toolbar_0", R.layout.custom_coin_collapse_toolbar);
      sKeys.put("layout/custom_coin_detail_toolbar_0", R.layout.custom_coin_detail_toolbar);
      sKeys.put("layout/custom_coin_toolbar_0", R.layout.custom_coin_toolbar);
      sKeys.put("layout/custom_coin_transaction_toolbar_0", R.layout.custom_coin_transaction_toolbar);
      sKeys.put("layout/fragment_my_coin_wallet_0", R.layout.fragment_my_coin_wallet);
      sKeys.put("layout/fragment_my_coin_wallet_transaction_detail_0", R.layout.fragment_my_coin_wallet_transaction_detail);
      sKeys.put("layout/layout_coin_error_0", R.layout.layout_coin_error);
    }
  }
}
