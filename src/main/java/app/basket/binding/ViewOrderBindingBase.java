/*
 * Abstract data-binding base for a view-order layout. It holds an address container, an order
 * title, an address TextView and a view-order-list button as public final fields. It also holds
 * the protected BasketMartViewModel that subclasses read while binding.
 */
package app.basket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class ViewOrderBindingBase extends ViewDataBinding {
  protected BasketMartViewModel viewModel;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final TextView orderTitle;

  @NonNull
  public final TextView address;

  @NonNull
  public final CustomGradientTextView viewOrderList;

  protected ViewOrderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLayout, TextView orderTitle, TextView address,
      CustomGradientTextView viewOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLayout = addressLayout;
    this.orderTitle = orderTitle;
    this.address = address;
    this.viewOrderList = viewOrderList;
  }

  /**
   * ViewOrderBindingImpl stores the model here, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(BasketMartViewModel viewModel);
}
