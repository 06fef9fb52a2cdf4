/*
 * Holds the tip receipt screen's constraint layout and the bindings of four included layouts
 * (header, payment, shop total and summary), together with the TipDetailViewModel they display.
 * The static inflate methods create an instance from R.layout.fragment_tip_receipt, and a subclass
 * supplies the fields and implements setModel. The payment and shop fields have the types that
 * TipReceiptPaymentBindingImpl and TipReceiptShopBindingImpl extend.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipDetailViewModel;
import th.in.robinhood.pelnerix.R;

public abstract class FragmentTipReceiptBinding extends ViewDataBinding {
    @NonNull
    public final TipReceiptDetailBindingBase tipHeaderBinding;
    @NonNull
    public final ItemHelpSelectPaymentBindingBase tipReceiptPaymentBinding;
    @NonNull
    public final ItemTipReceiptTotalBinding tipReceiptShopBinding;
    @NonNull
    public final ItemTipSummaryBinding tipSummaryBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Set by the subclass's setModel; null until then.
     */
    protected TipDetailViewModel model;

    /**
     * Every field is final and set once here from the subclass's mapped views; several share a
     * type, so argument order decides which binding lands in which field.
     */
    protected FragmentTipReceiptBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TipReceiptDetailBindingBase tipHeaderBinding,
        ItemHelpSelectPaymentBindingBase tipReceiptPaymentBinding,
        ItemTipReceiptTotalBinding tipReceiptShopBinding, ItemTipSummaryBinding tipSummaryBinding,
        ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipHeaderBinding = tipHeaderBinding;
        this.tipReceiptPaymentBinding = tipReceiptPaymentBinding;
        this.tipReceiptShopBinding = tipReceiptShopBinding;
        this.tipSummaryBinding = tipSummaryBinding;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations decide whether the model is passed on to the four included bindings.
     */
    public abstract void setModel(TipDetailViewModel model);

    @NonNull
    public static FragmentTipReceiptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTipReceiptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding class created for R.layout.fragment_tip_receipt
        // extends this type; otherwise it throws ClassCastException.
        return (FragmentTipReceiptBinding)inflateInternal(inflater, R.layout.fragment_tip_receipt, root, attachToRoot, bindingComponent);
    }
}
