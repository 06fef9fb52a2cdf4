/*
 * Holds the views of a logistics and cost summary block as public final fields, along with an
 * OrderViewModel slot that a concrete subclass fills through setViewModel. The constructor
 * receives every view already resolved. It passes the binding component, root and observed-field
 * count to ViewDataBinding and stores the rest. A subclass such as LogisticsSummaryBinding looks
 * the views up, hands them here, and then writes order data into them on each binding pass.
 */
package app.order.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class LogisticsSummaryBaseBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutDelivery;

    @NonNull
    public final ConstraintLayout layoutCost;

    @NonNull
    public final ConstraintLayout layoutLogisticTitle;

    @NonNull
    public final TextView tvDeliveryFeeTitle;

    @NonNull
    public final TextView tvDeliveryFeeValue;

    @NonNull
    public final TextView tvDeliveryFeeDiscount;

    @NonNull
    public final CustomGradientTextView tvDeliveryPrice;

    @NonNull
    public final CustomGradientTextView tvDeliveryNote;

    @NonNull
    public final CustomGradientTextView tvPromoCodeForDeliveryTitle;

    @NonNull
    public final TextView tvPromoCodeValue;

    @NonNull
    public final TextView tvPromoCode;

    @NonNull
    public final CustomGradientTextView tvDeliveryAmountLabel;

    @NonNull
    public final CustomGradientTextView tvDeliveryAmount;

    @NonNull
    public final TextView tvSummaryLogisticTitle;

    @NonNull
    public final View vwSeparator;

    /**
     * Stays null until setViewModel runs, so subclasses reading it during a binding pass must
     * handle null; LogisticsSummaryBinding checks for it before asking for the basket LiveData.
     */
    protected OrderViewModel viewModel;

    /**
     * localFieldCount is the number of observable sources the subclass will register;
     * LogisticsSummaryBinding passes 1 for its basket LiveData. Each view argument is stored
     * unchanged in the field of the same name.
     */
    protected LogisticsSummaryBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout layoutDelivery,
            ConstraintLayout layoutCost,
            ConstraintLayout layoutLogisticTitle,
            TextView tvDeliveryFeeTitle,
            TextView tvDeliveryFeeValue,
            TextView tvDeliveryFeeDiscount,
            CustomGradientTextView tvDeliveryPrice,
            CustomGradientTextView tvDeliveryNote,
            CustomGradientTextView tvPromoCodeForDeliveryTitle,
            TextView tvPromoCodeValue,
            TextView tvPromoCode,
            CustomGradientTextView tvDeliveryAmountLabel,
            CustomGradientTextView tvDeliveryAmount,
            TextView tvSummaryLogisticTitle,
            View vwSeparator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layoutDelivery = layoutDelivery;
        this.layoutCost = layoutCost;
        this.layoutLogisticTitle = layoutLogisticTitle;
        this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
        this.tvDeliveryFeeValue = tvDeliveryFeeValue;
        this.tvDeliveryFeeDiscount = tvDeliveryFeeDiscount;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.tvDeliveryNote = tvDeliveryNote;
        this.tvPromoCodeForDeliveryTitle = tvPromoCodeForDeliveryTitle;
        this.tvPromoCodeValue = tvPromoCodeValue;
        this.tvPromoCode = tvPromoCode;
        this.tvDeliveryAmountLabel = tvDeliveryAmountLabel;
        this.tvDeliveryAmount = tvDeliveryAmount;
        this.tvSummaryLogisticTitle = tvSummaryLogisticTitle;
        this.vwSeparator = vwSeparator;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so the views refresh on
     * the next binding pass rather than at once.
     */
    public abstract void setViewModel(OrderViewModel viewModel);
}
