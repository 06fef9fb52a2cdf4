/*
 * Declares the view holder for a price-detail row. The constructor stores the row's two barriers,
 * a price container and five text views as final fields. A subclass supplies setPriceInfo, which
 * keeps a MartOrderDetailRejectedItemDisplay in priceInfo and triggers the rebind that copies its
 * values into those views.
 */
package app.order.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.mart.order.MartOrderDetailRejectedItemDisplay;

public abstract class OrderPriceDetailBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrierQuantity;
    @NonNull
    public final Barrier barrierPrice;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView descriptionView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView changeView;
    @NonNull
    public final TextView quantityView;
    @NonNull
    public final TextView fractionView;
    /**
     * Holds the last value passed to setPriceInfo. It may be null, in which case the subclass
     * binding shows its default values.
     */
    protected MartOrderDetailRejectedItemDisplay priceInfo;

    protected OrderPriceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierQuantity, Barrier barrierPrice, LinearLayout priceLayout, TextView descriptionView, TextView priceView, TextView changeView, TextView quantityView, TextView fractionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierQuantity = barrierQuantity;
        this.barrierPrice = barrierPrice;
        this.priceLayout = priceLayout;
        this.descriptionView = descriptionView;
        this.priceView = priceView;
        this.changeView = changeView;
        this.quantityView = quantityView;
        this.fractionView = fractionView;
    }

    /**
     * Implementations store the object, mark it dirty and request a rebind; the views change on
     * that rebind, not during this call.
     */
    public abstract void setPriceInfo(MartOrderDetailRejectedItemDisplay priceInfo);

}
