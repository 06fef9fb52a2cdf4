/*
 * Declares the data-binding base for a payment-method block that holds card icon and logo images,
 * a card-mask text, a nickname input, containers and title and subtitle texts. The views are bound
 * to a BasketMartViewModel through the setViewModel that subclasses implement.
 */
package app.basket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;

import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditTextWithOutTitle;

public abstract class PaymentMethodBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cardIconView;

    @NonNull
    public final ImageView cardLogoView;

    @NonNull
    public final TextView cardMaskView;

    @NonNull
    public final LinearLayout maskContainer;

    /**
     * An outline edit-text from the common view library; subclasses place it by id rather than by
     * binding tag.
     */
    @NonNull
    public final CustomCommonOutlineEditTextWithOutTitle nicknameInput;

    @NonNull
    public final ConstraintLayout paymentContainer;

    /**
     * Distinct from the subclass's own layout root; the subclass passes a separate tagged
     * ConstraintLayout here.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final TextView titleView;

    /**
     * Null until setViewModel runs; subclasses read it on every binding pass.
     */
    protected BasketMartViewModel mViewModel;

    /**
     * Arguments arrive in an order unlike the fields; the subclass's constructor supplies views
     * from fixed bindings-array slots, so this order and that call must stay in step.
     */
    protected PaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CustomCommonOutlineEditTextWithOutTitle nicknameInput,
            ImageView cardIconView, ImageView cardLogoView, LinearLayout maskContainer,
            ConstraintLayout paymentContainer, TextView titleView, TextView subtitleView,
            TextView cardMaskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nicknameInput = nicknameInput;
        this.cardIconView = cardIconView;
        this.cardLogoView = cardLogoView;
        this.maskContainer = maskContainer;
        this.paymentContainer = paymentContainer;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.cardMaskView = cardMaskView;
    }

    public abstract void setViewModel(BasketMartViewModel viewModel);
}
