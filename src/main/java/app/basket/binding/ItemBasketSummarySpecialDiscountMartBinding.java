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

/**
 * Base binding for the special discount summary row. It holds the layout's views as non-null final
 * fields, assigned once in the constructor, plus the last view model set.
 */
public abstract class ItemBasketSummarySpecialDiscountMartBinding extends ViewDataBinding {
    protected BasketMartViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout discountLayout;
    @NonNull
    public final ConstraintLayout priceLayout;
    @NonNull
    public final ConstraintLayout totalLayout;
    @NonNull
    public final ConstraintLayout couponLayout;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView labelView;
    @NonNull
    public final CustomGradientTextView discountValue;
    @NonNull
    public final CustomGradientTextView priceValue;
    @NonNull
    public final CustomGradientTextView totalValue;
    @NonNull
    public final TextView infoView;
    @NonNull
    public final TextView noteView;
    @NonNull
    public final CustomGradientTextView amountValue;
    @NonNull
    public final CustomGradientTextView rateValue;
    @NonNull
    public final TextView badgeView;
    @NonNull
    public final View dividerView;
    /**
     * The argument order must match the subclass's slot casts. Parameters of the same type, such
     * as the five ConstraintLayouts, can be swapped without any cast failing.
     */
    protected ItemBasketSummarySpecialDiscountMartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ConstraintLayout discountLayout
        , ConstraintLayout priceLayout
        , ConstraintLayout totalLayout
        , ConstraintLayout couponLayout
        , ImageView iconView
        , TextView titleView
        , TextView subtitleView
        , TextView labelView
        , CustomGradientTextView discountValue
        , CustomGradientTextView priceValue
        , CustomGradientTextView totalValue
        , TextView infoView
        , TextView noteView
        , CustomGradientTextView amountValue
        , CustomGradientTextView rateValue
        , TextView badgeView
        , View dividerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.discountLayout = discountLayout;
        this.priceLayout = priceLayout;
        this.totalLayout = totalLayout;
        this.couponLayout = couponLayout;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelView = labelView;
        this.discountValue = discountValue;
        this.priceValue = priceValue;
        this.totalValue = totalValue;
        this.infoView = infoView;
        this.noteView = noteView;
        this.amountValue = amountValue;
        this.rateValue = rateValue;
        this.badgeView = badgeView;
        this.dividerView = dividerView;
    }
    public abstract void setViewModel(@Nullable BasketMartViewModel ViewModel);

    /**
     * Returns the last model given to setViewModel; null before any call or after null is set.
     */
    @Nullable
    public BasketMartViewModel getViewModel() {
        return mViewModel;
    }
}
