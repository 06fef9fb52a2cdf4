/*
 * Holds the four views of an order detail layout as public final fields, plus the OrderViewModel
 * last given to setViewModel. A subclass supplies the views through the constructor and implements
 * setViewModel to push model data into them.
 */
package app.order.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class ActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lyAddressIcon;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final CustomGradientTextView statusText;

  /**
   * Null until setViewModel runs; subclasses read it during their binding pass.
   */
  protected OrderViewModel viewModel;

  protected ActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lyAddressIcon, TextView primaryText, TextView secondaryText,
      CustomGradientTextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lyAddressIcon = lyAddressIcon;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.statusText = statusText;
  }

  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
