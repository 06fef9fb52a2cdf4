/*
 * Keeps final references to the special-discount summary section's views, plus a view model slot.
 * The views are five ConstraintLayout groups, an icon, plain and gradient text views, and a
 * divider. A subclass supplies the found views through the protected constructor and implements
 * setViewModel. getViewModel returns whatever model was last stored.
 */
package app.basket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class ItemBasketSummarySpecialDiscountMartBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setViewModel stores a model.
     */
    protected BasketMartViewModel mViewModel;
    @NonNull
    public final ConstraintLayout clDeliveryPromo;
    @NonNull
    public final ConstraintLayout discountLayout;
    @NonNull
    public final ConstraintLayout clSpecialDiscount;
    @NonNull
    public final ConstraintLayout clPromoCode;
    @NonNull
    public final ConstraintLayout couponLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView tvDeliveryPrice;
    @NonNull
    public final TextView tvDiscountAmount;
    @NonNull
    public final CustomGradientTextView tvPrice;
    @NonNull
    public final CustomGradientTextView tvPromoCode;
    @NonNull
    public final CustomGradientTextView totalValue;
    @NonNull
    public final TextView tvSmallOrderFee;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final CustomGradientTextView tvSpecialDiscount;
    @NonNull
    public final CustomGradientTextView tvSpecialDiscountTitle;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final View dividerView;
    protected ItemBasketSummarySpecialDiscountMartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clDeliveryPromo
        , ConstraintLayout discountLayout
        , ConstraintLayout clSpecialDiscount
        , ConstraintLayout clPromoCode
        , ConstraintLayout couponLayout
        , ImageView iconView
        , TextView titleView
        , TextView tvDeliveryPrice
        , TextView tvDiscountAmount
        , CustomGradientTextView tvPrice
        , CustomGradientTextView tvPromoCode
        , CustomGradientTextView totalValue
        , TextView tvSmallOrderFee
        , TextView noteView
        , CustomGradientTextView tvSpecialDiscount
        , CustomGradientTextView tvSpecialDiscountTitle
        , TextView badgeView
        , View dividerView
        ) {
        // _localFieldCount reserves that many observable slots in ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.clDeliveryPromo = clDeliveryPromo;
        this.discountLayout = discountLayout;
        this.clSpecialDiscount = clSpecialDiscount;
        this.clPromoCode = clPromoCode;
        this.couponLayout = couponLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvPrice = tvPrice;
        this.tvPromoCode = tvPromoCode;
        this.totalValue = totalValue;
        this.tvSmallOrderFee = tvSmallOrderFee;
        this.noteView = noteView;
        this.tvSpecialDiscount = tvSpecialDiscount;
        this.tvSpecialDiscountTitle = tvSpecialDiscountTitle;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
    }
    public abstract void setViewModel(@Nullable BasketMartViewModel ViewModel);

    /**
     * Returns the stored reference, which may be null.
     */
    @Nullable
    public BasketMartViewModel getViewModel() {
        return mViewModel;
    }
}
