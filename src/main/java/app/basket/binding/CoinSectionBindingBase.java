/*
 * Holds the view references and the view model for a coin section binding, leaving the binding
 * logic to a subclass. The subclass constructor takes the views out of its mapped binding array
 * and passes them here in a fixed order, and they stay final from then on. mViewModel starts null
 * and is written through setViewModel, which the subclass implements to store the model, mark its
 * dirty bit and request a rebind.
 */
package app.basket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class CoinSectionBindingBase extends ViewDataBinding {
  @Nullable
  protected BasketMartViewModel mViewModel;
  @NonNull
  public final ConstraintLayout rowLayout;
  @NonNull
  public final ConstraintLayout coinLayout;
  @NonNull
  public final ConstraintLayout rateLayout;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final SwitchCompat switchView;
  @NonNull
  public final CustomGradientTextView primaryText;
  @NonNull
  public final CustomGradientTextView secondaryText;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final CustomGradientTextView valueText;

  /**
   * _localFieldCount is the number of observable local fields the subclass tracks, and it is
   * passed unchanged to ViewDataBinding together with the binding component and root.
   */
  protected CoinSectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rowLayout, ConstraintLayout coinLayout, ConstraintLayout rateLayout,
      ImageView icon, SwitchCompat switchView, CustomGradientTextView primaryText,
      CustomGradientTextView secondaryText, TextView labelText,
      CustomGradientTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowLayout = rowLayout;
    this.coinLayout = coinLayout;
    this.rateLayout = rateLayout;
    this.icon = icon;
    this.switchView = switchView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  /**
   * Implementations store the model in mViewModel; reading it happens during the subclass's
   * executeBindings.
   */
  public abstract void setViewModel(@Nullable BasketMartViewModel viewModel);
}
