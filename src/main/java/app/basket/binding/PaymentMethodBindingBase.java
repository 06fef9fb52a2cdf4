/*
 * Abstract data-binding base for a payment-method layout. It holds a choose-method button, a value
 * TextView and a label TextView as public final fields. It also holds a protected
 * BasketMartViewModel that subclasses store through setViewModel and read during binding.
 */
package app.basket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class PaymentMethodBindingBase extends ViewDataBinding {
  protected BasketMartViewModel viewModel;

  @NonNull
  public final CustomGradientTextView chooseMethodButton;

  @NonNull
  public final TextView paymentMethodValue;

  @NonNull
  public final TextView paymentMethodLabel;

  protected PaymentMethodBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGradientTextView chooseMethodButton, TextView paymentMethodValue,
      TextView paymentMethodLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseMethodButton = chooseMethodButton;
    this.paymentMethodValue = paymentMethodValue;
    this.paymentMethodLabel = paymentMethodLabel;
  }

  /**
   * PaymentMethodBindingImpl2 stores the model here, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(BasketMartViewModel viewModel);
}
