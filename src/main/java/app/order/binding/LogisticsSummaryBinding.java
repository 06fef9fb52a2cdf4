/*
 * Fills the logistics summary views from the basket LiveData of an OrderViewModel. setViewModel, a
 * LiveData value change and invalidateAll each set a bit in dirtyFlags and request a rebind.
 * executeBindings then reads the current MartMyOrderDetailDisplay and pulls out the merchant
 * special discount, the promotion voucher code and type, and the amount figures. It writes these
 * as text and visibility into the views. If the model, data or any sub-object is missing, amounts
 * default to 0.0 and text to null instead of failing.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.factories.composite.OrderViewModel;
import app.mart.order.MartMyOrderDetailAmountDisplay;
import mart.MartMyOrderMerchantDisplay;
import app.mart.order.MartMyOrderDetailDisplay;
import app.mart.order.OrderType;
import app.mart.order.MartPromotionDisplay;
import order.view.OrderViewsKt;
import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.order.R;

public class LogisticsSummaryBinding extends LogisticsSummaryBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views that have an id but no binding expression; their indices, 10 to 14, are the slots
     * mapBindings fills so the private constructor can pick them out.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.clWrapSummaryLogisticTitle, 10);
        viewsWithIds.put(R.id.tvSummaryLogisticTitle, 11);
        viewsWithIds.put(R.id.vwSeparator, 12);
        viewsWithIds.put(R.id.tvDeliveryFeeTitle, 13);
        viewsWithIds.put(R.id.tvPromoCodeForDeliveryTitle, 14);
    }

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    /**
     * Resolves the 15 view slots from the inflated hierarchy, then delegates to the private
     * constructor that casts them into fields.
     */
    public LogisticsSummaryBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, includes, viewsWithIds));
    }

    /**
     * Bit 2 marks a new view model, next to bit 1 for a LiveData change and bit 4 for a full
     * refresh; it is set under the same lock executeBindings uses to read and clear, so a model
     * set during a pass is not lost.
     */
    @Override
    public void setViewModel(OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock: a change that arrives while the views are being
        // written sets its bit again and schedules another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        OrderViewModel orderViewModel = viewModel;
        double tvDeliveryFeeValueIntOriginal = 0.0;

        double netPrice = 0.0;
        double prependZero = 0.0;
        String prependZero1 = null;
        double tvdeliveryFeeDiff = 0.0;
        double opt = 0.0;
        boolean isDelivery = false;
        OrderType pageTitle = null;
        int deliveryFeeValueVisibility = 0;
        int tvDeliveryPriceVisibility = 0;

        // Mask 7 covers all three sources, so any of them rereads the whole basket.
        if ((dirty & 7L) != 0L) {
            LiveData<MartMyOrderDetailDisplay> data = null;
            if (orderViewModel != null) {
                data = orderViewModel.getBasketLiveData();
            }
            // Registers this binding as observer of the basket LiveData as local field 0,
            // replacing any earlier registration; later value changes arrive through
            // onFieldChange.
            updateLiveDataRegistration(0, data);
            MartMyOrderDetailDisplay orderData = data != null ? data.getValue() : null;

            MartMyOrderMerchantDisplay merchant = null;
            MartPromotionDisplay promotionData = null;
            MartMyOrderDetailAmountDisplay orderMyOrderDetailAmount = null;

            boolean shippingTypeIsVisible = false;

            if (orderData != null) {
                merchant = orderData.getMerchant();
                promotionData = orderData.getPromotion();
                orderMyOrderDetailAmount = orderData.getAmount();
            }

            if (merchant != null) {
                opt = merchant.getSpecialDiscount();
            }

            if (promotionData != null) {
                prependZero1 = promotionData.getVoucherCode();
                pageTitle = promotionData.getDiscountFor();
            }

            if (orderMyOrderDetailAmount != null) {
                netPrice = orderMyOrderDetailAmount.getDiscount();
                tvdeliveryFeeDiff = orderMyOrderDetailAmount.getDeliveryPriceTotal();
                tvDeliveryFeeValueIntOriginal = orderMyOrderDetailAmount.getOriginalDiscount();
                prependZero = orderMyOrderDetailAmount.getDelivery();
            }

            // A special discount of exactly 0.0, or no merchant at all, sets
            // shippingTypeIsVisible, which hides the delivery amount label and value (8 is GONE);
            // a discount of 15.0 instead gives visibility 0 and shows them.
            shippingTypeIsVisible = (opt == 0.0);
            if ((dirty & 7L) != 0L) {
                dirty |= shippingTypeIsVisible ? 64L : 32L;
            }

            // Calling equals on the enum constant makes a null discountFor count as not DELIVERY,
            // so layoutDelivery is hidden when there is no promotion.
            isDelivery = OrderType.DELIVERY.equals(pageTitle);
            if ((dirty & 7L) != 0L) {
                dirty |= isDelivery ? 16 : 8L;
            }
            deliveryFeeValueVisibility = shippingTypeIsVisible ? 8 : 0;
            tvDeliveryPriceVisibility = isDelivery ? 0 : 8;
        }

        // Every written view is updated on any pass that touches mask 7, including with the 0.0
        // and null defaults when data is absent.
        if ((dirty & 7L) != 0L) {
            layoutDelivery.setVisibility(tvDeliveryPriceVisibility);
            OrderViewsKt.setAmountText(tvDeliveryFeeValue, prependZero);
            OrderViewsKt.setCostText(tvDeliveryFeeDiscount, tvDeliveryFeeValueIntOriginal);
            OrderViewsKt.setNegativeAmount(tvDeliveryPrice, tvdeliveryFeeDiff);
            // The voucher code goes into tvDeliveryNote; it is null when no promotion is present.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDeliveryNote, prependZero1);
            OrderViewsKt.setAmountValue(tvPromoCodeValue, netPrice);
            // The promo code value and its label both take their visibility from the same
            // netPrice, the amount's discount.
            OrderViewsKt.setVisibleIfNonZero(tvPromoCodeValue, netPrice);
            OrderViewsKt.setVisibleIfNonZero(tvPromoCode, netPrice);

            tvDeliveryAmountLabel.setVisibility(deliveryFeeValueVisibility);
            OrderViewsKt.setNegativeAmount(tvDeliveryAmount, opt);
            tvDeliveryAmount.setVisibility(deliveryFeeValueVisibility);
        }
    }

    /**
     * True while any dirty bit is unconsumed, including right after construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Assigns bit 4 rather than ORing it; that bit alone is enough for the mask-7 checks to
     * rewrite every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Local field 0 is the only observed field, the basket LiveData; any other id returns false so
     * no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeData((LiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * fieldId 0 is the LiveData's whole-value change; returning true after setting bit 1 tells the
     * base class to schedule a rebind.
     */
    private boolean onChangeData(LiveData<MartMyOrderDetailDisplay> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Slot 0 is the root and becomes layoutCost, slots 1 to 9 are the views the binding pass
     * writes, and 10 to 14 come from viewsWithIds. Clearing the written views' tags removes the
     * markers used during mapping. invalidateAll then replaces the initial all-ones dirty value
     * with 4 and queues the first full pass.
     */
    private LogisticsSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[10],
                (TextView) bindings[13],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (CustomGradientTextView) bindings[7],
                (CustomGradientTextView) bindings[6],
                (CustomGradientTextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (CustomGradientTextView) bindings[8],
                (CustomGradientTextView) bindings[9],
                (TextView) bindings[11],
                (View) bindings[12]);
        this.layoutDelivery.setTag(null);
        this.layoutCost.setTag(null);
        this.tvDeliveryFeeValue.setTag(null);
        this.tvDeliveryFeeDiscount.setTag(null);
        this.tvDeliveryPrice.setTag(null);
        this.tvDeliveryNote.setTag(null);
        this.tvPromoCodeValue.setTag(null);
        this.tvPromoCode.setTag(null);
        this.tvDeliveryAmountLabel.setTag(null);
        this.tvDeliveryAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only variable id 8192001, routed to setViewModel with a cast; any other id returns
     * false so the caller knows the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
