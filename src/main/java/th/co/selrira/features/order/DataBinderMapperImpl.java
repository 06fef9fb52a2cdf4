/*
 * Resolves data binding objects for this module's order-detail layouts. getDataBinder turns an
 * R.layout id into an internal index through layoutIds, reads the root view's tag and, when it
 * equals the expected "layout/<name>_0" string for that index, builds the matching binding class.
 * LayoutTagMap runs the other way, from tag string back to R.layout id, for getLayoutId, and
 * BindingNames turns variable ids into names. The three tables are filled once in static
 * initializers and only read afterwards, so the indices 1 to 19 must stay in step with the switch
 * cases and the tag strings.
 */
package th.co.selrira.features.order;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.order.binding.ChatEntryDetailBinding;
import app.order.binding.CoinRefundBinding;
import app.order.binding.HeaderTitleBinding;
import app.order.binding.LogisticsSummaryBinding;
import app.order.binding.MartCostSummaryBinding;
import app.order.binding.OrderDetailBinding;
import app.order.binding.OrderDetailSectionBinding;
import app.order.binding.OrderHeaderBinding;
import app.order.binding.OrderHeaderBindingImpl;
import app.order.binding.OrderPaymentSummaryBinding;
import app.order.binding.OrderPriceDetailBindingImpl;
import app.order.binding.OrderPriceDetailWithGradientBindingImpl;
import app.order.binding.OrderTrackingDetailBinding;
import app.order.binding.WalletCardBinding;
import app.order.binding.WalletSummaryBinding;
import app.order.binding.ActivityDetailBindingImpl;
import app.order.binding.BasketOrderBindingImpl;
import app.order.binding.TipTotalBindingImpl;

import th.in.robinhood.order.R;

/**
 * Every method reads only the static tables below and keeps no per-instance state, so all
 * instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the switch indices 1 to 19. A missing key reads
   * as 0, which getDataBinder treats as a layout not handled here.
   */
  private static final SparseIntArray layoutIds;

  static {
    // 19 is the initial capacity and equals the number of entries put below. Adding a layout means
    // adding an index here, a case in getDataBinder and a tag in LayoutTagMap.
    layoutIds = new SparseIntArray(19);
    layoutIds.put(R.layout.fragment_my_order_detail_mart, 1);
    layoutIds.put(R.layout.item_my_order_detail_address_mart, 2);
    layoutIds.put(R.layout.item_my_order_detail_coin_refund, 3);
    layoutIds.put(R.layout.item_my_order_detail_driver_header_mart, 4);
    layoutIds.put(R.layout.item_my_order_detail_driver_mart, 5);
    layoutIds.put(R.layout.item_my_order_detail_header_mart, 6);
    layoutIds.put(R.layout.item_my_order_detail_mart_address, 7);
    layoutIds.put(R.layout.item_my_order_detail_order_list_mart, 8);
    layoutIds.put(R.layout.item_my_order_detail_order_mart, 9);
    layoutIds.put(R.layout.item_my_order_detail_order_rejected_mart, 10);
    layoutIds.put(R.layout.item_my_order_detail_order_summary_normal_mart, 11);
    layoutIds.put(R.layout.item_my_order_detail_payment_header_mart, 12);
    layoutIds.put(R.layout.item_my_order_detail_purchase_mart, 13);
    layoutIds.put(R.layout.item_my_order_detail_reject_amount, 14);
    layoutIds.put(R.layout.item_my_order_detail_summary_special_discount_mart, 15);
    layoutIds.put(R.layout.item_my_order_detail_tip_payment_mart, 16);
    layoutIds.put(R.layout.item_my_order_detail_total_summary_mart, 17);
    layoutIds.put(R.layout.item_my_order_detail_tracking_header_mart, 18);
    layoutIds.put(R.layout.item_tip_payment_total_mart, 19);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new empty list on each call, so this mapper names no other mappers to consult.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Returns null for ids absent from BindingNames, e.g. 2 or 3, while 8192000 yields "model".
    return BindingNames.bindingNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.item_my_order_detail_coin_refund yields 3 and leads to CoinRefundBinding.
    // An unknown layout yields 0 and falls straight through to the null return.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // The tag carries the layout name and suffix that each case compares against, so an untagged
      // root view cannot be matched and is rejected before the switch.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(id) {
        case  1: {
          // equals is called on the literal, so a tag of any other type fails the match and
          // reaches the exception below instead of causing a ClassCastException.
          if ("layout/fragment_my_order_detail_mart_0".equals(tag)) {
            return new app.order.binding.MyOrderDetailMartBinding2(bindingComponent, view);
          }
          // A tag naming another layout, or carrying a suffix other than _0, ends in this
          // exception rather than a null return, and the message includes the tag actually
          // received.
          throw new IllegalArgumentException("The tag for fragment_my_order_detail_mart is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_my_order_detail_address_mart_0".equals(tag)) {
            return new OrderDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_address_mart is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_my_order_detail_coin_refund_0".equals(tag)) {
            return new CoinRefundBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_coin_refund is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_my_order_detail_driver_header_mart_0".equals(tag)) {
            return new HeaderTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_driver_header_mart is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_my_order_detail_driver_mart_0".equals(tag)) {
            return new ChatEntryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_driver_mart is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_my_order_detail_header_mart_0".equals(tag)) {
            // Case 6 builds OrderHeaderBindingImpl while case 12 builds OrderHeaderBinding, which
            // is a separately imported class, so the two must not be swapped when editing.
            return new OrderHeaderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_header_mart is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_my_order_detail_mart_address_0".equals(tag)) {
            return new ActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_mart_address is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_my_order_detail_order_list_mart_0".equals(tag)) {
            return new BasketOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_order_list_mart is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_my_order_detail_order_mart_0".equals(tag)) {
            // Cases 9 and 10 likewise use two different price-detail classes: the gradient one for
            // the order layout and the plain one for the rejected-order layout.
            return new OrderPriceDetailWithGradientBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_order_mart is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_my_order_detail_order_rejected_mart_0".equals(tag)) {
            return new OrderPriceDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_order_rejected_mart is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_my_order_detail_order_summary_normal_mart_0".equals(tag)) {
            return new OrderDetailSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_order_summary_normal_mart is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_my_order_detail_payment_header_mart_0".equals(tag)) {
            return new OrderHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_payment_header_mart is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_my_order_detail_purchase_mart_0".equals(tag)) {
            return new WalletCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_purchase_mart is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_my_order_detail_reject_amount_0".equals(tag)) {
            return new MartCostSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_reject_amount is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_my_order_detail_summary_special_discount_mart_0".equals(tag)) {
            return new LogisticsSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_summary_special_discount_mart is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/item_my_order_detail_tip_payment_mart_0".equals(tag)) {
            return new WalletSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_tip_payment_mart is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_my_order_detail_total_summary_mart_0".equals(tag)) {
            return new OrderPaymentSummaryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_total_summary_mart is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/item_my_order_detail_tracking_header_mart_0".equals(tag)) {
            return new OrderTrackingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_my_order_detail_tracking_header_mart is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/item_tip_payment_total_mart_0".equals(tag)) {
            return new TipTotalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tip_payment_total_mart is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, since every index from 1 to 19 either
    // returns a binding or throws inside its case.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag, so callers cannot tell the two
    // apart.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the switch checks: "layout/item_tip_payment_total_mart_0" gives
    // R.layout.item_tip_payment_total_mart, and any other string gives 0 through the null check.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Null or empty arrays give null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unlike the single-view overload, this path only checks the first view's tag for a mapped
    // layout, then returns null for every input, tagged or not.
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
    /**
     * Holds the same 19 layouts as layoutIds, keyed by the exact tag strings the switch in
     * getDataBinder expects.
     */
    final static HashMap<String, Integer> tagToLayoutId = new HashMap<>(19);
    static {
      tagToLayoutId.put("layout/fragment_my_order_detail_mart_0", R.layout.fragment_my_order_detail_mart);
      tagToLayoutId.put("layout/item_my_order_detail_address_mart_0", R.layout.item_my_order_detail_address_mart);
      tagToLayoutId.put("layout/item_my_order_detail_coin_refund_0", R.layout.item_my_order_detail_coin_refund);
      tagToLayoutId.put("layout/item_my_order_detail_driver_header_mart_0", R.layout.item_my_order_detail_driver_header_mart);
      tagToLayoutId.put("layout/item_my_order_detail_driver_mart_0", R.layout.item_my_order_detail_driver_mart);
      tagToLayoutId.put("layout/item_my_order_detail_header_mart_0", R.layout.item_my_order_detail_header_mart);
      tagToLayoutId.put("layout/item_my_order_detail_mart_address_0", R.layout.item_my_order_detail_mart_address);
      tagToLayoutId.put("layout/item_my_order_detail_order_list_mart_0", R.layout.item_my_order_detail_order_list_mart);
      tagToLayoutId.put("layout/item_my_order_detail_order_mart_0", R.layout.item_my_order_detail_order_mart);
      tagToLayoutId.put("layout/item_my_order_detail_order_rejected_mart_0", R.layout.item_my_order_detail_order_rejected_mart);
      tagToLayoutId.put("layout/item_my_order_detail_order_summary_normal_mart_0", R.layout.item_my_order_detail_order_summary_normal_mart);
      tagToLayoutId.put("layout/item_my_order_detail_payment_header_mart_0", R.layout.item_my_order_detail_payment_header_mart);
      tagToLayoutId.put("layout/item_my_order_detail_purchase_mart_0", R.layout.item_my_order_detail_purchase_mart);
      tagToLayoutId.put("layout/item_my_order_detail_reject_amount_0", R.layout.item_my_order_detail_reject_amount);
      tagToLayoutId.put("layout/item_my_order_detail_summary_special_discount_mart_0", R.layout.item_my_order_detail_summary_special_discount_mart);
      tagToLayoutId.put("layout/item_my_order_detail_tip_payment_mart_0", R.layout.item_my_order_detail_tip_payment_mart);
      tagToLayoutId.put("layout/item_my_order_detail_total_summary_mart_0", R.layout.item_my_order_detail_total_summary_mart);
      tagToLayoutId.put("layout/item_my_order_detail_tracking_header_mart_0", R.layout.item_my_order_detail_tracking_header_mart);
      tagToLayoutId.put("layout/item_tip_payment_total_mart_0", R.layout.item_tip_payment_total_mart);
    }
  }

  private static class BindingNames {
    /**
     * 6 is the initial capacity, matching the six names put below.
     */
    final static SparseArray<String> bindingNames = new SparseArray<>(6);
    static {
      bindingNames.put(0, "_all");
      bindingNames.put(1, "dialogModel");
      // Keys are not contiguous: 0, 1, 4 and 5 sit beside 8192000 and 8192001, which SparseArray
      // stores without allocating the range between them.
      bindingNames.put(8192000, "model");
      bindingNames.put(4, "textTapToRetry");
      bindingNames.put(5, "type");
      bindingNames.put(8192001, "viewModel");
    }
  }
}
