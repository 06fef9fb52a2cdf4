/*
 * Declares the view references and the view model slot for the fragment_payment_edit layout, and
 * inflates that layout through the data binding runtime's inflateInternal. Subclasses receive the
 * views already resolved and must implement setViewModel. The viewModel field stays null until
 * that call.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.payment.R;
import addcard2.PaymentMethodsViewModel;

public abstract class PaymentEditBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView cardList;

  /**
   * This is protected so the implementation can read it in executeBindings. It stays null until
   * setViewModel runs.
   */
  protected PaymentMethodsViewModel viewModel;

  protected PaymentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView cardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardList = cardList;
  }

  public abstract void setViewModel(PaymentMethodsViewModel viewModel);

  @NonNull
  public static PaymentEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers without custom binding adapters can use this
    // overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentEditBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.fragment_payment_edit, root, attachToRoot, component);
  }

}
