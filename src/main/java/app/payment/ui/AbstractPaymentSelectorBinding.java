/*
 * Base for an e-wallet payment row bound to an EWalletDisplay model. It holds final references to
 * a root container, three card containers, a name text, a default-payment text and an icon. A
 * subclass supplies the located views to the constructor. It also implements setViewModel, which
 * stores the model in mViewModel and schedules a rebind.
 */
package app.payment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractPaymentSelectorBinding extends ViewDataBinding {

    /**
     * Model read by the subclass's binding pass. If it is null, every derived flag stays false and
     * the wallet name stays null.
     */
    protected app.basket.response.EWalletDisplay mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVisaCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMasterCard;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutJcbCard;
    @NonNull
    public final TextView tvPaymentName;
    @NonNull
    public final ImageView ivPaymentIcon;
    @NonNull
    public final TextView tvDefaultPayment;

    protected AbstractPaymentSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        , androidx.constraintlayout.widget.ConstraintLayout layoutVisaCard
        , androidx.constraintlayout.widget.ConstraintLayout layoutMasterCard
        , androidx.constraintlayout.widget.ConstraintLayout layoutJcbCard
        , TextView tvPaymentName
        , ImageView ivPaymentIcon
        , TextView tvDefaultPayment
    ) {
        // Must run before the view fields are assigned, since the language requires the superclass
        // call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.layoutVisaCard = layoutVisaCard;
        this.layoutMasterCard = layoutMasterCard;
        this.layoutJcbCard = layoutJcbCard;
        this.tvPaymentName = tvPaymentName;
        this.ivPaymentIcon = ivPaymentIcon;
        this.tvDefaultPayment = tvDefaultPayment;
    }
    /**
     * PaymentSelectorBinding implements this by writing mViewModel and marking bit 0x1.
     */
    public abstract void setViewModel(app.basket.response.EWalletDisplay ViewModel);
}
