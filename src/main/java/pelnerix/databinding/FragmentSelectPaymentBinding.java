/*
 * Declares the data-binding class for fragment_select_payment. It exposes the root LinearLayout,
 * the bindings of three included layouts, and a PaymentMethodViewModel slot that subclasses fill
 * through setViewModel. The static inflate methods go through ViewDataBinding.inflateInternal.
 * inflateInternal returns the concrete binding for the layout, which the cast assumes is a
 * subclass of this type.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.pelnerix.R;
import app.di.factories.PaymentMethodViewModel;

public abstract class FragmentSelectPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final GradientTextBaseBinding headerBinding;
  @NonNull
  public final RatingTippingBinding selectedPaymentDetailsBinding;
  @NonNull
  public final PaymentMethodBaseBinding helpBinding;
  /**
   * Written only by the subclass setViewModel. It is read when bindings run, so a change here
   * shows up only after the next rebind.
   */
  protected PaymentMethodViewModel viewModel;
  protected FragmentSelectPaymentBinding(Object bindingComponent, View root,
      int localFieldCount, LinearLayout rootLayout, GradientTextBaseBinding headerBinding,
      RatingTippingBinding selectedPaymentDetailsBinding, PaymentMethodBaseBinding helpBinding) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.selectedPaymentDetailsBinding = selectedPaymentDetailsBinding;
    this.helpBinding = helpBinding;
  }

  public abstract void setViewModel(@Nullable PaymentMethodViewModel viewModel);

  @NonNull
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and attach flag straight to inflateInternal. Attachment to root is
    // therefore handled by the data-binding library, not by hand as in the plain view bindings.
    return (FragmentSelectPaymentBinding) inflateInternal(inflater, R.layout.fragment_select_payment, root, attachToRoot, component);
  }
}
