/*
 * Declares the abstract binding for the select-payment help item. It holds the icon, title, body
 * and action views and a TipDetailViewModel slot. A subclass stores the model through setViewModel
 * and later uses it to fill the views.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipDetailViewModel;

public abstract class ItemHelpSelectPaymentBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView bodyView;
  @NonNull
  public final TextView actionView;
  /**
   * Protected so a subclass can read it when bindings run. It is null until setViewModel is
   * called.
   */
  protected TipDetailViewModel viewModel;
  protected ItemHelpSelectPaymentBindingBase(Object bindingComponent, View root,
      int localFieldCount, ImageView iconView, TextView titleView, TextView bodyView,
      TextView actionView) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.bodyView = bodyView;
    this.actionView = actionView;
  }

  /**
   * Each subclass must store the model and schedule a rebind. A null model is allowed.
   */
  public abstract void setViewModel(@Nullable TipDetailViewModel viewModel);
}
