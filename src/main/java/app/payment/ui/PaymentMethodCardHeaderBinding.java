/*
 * Gives typed access to the three views of the item_header_payment_method_card layout (a
 * container, an icon and a title) and inflates that layout through the data binding runtime. There
 * is no variable or observed state. A subclass supplies the views once in its constructor.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.payment.R;

public abstract class PaymentMethodCardHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView cardTitle;

  protected PaymentMethodCardHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ImageView cardIcon, TextView cardTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardIcon = cardIcon;
    this.cardTitle = cardTitle;
  }

  @NonNull
  public static PaymentMethodCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PaymentMethodCardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.item_header_payment_method_card, root, attachToRoot, component);
  }

}
