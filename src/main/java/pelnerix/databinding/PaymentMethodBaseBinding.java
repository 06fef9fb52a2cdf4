/*
 * Abstract data-binding base holding a custom gradient text view and a plain TextView. A concrete
 * binding passes both up through the constructor, gradient view first, along with the root and its
 * count of observed fields.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentMethodBaseBinding extends ViewDataBinding {

    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView choosePaymentMethod;
    @NonNull
    public final TextView paymentMethod;

    protected PaymentMethodBaseBinding(Object _internalDataBindingComponent, View root, int localFieldCount
        , th.co.selrira.common.view.custom.CustomGradientTextView choosePaymentMethod, TextView paymentMethod) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.choosePaymentMethod = choosePaymentMethod;
        this.paymentMethod = paymentMethod;
    }

}
