/*
 * Turns an inflated payment layout into its binding object. A static table maps each layout
 * resource id to a small index from 1 to 10, and getDataBinder switches on that index, checks the
 * root view's tag against the expected string and constructs the matching binding. The array
 * overload defers to the single-view one using the first view. No dependency mappers are returned,
 * BR ids get no names here, and tag-to-layout lookups always give 0.
 */
package th.co.selrira.features.payment;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.payment.ui.AddPaymentCardBinding;
import app.payment.ui.ItemPaymentUnderlineBindingImpl;
import app.payment.ui.PaymentCardBinding;
import app.payment.ui.PaymentCardListBindingImpl;
import app.payment.ui.PaymentHeaderBinding;
import app.payment.ui.PaymentHelpBinding;
import app.payment.ui.PaymentMethodBindingImpl;
import app.payment.ui.PaymentSelectorBinding;
import app.payment.ui.PaymentTypeBinding;
import app.payment.ui.PaymentTypeBindingImpl;
import th.in.robinhood.payment.R;

/**
 * The payment module's data-binding mapper (the generated one is not in the tree): the payment
 * screens' layouts and their list rows, by the "layout/<name>_0" tag on each root.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, which getDataBinder
   * treats as a layout not handled here.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    // Each index put here must match a case in the getDataBinder switch.
    layoutIds.put(R.layout.fragment_payment_method, 1);
    layoutIds.put(R.layout.item_payment_method_card, 2);
    layoutIds.put(R.layout.item_mobile_banking, 3);
    layoutIds.put(R.layout.item_payment_e_wallet, 4);
    layoutIds.put(R.layout.item_payment_add_card, 5);
    layoutIds.put(R.layout.item_payment_help, 6);
    layoutIds.put(R.layout.item_payment_underline, 7);
    layoutIds.put(R.layout.item_header_payment_method_card, 8);
    layoutIds.put(R.layout.fragment_payment_edit, 9);
    layoutIds.put(R.layout.item_payment_method_card_edit, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty, so no other module's mapper is reached through this one.
    return new ArrayList<DataBinderMapper>(0);
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_payment_help gives 6; a view tagged layout/item_payment_help_0
    // then gets a PaymentHelpBinding.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId == 0) {
      return null;
    }
    Object tag = view.getTag();
    // A known layout whose root has no tag cannot be matched, so this throws rather than returning
    // null.
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    switch (localizedLayoutId) {
      case 1: if ("layout/fragment_payment_method_0".equals(tag)) return new PaymentMethodBindingImpl(component, view); break;
      case 2: if ("layout/item_payment_method_card_0".equals(tag)) return new PaymentTypeBinding(component, view); break;
      case 3: if ("layout/item_mobile_banking_0".equals(tag)) return new PaymentCardBinding(component, view); break;
      case 4: if ("layout/item_payment_e_wallet_0".equals(tag)) return new PaymentSelectorBinding(component, view); break;
      case 5: if ("layout/item_payment_add_card_0".equals(tag)) return new AddPaymentCardBinding(component, view); break;
      case 6: if ("layout/item_payment_help_0".equals(tag)) return new PaymentHelpBinding(component, view); break;
      case 7: if ("layout/item_payment_underline_0".equals(tag)) return new ItemPaymentUnderlineBindingImpl(component, view); break;
      case 8: if ("layout/item_header_payment_method_card_0".equals(tag)) return new PaymentHeaderBinding(component, view); break;
      case 9: if ("layout/fragment_payment_edit_0".equals(tag)) return new PaymentCardListBindingImpl(component, view); break;
      // Only index 10 reaches the default, since 0 returned early and 1 to 9 have their own cases.
      default: if ("layout/item_payment_method_card_edit_0".equals(tag)) return new PaymentTypeBindingImpl(component, view); break;
    }
    // Reached when the index is known but the tag differs from the one expected for it, such as a
    // tag from another layout.
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null; otherwise only the first view is bound and any others are
    // ignored.
    return views == null || views.length == 0 ? null : getDataBinder(component, views[0], layoutId);
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }
}
