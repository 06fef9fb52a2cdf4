/*
 * Abstract data-binding base that keeps two views of an order-summary layout as public final
 * fields: an add-item CustomGradientTextView and a summary TextView. The subclass constructor
 * assigns both once.
 */
package app.basket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class OrderSummaryBindingBase extends ViewDataBinding {
  @NonNull
  public final CustomGradientTextView addItem;

  @NonNull
  public final TextView orderSummary;

  protected OrderSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGradientTextView addItem, TextView orderSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItem = addItem;
    this.orderSummary = orderSummary;
  }
}
