/*
 * Binds the item_payment_help layout and exposes its single gradient text view as tvHelp. Its
 * static inflate methods create the binding from that layout id through
 * ViewDataBinding.inflateInternal and cast the result to this type.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.payment.R;

public abstract class AbstractPaymentHelpBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and never reassigned.
     */
    @NonNull
    public final CustomGradientTextView tvHelp;

    protected AbstractPaymentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CustomGradientTextView tvHelp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHelp = tvHelp;
    }
    @NonNull
    public static AbstractPaymentHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A ClassCastException is thrown if the binding created for item_payment_help is not this
     * type.
     */
    @Deprecated
    @NonNull
    public static AbstractPaymentHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AbstractPaymentHelpBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_help, root, attachToRoot, component);
    }
}
