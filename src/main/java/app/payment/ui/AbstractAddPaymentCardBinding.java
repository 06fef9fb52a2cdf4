/*
 * Exposes the views of the item_payment_add_card layout as final fields: its containers, an
 * add-payment label and icon, and a row of card-brand icons. Two static inflate methods build the
 * binding from that layout. Unlike the other bindings in this package, it carries no model
 * variable, so it only gives access to views. Both inflate overloads end in
 * ViewDataBinding.inflateInternal with the layout id and cast the result to this type.
 */
package app.payment.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.payment.R;

public abstract class AbstractAddPaymentCardBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCardRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPaymentType;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAddPayment;
    @NonNull
    public final TextView etAddPayment;
    @NonNull
    public final ImageView ivAddPayment;
    @NonNull
    public final ImageView ivVisaIcon;
    @NonNull
    public final ImageView ivMasterCardIcon;
    @NonNull
    public final ImageView ivJcbIcon;
    @NonNull
    public final ImageView ivUnionPayIcon;
    @NonNull
    public final LinearLayout llIconList;

    protected AbstractAddPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutCardRoot
        , androidx.constraintlayout.widget.ConstraintLayout layoutPaymentType
        , androidx.constraintlayout.widget.ConstraintLayout layoutAddPayment
        , TextView etAddPayment
        , ImageView ivAddPayment
        , ImageView ivVisaIcon
        , ImageView ivMasterCardIcon
        , ImageView ivJcbIcon
        , ImageView ivUnionPayIcon
        , LinearLayout llIconList
    ) {
        // The superclass call must come before the final view fields are assigned. After that,
        // each field holds whatever view the subclass passed in that argument position.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCardRoot = layoutCardRoot;
        this.layoutPaymentType = layoutPaymentType;
        this.layoutAddPayment = layoutAddPayment;
        this.etAddPayment = etAddPayment;
        this.ivAddPayment = ivAddPayment;
        this.ivVisaIcon = ivVisaIcon;
        this.ivMasterCardIcon = ivMasterCardIcon;
        this.ivJcbIcon = ivJcbIcon;
        this.ivUnionPayIcon = ivUnionPayIcon;
        this.llIconList = llIconList;
    }
    @NonNull
    public static AbstractAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Convenience overload that supplies DataBindingUtil's default component, so a caller
        // needs only the inflater, parent and attach flag. It returns exactly what the
        // four-argument overload returns.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component argument is passed through unchanged. The cast succeeds only when the binding
     * created for item_payment_add_card is this type or a subclass; otherwise a ClassCastException
     * is thrown.
     */
    @Deprecated
    @NonNull
    public static AbstractAddPaymentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (AbstractAddPaymentCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_payment_add_card, root, attachToRoot, component);
    }
}
