/*
 * Base for a saved-card row that is bound from two inputs: a CardDetailDisplay model and a Boolean
 * isDefault flag. It holds final references to the row's containers, its two text views and its
 * brand icon. A subclass implements one setter for each input. In PaymentTypeBinding each setter
 * records its own change bit, so a pass refreshes only the views that depend on the input that
 * changed.
 */
package app.payment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPaymentTypeBinding extends ViewDataBinding {

    /**
     * Card model. Its selected state, nickname, card type and card mask feed the row's views.
     */
    protected app.basket.response.CardDetailDisplay mViewModel;
    /**
     * Boxed so it can be null. The binding pass unboxes it with safeUnbox, which turns null into
     * false.
     */
    protected java.lang.Boolean mIsDefault;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutDefault;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutAction;
    @NonNull
    public final TextView tvPaymentName;
    @NonNull
    public final ImageView ivPaymentIcon;
    @NonNull
    public final TextView tvDefaultPayment;

    protected AbstractPaymentTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , androidx.constraintlayout.widget.ConstraintLayout layoutCard
        , androidx.constraintlayout.widget.ConstraintLayout layoutDefault
        , androidx.constraintlayout.widget.ConstraintLayout layoutAction
        , TextView tvPaymentName
        , ImageView ivPaymentIcon
        , TextView tvDefaultPayment
    ) {
        // The superclass call must come before the final view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutCard = layoutCard;
        this.layoutDefault = layoutDefault;
        this.layoutAction = layoutAction;
        this.tvPaymentName = tvPaymentName;
        this.ivPaymentIcon = ivPaymentIcon;
        this.tvDefaultPayment = tvDefaultPayment;
    }
    public abstract void setViewModel(app.basket.response.CardDetailDisplay ViewModel);
    /**
     * Accepts null, which later binds as false.
     */
    public abstract void setIsDefault(java.lang.Boolean IsDefault);
}
