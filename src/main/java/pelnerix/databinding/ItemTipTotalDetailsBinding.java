/*
 * Holds the amount and total gradient text views of the tip total row, plus the
 * TipPaymentViewModel for them. TipDetailsBindingImpl includes it as tipTotalBinding and passes on
 * its own model whenever that model or an invalidate-all request is pending.
 */
package pelnerix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipPaymentViewModel;
import th.co.selrira.view.custom.CustomGradientTextView;

public abstract class ItemTipTotalDetailsBinding extends ViewDataBinding {
    @NonNull
    public final CustomGradientTextView amountText;
    @NonNull
    public final CustomGradientTextView totalText;
    protected TipPaymentViewModel model;

    protected ItemTipTotalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CustomGradientTextView amountText, CustomGradientTextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.totalText = totalText;
    }

    public abstract void setModel(TipPaymentViewModel model);
}
