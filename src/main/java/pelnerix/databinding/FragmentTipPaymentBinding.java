/*
 * Holds references to the tip payment layout's views: a pay button, a payment container frame, a
 * constraint layout and three bindings of included layouts, plus the view model a subclass binds
 * to them. The static inflate methods build an instance from R.layout.fragment_tip_payment.
 * TipDetailsBindingImpl extends this class, supplies every field through the constructor and
 * implements setModel.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipPaymentViewModel;
import th.in.robinhood.pelnerix.R;

public abstract class FragmentTipPaymentBinding extends ViewDataBinding {
    @NonNull
    public final Button payButton;
    @NonNull
    public final FrameLayout paymentContainer;
    @NonNull
    public final MenuSectionBindingBase tipDetailsBinding;
    @NonNull
    public final CardHeaderBaseBinding tipHeaderBinding;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ItemTipTotalDetailsBinding tipTotalBinding;
    /**
     * Set by the subclass's setModel and null until that is called; executeBindings in the
     * subclass hands this value on to two included bindings.
     */
    protected TipPaymentViewModel model;

    /**
     * Every field is final, so each view reference is fixed here once and for all;
     * _localFieldCount tells the base class how many observable slots the subclass may register.
     */
    protected FragmentTipPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button payButton, FrameLayout paymentContainer, MenuSectionBindingBase tipDetailsBinding,
        CardHeaderBaseBinding tipHeaderBinding, ConstraintLayout rootLayout,
        ItemTipTotalDetailsBinding tipTotalBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.payButton = payButton;
        this.paymentContainer = paymentContainer;
        this.tipDetailsBinding = tipDetailsBinding;
        this.tipHeaderBinding = tipHeaderBinding;
        this.rootLayout = rootLayout;
        this.tipTotalBinding = tipTotalBinding;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind; the views see the new
     * values only when bindings next execute.
     */
    public abstract void setModel(TipPaymentViewModel model);

    @NonNull
    public static FragmentTipPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTipPaymentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding class created for this layout extends this type;
        // otherwise it throws ClassCastException.
        return (FragmentTipPaymentBinding)inflateInternal(inflater, R.layout.fragment_tip_payment, root, attachToRoot, bindingComponent);
    }
}
