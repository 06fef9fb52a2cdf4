/*
 * Base for a mobile-banking payment row bound to a MobileBankingDisplay model. It keeps final
 * references to the row's containers, its text views and its two images, and holds the model in
 * mViewModel. A subclass passes the views it has located into the constructor. It must also
 * implement setViewModel, which in PaymentCardBinding stores the model, flags it as changed and
 * schedules a binding pass.
 */
package app.payment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPaymentCardBinding extends ViewDataBinding {

    /**
     * Model read during each binding pass. It may be null; PaymentCardBinding then binds false for
     * every flag and null for the name.
     */
    protected app.basket.response.MobileBankingDisplay mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDefaultPayment;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutSelected;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAction;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCard;
    @NonNull
    public final TextView tvDefaultPayment;
    @NonNull
    public final ImageView ivPointX;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvPaymentName;

    protected AbstractPaymentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutContainer
        , androidx.constraintlayout.widget.ConstraintLayout layoutDefaultPayment
        , androidx.constraintlayout.widget.ConstraintLayout layoutSelected
        , androidx.constraintlayout.widget.ConstraintLayout layoutAction
        , androidx.constraintlayout.widget.ConstraintLayout layoutCard
        , TextView tvDefaultPayment
        , ImageView ivPointX
        , ImageView ivIcon
        , TextView tvPaymentName
    ) {
        // Runs first so that ViewDataBinding is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContainer = layoutContainer;
        this.layoutDefaultPayment = layoutDefaultPayment;
        this.layoutSelected = layoutSelected;
        this.layoutAction = layoutAction;
        this.layoutCard = layoutCard;
        this.tvDefaultPayment = tvDefaultPayment;
        this.ivPointX = ivPointX;
        this.ivIcon = ivIcon;
        this.tvPaymentName = tvPaymentName;
    }
    /**
     * Implementations must accept null, because a null model is a valid state that binds default
     * values.
     */
    public abstract void setViewModel(app.basket.response.MobileBankingDisplay ViewModel);
}
