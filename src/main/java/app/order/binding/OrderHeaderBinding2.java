/*
 * Declares the views of an order header layout, a gradient text and a title, as public final
 * fields, plus the OrderViewModel a subclass binds from. setViewModel is left abstract for the
 * concrete binding to store the model and schedule a rebind.
 */
package app.order.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class OrderHeaderBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomGradientTextView gradientText;

  @NonNull
  public final TextView headerTitle;

  protected OrderViewModel viewModel;

  protected OrderHeaderBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGradientTextView gradientText, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gradientText = gradientText;
    this.headerTitle = headerTitle;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
