/*
 * Declares the view holder for a titled summary row: a divider and a title and value text view are
 * stored once in final fields, and a subclass supplies setInfo for an OrderViewModel.
 */
package app.order.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;

public abstract class OrderSummaryBinding3 extends ViewDataBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView valueView;
    protected OrderViewModel info;

    protected OrderSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleView = titleView;
        this.valueView = valueView;
    }

    /**
     * Implementations keep the object in info and drive the rebind that fills the two text views.
     */
    public abstract void setInfo(OrderViewModel info);

}
