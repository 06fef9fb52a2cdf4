package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Inflated binding class for {@code R.layout.item_payment_underline}.
 */
public abstract class ItemPaymentUnderlineBinding extends ViewDataBinding {

    /**
     * Top-level ConstraintLayout of item_payment_underline. It is the only view this binding
     * exposes.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * localFieldCount is how many observables the subclass tracks. The shown subclass passes 0.
     */
    protected ItemPaymentUnderlineBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.root = rootLayout;
    }

    /**
     * Inflate view and obtain an instance of the binding. Uses the default DataBindingComponent from {@link androidx.databinding.DataBindingUtil#getDefaultComponent()}.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root An optional view to be the parent of the generated hierarchy (if attachToRoot is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToRoot is false.)
     *
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If false, root is only used to create the correct subclass of LayoutParams for the root view in the XML.
     * @return The binding.
     */
    @NonNull
    public static ItemPaymentUnderlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so both overloads inflate the same layout the same way.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate view and obtain an instance of the binding.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root An optional view to be the parent of the generated hierarchy (if attachToRoot is true), or else simply an object that provides a set of LayoutParams values for root of the returned hierarchy (if attachToRoot is false.)
     *
     * @param attachToRoot Whether the inflated hierarchy should be attached to the root parameter? If false, root is only used to create the correct subclass of LayoutParams for the root view in the XML.
     * @param bindingComponent The DataBindingComponent to use for databinding, which can be null.
     * @return The binding.
     */
    @NonNull
    @Deprecated
    public static ItemPaymentUnderlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds only while item_payment_underline is a data-binding layout whose
        // generated binding extends this class.
        return (ItemPaymentUnderlineBinding)ViewDataBinding.inflateInternal(inflater, th.in.robinhood.payment.R.layout.item_payment_underline, root, attachToRoot, bindingComponent);
    }
}
