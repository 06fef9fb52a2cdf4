/*
 * Holds the order icon, order number text and tax invoice text views of an order tracking layout,
 * with the OrderViewModel bound to them. A subclass passes the views in parameter order and
 * implements setViewModel.
 */
package app.order.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;

public abstract class OrderTrackingBinding extends ViewDataBinding {

    // field val orderIcon
    @NonNull
    public final ImageView orderIcon;
    // field val orderNumberText
    @NonNull
    public final TextView orderNumberText;
    // field val taxInvoiceText
    @NonNull
    public final AppCompatTextView taxInvoiceText;
    // variables
    protected OrderViewModel viewModel;

    /**
     * All three views land in final fields and must be supplied here; localFieldCount passes to
     * the base class unchanged.
     */
    protected OrderTrackingBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.ImageView orderIcon
        , TextView orderNumberText
        , androidx.appcompat.widget.AppCompatTextView taxInvoiceText
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.orderIcon = orderIcon;
        this.orderNumberText = orderNumberText;
        this.taxInvoiceText = taxInvoiceText;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
