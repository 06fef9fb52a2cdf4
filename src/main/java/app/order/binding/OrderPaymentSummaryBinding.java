/*
 * Binds the payment summary section to an OrderViewModel by observing the model's basket LiveData.
 * From its current detail it reads the payment channel, the promotion's voucher code and discount
 * target, and the discount, original discount, coin and va amounts. The channel drives the basket
 * and promo layouts through OrderViewsKt helpers, and the discount target drives the wallet
 * layout. The amounts go to negative-amount text and the voucher code is set as plain text. Dirty
 * bits in mDirtyFlags, guarded by the instance lock, are set by setViewModel, LiveData changes and
 * invalidateAll; executeBindings consumes them and rebinds every view when any bit is set.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import order.view.OrderViewsKt;
import th.in.robinhood.order.R;

public class OrderPaymentSummaryBinding extends OrderSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These seven views are found by id into slots 9 to 15. Slots 0 to 8 hold views found by
        // binding tags, and the constructor clears those tags.
        sViewsWithIds.put(R.id.tvBasketPromo, 9);
        sViewsWithIds.put(R.id.tvPromoCodeTitle, 10);
        sViewsWithIds.put(R.id.tvPaidByWalletTitle, 11);
        sViewsWithIds.put(R.id.tvPaidByCoinTitle, 12);
        sViewsWithIds.put(R.id.clWrapTotalSummarySection, 13);
        sViewsWithIds.put(R.id.tvSummaryCostLsNormalTitle, 14);
        sViewsWithIds.put(R.id.tvSummaryCostLsValue, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 is the observed LiveData, 0x2 the view model and 0x4 a full refresh. The initial
     * value sets them all until invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public OrderPaymentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, the highest index mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private OrderPaymentSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not its field order; for
        // example, slot 7 becomes layoutBasket and slot 13 layoutSummary. Most parameters share a
        // type, so a swapped argument still compiles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[9]
            , (TextView) bindings[4]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[12]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[8]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[11]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[6]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[2]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[10]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[3]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[14]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[15]
            );
        // Only the nine tagged views in slots 0 to 8 have their tags cleared. The id-located views
        // in slots 9 to 15 carry no binding tag.
        this.layoutBasket.setTag(null);
        this.layoutPromo.setTag(null);
        this.layoutWallet.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.costCoin.setTag(null);
        this.costWallet.setTag(null);
        this.textPromo.setTag(null);
        this.costTotal.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment drops any pending partial bits in favour of the full-refresh bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(OrderViewModel ViewModel) {
        // The new model is stored before bit 0x2 is set, so the next pass reads from it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, matching localFieldCount 1; other slots
                // produce no rebind.
                return onChangeOrderDetail((androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetail(androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> OrderDetail, int fieldId) {
        // Field id 0 marks the LiveData bit and returns true to request a rebind; any other field
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the bits together under the lock keeps any change that arrives
            // during the pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The amount locals are primitive doubles defaulting to 0. With no model, no detail value
        // or no amount object, each negative-amount view is given 0.0.
        double viewModelOrderDetailAmountDiscount = 0;
        java.lang.String viewModelOrderDetailPaymentChannel = null;
        int layoutWalletVisibility = 0;
        double viewModelOrderDetailAmountVa = 0;
        double viewModelOrderDetailAmountDiscountOriginalDiscount = 0;
        app.mart.order.MartMyOrderDetailAmountDisplay viewModelOrderDetailAmount = null;
        double viewModelOrderDetailAmountCoin = 0;
        java.lang.String viewModelOrderDetailPromotionVoucherCode = null;
        app.factories.composite.OrderViewModel viewModel = this.viewModel;
        app.mart.order.OrderType viewModelOrderDetailPromotionDiscountFor = null;
        app.mart.order.MartPromotionDisplay viewModelOrderDetailPromotion = null;
        app.mart.order.MartPaymentDisplay viewModelOrderDetailPayment = null;
        // Stays false unless a promotion with a non-null discountFor exists and that target equals
        // OrderType.ORDER.
        boolean viewModelOrderDetailPromotionDiscountForEvalIsNotNullEqualsViewModelOrderDetailPromotionDiscountForOrderType = false;
        androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> viewModelOrderDetail = null;
        app.mart.order.MartMyOrderDetailDisplay viewModelOrderDetailGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.getBasketLiveData();
                }
                // Registers slot 0 on the LiveData returned now, replacing any earlier
                // registration. A null model passes null and nothing is observed.
                updateLiveDataRegistration(0, viewModelOrderDetail);


                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.getValue()
                    viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
                }


                // Payment, promotion and amount are read only when a detail value exists.
                // Otherwise all three stay null and every field below keeps its default.
                if (viewModelOrderDetailGetValue != null) {
                    // read viewModel.orderDetail.getValue().payment
                    viewModelOrderDetailPayment = viewModelOrderDetailGetValue.getPayment();
                    // read viewModel.orderDetail.getValue().promotion
                    viewModelOrderDetailPromotion = viewModelOrderDetailGetValue.getPromotion();
                    // read viewModel.orderDetail.getValue().amount
                    viewModelOrderDetailAmount = viewModelOrderDetailGetValue.getAmount();
                }


                if (viewModelOrderDetailPayment != null) {
                    // read viewModel.orderDetail.getValue().payment.channel
                    viewModelOrderDetailPaymentChannel = viewModelOrderDetailPayment.getChannel();
                }


                if (viewModelOrderDetailPromotion != null) {
                    // read viewModel.orderDetail.getValue().promotion.voucherCode
                    viewModelOrderDetailPromotionVoucherCode = viewModelOrderDetailPromotion.getVoucherCode();
                    // read viewModel.orderDetail.getValue().promotion.discountFor
                    viewModelOrderDetailPromotionDiscountFor = viewModelOrderDetailPromotion.getDiscountFor();
                }


                if (viewModelOrderDetailAmount != null) {
                    // read viewModel.orderDetail.getValue().amount.discount
                    viewModelOrderDetailAmountDiscount = viewModelOrderDetailAmount.getDiscount();
                    // read viewModel.orderDetail.getValue().amount.originalDiscount
                    viewModelOrderDetailAmountDiscountOriginalDiscount = viewModelOrderDetailAmount.getOriginalDiscount();
                    // read viewModel.orderDetail.getValue().amount.coin
                    viewModelOrderDetailAmountCoin = viewModelOrderDetailAmount.getCoin();
                    // read viewModel.orderDetail.getValue().amount.va
                    viewModelOrderDetailAmountVa = viewModelOrderDetailAmount.getVa();
                }


                // A null target skips the equals call and keeps the flag false.
                if (viewModelOrderDetailPromotionDiscountFor != null) {
                    // read viewModel.orderDetail.getValue().promotion.discountFor.equals(OrderType.ORDER)
                    viewModelOrderDetailPromotionDiscountForEvalIsNotNullEqualsViewModelOrderDetailPromotionDiscountForOrderType = viewModelOrderDetailPromotionDiscountFor.equals(app.mart.order.OrderType.ORDER);
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelOrderDetailPromotionDiscountForEvalIsNotNullEqualsViewModelOrderDetailPromotionDiscountForOrderType) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // wallet section is visible only for order-wide discounts
                layoutWalletVisibility = ((viewModelOrderDetailPromotionDiscountForEvalIsNotNullEqualsViewModelOrderDetailPromotionDiscountForOrderType) ? (0) : (8));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Both layouts depend on the payment channel alone, which is null when the detail or
            // its payment is missing.
            OrderViewsKt.setVisibilityForCoinTypes(this.layoutBasket, viewModelOrderDetailPaymentChannel);
            OrderViewsKt.setVisibleIfVa(this.layoutPromo, viewModelOrderDetailPaymentChannel);
            // The visibility is 0, View.VISIBLE, when the target is ORDER, and 8, View.GONE,
            // otherwise. For example, a null promotion leaves the flag false and the layout gone.
            this.layoutWallet.setVisibility(layoutWalletVisibility);
            // tvTitle is given the original discount, while costTotal below is given the discount.
            OrderViewsKt.setNegativeAmount(this.tvTitle, viewModelOrderDetailAmountDiscountOriginalDiscount);
            OrderViewsKt.setNegativeAmount(this.costCoin, viewModelOrderDetailAmountCoin);
            OrderViewsKt.setNegativeAmount(this.costWallet, viewModelOrderDetailAmountVa);
            // The voucher code is set directly as text and is null when there is no promotion.
            TextViewBindingAdapter.setText(this.textPromo, viewModelOrderDetailPromotionVoucherCode);
            OrderViewsKt.setNegativeAmount(this.costTotal, viewModelOrderDetailAmountDiscount);
            // costTotal gets two calls in this order: its amount first, then a visibility decision
            // from the whole detail value. That value is null when nothing has been posted.
            OrderViewsKt.setVisibilityForFlatOrPercent(this.costTotal, viewModelOrderDetailGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.orderDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
        flag 3 (0x8L): discountFor is not ORDER
        flag 4 (0x10L): discountFor is ORDER
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; others return false with no change.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
