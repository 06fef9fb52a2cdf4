/*
 * Declares the two gradient text views of a tip total layout, an amount and a title, as public
 * final fields, together with the OrderViewModel a subclass binds from. setViewModel is abstract
 * and must store the model and request a rebind.
 */
package app.order.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import th.co.selrira.view.custom.CustomGradientTextView;

public abstract class TipTotalBinding extends ViewDataBinding {
  @NonNull
  public final CustomGradientTextView tipTotalAmount;

  @NonNull
  public final CustomGradientTextView tipTotalTitle;

  protected OrderViewModel viewModel;

  protected TipTotalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGradientTextView tipTotalAmount, CustomGradientTextView tipTotalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tipTotalAmount = tipTotalAmount;
    this.tipTotalTitle = tipTotalTitle;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
