/*
 * Data binding that maps a root holding a button, a summary container and fifteen included
 * layouts, then keeps their visibility in step with an OrderViewModel. Changes arrive as bits in
 * dirtyFlags, set by setViewModel, by invalidateAll or by the observers registered on two LiveData
 * values. executeBindings consumes those bits to decide what to recompute and which views to
 * touch. The summary container follows the model's disabled flag and the button follows
 * isShowMenu. The reject amount, coin refund and tip sections are hidden when their amounts in the
 * basket value are zero. Lifecycle, invalidation and pending-binding calls are forwarded to all
 * fifteen included bindings.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.mart.order.MartMyOrderDetailAmountDisplay;
import app.mart.order.MartRateOrderDisplay;
import app.mart.order.MartMyOrderDetailDisplay;
import app.factories.composite.OrderViewModel;

public class MyOrderDetailMartBinding2 extends FragmentMyOrderDetailMartBinding  {

    /**
     * Describes which slots of the binding array are filled by inflating included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // There are eighteen slots: 0 is the root, 1 is summaryLayout, 2 is the button, and 3 to
        // 17 are the fifteen included layouts. setIncludes places those fifteen layouts under slot
        // 1, pairing by position each layout name with a slot in the second array and a layout
        // resource in the third. The three arrays must therefore stay the same length and in the
        // same order.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(1, new String[]{"item_my_order_detail_tracking_header_mart", "item_my_order_detail_address_mart", "item_my_order_detail_header_mart", "item_my_order_detail_order_list_mart", "item_my_order_detail_order_summary_normal_mart", "item_my_order_detail_summary_special_discount_mart", "item_my_order_detail_total_summary_mart", "item_my_order_detail_reject_amount", "item_my_order_detail_coin_refund", "item_my_order_detail_payment_header_mart", "item_my_order_detail_purchase_mart", "item_my_order_detail_payment_header_mart", "item_tip_payment_total_mart", "item_my_order_detail_payment_header_mart", "item_my_order_detail_tip_payment_mart"},
                new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17},
                new int[]{th.in.robinhood.order.R.layout.item_my_order_detail_tracking_header_mart, th.in.robinhood.order.R.layout.item_my_order_detail_address_mart, th.in.robinhood.order.R.layout.item_my_order_detail_header_mart, th.in.robinhood.order.R.layout.item_my_order_detail_order_list_mart, th.in.robinhood.order.R.layout.item_my_order_detail_order_summary_normal_mart, th.in.robinhood.order.R.layout.item_my_order_detail_summary_special_discount_mart, th.in.robinhood.order.R.layout.item_my_order_detail_total_summary_mart, th.in.robinhood.order.R.layout.item_my_order_detail_reject_amount, th.in.robinhood.order.R.layout.item_my_order_detail_coin_refund, th.in.robinhood.order.R.layout.item_my_order_detail_payment_header_mart, th.in.robinhood.order.R.layout.item_my_order_detail_purchase_mart, th.in.robinhood.order.R.layout.item_my_order_detail_payment_header_mart, th.in.robinhood.order.R.layout.item_tip_payment_total_mart, th.in.robinhood.order.R.layout.item_my_order_detail_payment_header_mart, th.in.robinhood.order.R.layout.item_my_order_detail_tip_payment_mart});
        // Null because no view here is found by id; every slot is filled from binding tags or
        // includes.
        viewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final LinearLayout summaryLayout;
    /**
     * Bits 0x1 to 0x10000 follow local field ids 0 to 16, with id n setting 1 << n. 0x20000 marks
     * a new view model and 0x40000 a full invalidation. Starting at -1 sets every bit until the
     * constructor's invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public MyOrderDetailMartBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 18-slot array, creating the included bindings as
        // it goes. The private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewsWithIds));
    }

    private MyOrderDetailMartBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable local fields, matching ids 0 to 16 in onFieldChange. Each
        // slot cast here must match the type the parent constructor expects at that position.
        super(bindingComponent, root, 17
                , (Button) bindings[2]
                , (OrderTitleBaseBinding) bindings[11]
                , (OrderDetailBaseBinding) bindings[4]
                , (OrderHeaderBinding2) bindings[5]
                , (BasketOrderBinding) bindings[6]
                , (OrderTrackingBinding) bindings[3]
                , (HeaderBindingBase) bindings[12]
                , (OrderRowsBindingBase) bindings[13]
                , (OrderItemBaseBinding) bindings[10]
                , (LogisticsSummaryBaseBinding) bindings[8]
                , (OrderSummaryBinding3) bindings[7]
                , (OrderSummaryBinding) bindings[9]
                , (HeaderBindingBase) bindings[14]
                , (HeaderBindingBase) bindings[16]
                , (OrderHeaderBaseBinding) bindings[17]
                , (TipTotalBinding) bindings[15]
        );
        // Removes the binding tags that mapBindings needed, so they do not stay on the views after
        // mapping.
        this.button.setTag(null);
        // Registers each included binding as contained by this one, so its rebind requests go
        // through this binding and its views update during this binding's pass.
        this.setContainedBinding(this.summaryBinding);
        this.setContainedBinding(this.detailBinding);
        this.setContainedBinding(this.priceBinding);
        this.setContainedBinding(this.stateBinding);
        this.setContainedBinding(this.ratingBinding);
        this.setContainedBinding(this.headerBinding);
        this.setContainedBinding(this.itemBinding);
        this.setContainedBinding(this.footerBinding);
        this.setContainedBinding(this.rowBinding);
        this.setContainedBinding(this.sectionBinding);
        this.setContainedBinding(this.statusBinding);
        this.setContainedBinding(this.leftBinding);
        this.setContainedBinding(this.rightBinding);
        this.setContainedBinding(this.notesBinding);
        this.setContainedBinding(this.toolbarBinding);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.summaryLayout = (LinearLayout) bindings[1];
        this.summaryLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets the invalidation bit and schedules the first binding pass.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the flag read needs this lock; each included binding guards its own flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding also counts, because executeBindings drives their
        // passes as well.
        if (ratingBinding.hasPendingBindings()) {
            return true;
        }
        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        if (stateBinding.hasPendingBindings()) {
            return true;
        }
        if (sectionBinding.hasPendingBindings()) {
            return true;
        }
        if (rowBinding.hasPendingBindings()) {
            return true;
        }
        if (statusBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (summaryBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (itemBinding.hasPendingBindings()) {
            return true;
        }
        if (leftBinding.hasPendingBindings()) {
            return true;
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (rightBinding.hasPendingBindings()) {
            return true;
        }
        if (notesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x40000 lies inside every mask executeBindings tests, so
            // this one bit forces every value to be recomputed and every view to be reapplied.
            dirtyFlags = 0x40000L;
        }
        // The included bindings are invalidated separately because their dirty flags are their
        // own.
        ratingBinding.invalidateAll();
        detailBinding.invalidateAll();
        priceBinding.invalidateAll();
        stateBinding.invalidateAll();
        sectionBinding.invalidateAll();
        rowBinding.invalidateAll();
        statusBinding.invalidateAll();
        footerBinding.invalidateAll();
        summaryBinding.invalidateAll();
        headerBinding.invalidateAll();
        itemBinding.invalidateAll();
        leftBinding.invalidateAll();
        toolbarBinding.invalidateAll();
        rightBinding.invalidateAll();
        notesBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each included binding gets the same owner, so the LiveData it observes follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.ratingBinding.setLifecycleOwner(lifecycleOwner);
        this.detailBinding.setLifecycleOwner(lifecycleOwner);
        this.priceBinding.setLifecycleOwner(lifecycleOwner);
        this.stateBinding.setLifecycleOwner(lifecycleOwner);
        this.sectionBinding.setLifecycleOwner(lifecycleOwner);
        this.rowBinding.setLifecycleOwner(lifecycleOwner);
        this.statusBinding.setLifecycleOwner(lifecycleOwner);
        this.footerBinding.setLifecycleOwner(lifecycleOwner);
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
        this.itemBinding.setLifecycleOwner(lifecycleOwner);
        this.leftBinding.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.rightBinding.setLifecycleOwner(lifecycleOwner);
        this.notesBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id used at registration. executeBindings registers id 2
        // for the disabled-flag LiveData and id 6 for the basket LiveData. Each handler sets bit 1
        // << id, so id 6 sets 0x40. An unknown id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePayment((OrderItemBaseBinding) object, fieldId);
            case 1 :
                return onChangeHeader((OrderHeaderBaseBinding) object, fieldId);
            case 2 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangePurchase((OrderSummaryBinding) object, fieldId);
            case 4 :
                return onChangeItemPrice((HeaderBindingBase) object, fieldId);
            case 5 :
                return onChangeTipTotal((HeaderBindingBase) object, fieldId);
            case 6 :
                return onChangeOrderData((LiveData<MartMyOrderDetailDisplay>) object, fieldId);
            case 7 :
                return onChangeOrderSummary((HeaderBindingBase) object, fieldId);
            case 8 :
                return onChangeTrackingHeader((BasketOrderBinding) object, fieldId);
            case 9 :
                return onChangeCoinRefund((LogisticsSummaryBaseBinding) object, fieldId);
            case 10 :
                return onChangeRejectAmount((OrderHeaderBinding2) object, fieldId);
            case 11 :
                return onChangeSummaryDiscount((OrderTrackingBinding) object, fieldId);
            case 12 :
                return onChangeCoinDetail((TipTotalBinding) object, fieldId);
            case 13 :
                return onChangeTotalSummary((OrderTitleBaseBinding) object, fieldId);
            case 14 :
                return onChangeAddress((OrderDetailBaseBinding) object, fieldId);
            case 15 :
                return onChangeTipPayment((OrderSummaryBinding3) object, fieldId);
            case 16 :
                return onChangeOrderHeader((OrderRowsBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangePayment(OrderItemBaseBinding ModelPayment, int fieldId) {
        // fieldId 0 means the whole observed object changed. Only then is the bit set and true
        // returned, which makes the framework schedule a rebind. Any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(OrderHeaderBaseBinding ModelHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is the only input, besides invalidation and a new model, that reaches
     * summaryLayout's visibility.
     */
    private boolean onChangeLoading(LiveData<Boolean> ModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchase(OrderSummaryBinding ModelPurchase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemPrice(HeaderBindingBase ModelItemPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipTotal(HeaderBindingBase ModelTipTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 makes the next pass re-read the amounts and the rating from the basket value.
     */
    private boolean onChangeOrderData(LiveData<MartMyOrderDetailDisplay> ModelOrderData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSummary(HeaderBindingBase ModelOrderSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrackingHeader(BasketOrderBinding ModelTrackingHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRejectAmount(OrderHeaderBinding2 ModelRejectAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryDiscount(OrderTrackingBinding ModelSummaryDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinDetail(TipTotalBinding ModelCoinDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTotalSummary(OrderTitleBaseBinding ModelTotalSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoinRefund(LogisticsSummaryBaseBinding ModelCoinRefund, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddress(OrderDetailBaseBinding ModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipPayment(OrderSummaryBinding3 ModelTipPayment, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderHeader(OrderRowsBindingBase ModelOrderHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OrderViewModel ViewModel) {
        // Bit 0x20000 lies inside every mask in executeBindings, so a new model recomputes all
        // visibilities, re-registers both LiveData observers and is passed on to the included
        // bindings.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        // Tells observers of this binding that the view-model variable changed.
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderViewModel viewModel = this.viewModel;
        int coinRefundVisibility;
        int tipVisibility;
        int summaryLayoutVisibility;
        int rejectAmountVisibility;
        int buttonVisibility;

        // 0x60044 combines invalidation, a new model, the disabled-flag bit 0x4 and the basket bit
        // 0x40. When none is set, nothing is recomputed and the zeros below are never applied,
        // because each apply step tests a subset of these bits.
        if ((dirtyFlags & 0x60044L) != 0L) {
            // Example: if only the disabled flag changed, dirtyFlags is 0x4. This branch runs,
            // while the basket branch below is skipped because 0x4 & 0x60040 is 0.
            if ((dirtyFlags & 0x60004L) != 0L) {
                LiveData<Boolean> viewModelLoading = null;
                if (viewModel != null) {
                    viewModelLoading = viewModel.getDisabledFlag();
                }
                // Re-registers slot 2 on the current LiveData, so swapping the model moves the
                // observer. A null LiveData removes the registration.
                updateLiveDataRegistration(2, viewModelLoading);
                // safeUnbox turns a null LiveData or a null value into false, so summaryLayout is
                // visible only while the flag holds true.
                boolean loading = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loading)
                    dirtyFlags |= 0x1000000L;
                else
                    dirtyFlags |= 0x800000L;
                if (loading)
                    summaryLayoutVisibility = View.VISIBLE;
                else
                    summaryLayoutVisibility = View.GONE;
            } else {
                // 0 equals View.VISIBLE, but this is only a placeholder. summaryLayout is updated
                // only under 0x60004, which is exactly when the branch above runs.
                summaryLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                LiveData<MartMyOrderDetailDisplay> viewModelOrderData = null;
                if (viewModel != null) {
                    viewModelOrderData = viewModel.getBasketLiveData();
                }
                // Observing slot 6 means a new basket value sets bit 0x40 and reruns this branch.
                updateLiveDataRegistration(6, viewModelOrderData);
                MartMyOrderDetailDisplay detailDisplay = null;
                if (viewModelOrderData != null) {
                    detailDisplay = viewModelOrderData.getValue();
                }
                MartMyOrderDetailAmountDisplay detailDisplayAmount = null;
                MartRateOrderDisplay detailDisplayRate = null;
                if (detailDisplay != null) {
                    detailDisplayAmount = detailDisplay.getAmount();
                    detailDisplayRate = detailDisplay.getRating();
                }
                // A missing display, amount or rating leaves its amount at 0.0, which hides its
                // section.
                double rejectAmount = 0.0;
                double coinRefund = 0.0;
                if (detailDisplayAmount != null) {
                    rejectAmount = detailDisplayAmount.getReject();
                    coinRefund = detailDisplayAmount.getCoinRefund();
                }
                double tipAmount = detailDisplayRate != null ? detailDisplayRate.getTipAmount() : 0.0;
                // These are exact comparisons. For example, rejectAmount 0.0 gives GONE and 12.5
                // gives VISIBLE, and -0.0 also counts as zero.
                boolean rejectAmountZero = rejectAmount == 0.0;
                boolean coinRefundZero = coinRefund == 0.0;
                boolean tipAmountZero = tipAmount == 0.0;
                if (rejectAmountZero)
                    dirtyFlags |= 0x100000L;
                else
                    dirtyFlags |= 0x80000L;
                if (coinRefundZero)
                    dirtyFlags |= 0x10000000L;
                else
                    dirtyFlags |= 0x8000000L;
                if (tipAmountZero)
                    dirtyFlags |= 0x400000L;
                else
                    dirtyFlags |= 0x200000L;
                if (rejectAmountZero)
                    rejectAmountVisibility = View.GONE;
                else
                    rejectAmountVisibility = View.VISIBLE;
                if (coinRefundZero)
                    coinRefundVisibility = View.GONE;
                else
                    coinRefundVisibility = View.VISIBLE;
                if (tipAmountZero)
                    tipVisibility = View.GONE;
                else
                    tipVisibility = View.VISIBLE;
            } else {
                // These placeholders are never shown: the three values are applied only under
                // 0x60040, which is when the branch above runs.
                rejectAmountVisibility = 0;
                coinRefundVisibility = 0;
                tipVisibility = 0;
            }
            // isShowMenu is read directly rather than observed, so the button is rechecked only on
            // invalidation or a new model.
            if ((dirtyFlags & 0x60000L) != 0L) {
                boolean viewModelSwitchOrder = false;
                if (viewModel != null) {
                    viewModelSwitchOrder = viewModel.isShowMenu();
                }
                if (viewModelSwitchOrder)
                    dirtyFlags |= 0x4000000L;
                else
                    dirtyFlags |= 0x2000000L;
                // A null model counts as false and leaves the button GONE.
                if (viewModelSwitchOrder)
                    buttonVisibility = View.VISIBLE;
                else
                    buttonVisibility = View.GONE;
            } else {
                buttonVisibility = 0;
            }
        } else {
            rejectAmountVisibility = 0;
            buttonVisibility = 0;
            coinRefundVisibility = 0;
            tipVisibility = 0;
            summaryLayoutVisibility = 0;
        }

        // The included bindings receive the model only when it changed or everything was
        // invalidated. sectionBinding takes it through setInfo, and stateBinding, headerBinding,
        // leftBinding and rightBinding are given no model here.
        if ((dirtyFlags & 0x60000L) != 0) {
            this.button.setVisibility(buttonVisibility);

            this.summaryBinding.setViewModel(viewModel);
            this.detailBinding.setViewModel(viewModel);
            this.priceBinding.setViewModel(viewModel);
            this.ratingBinding.setViewModel(viewModel);
            this.itemBinding.setViewModel(viewModel);
            this.footerBinding.setViewModel(viewModel);
            this.rowBinding.setViewModel(viewModel);
            this.sectionBinding.setInfo(viewModel);
            this.statusBinding.setViewModel(viewModel);
            this.notesBinding.setViewModel(viewModel);
            this.toolbarBinding.setViewModel(viewModel);
        }

        if ((dirtyFlags & 0x60040L) != 0) {
            // Visibility is set on each included binding's root. The coin refund controls
            // summaryBinding, the reject amount controls footerBinding, and the tip amount
            // controls the four roots below.
            this.summaryBinding.getRoot().setVisibility(coinRefundVisibility);
            this.footerBinding.getRoot().setVisibility(rejectAmountVisibility);
            this.leftBinding.getRoot().setVisibility(tipVisibility);
            this.rightBinding.getRoot().setVisibility(tipVisibility);
            this.notesBinding.getRoot().setVisibility(tipVisibility);
            this.toolbarBinding.getRoot().setVisibility(tipVisibility);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            this.summaryLayout.setVisibility(summaryLayoutVisibility);
        }

        // Runs each included binding's pending pass now, after its model and visibility were set
        // above, so the whole screen updates in one pass.
        executeBindingsOn(this.ratingBinding);
        executeBindingsOn(this.detailBinding);
        executeBindingsOn(this.priceBinding);
        executeBindingsOn(this.stateBinding);
        executeBindingsOn(this.sectionBinding);
        executeBindingsOn(this.rowBinding);
        executeBindingsOn(this.statusBinding);
        executeBindingsOn(this.footerBinding);
        executeBindingsOn(this.summaryBinding);
        executeBindingsOn(this.headerBinding);
        executeBindingsOn(this.itemBinding);
        executeBindingsOn(this.leftBinding);
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.rightBinding);
        executeBindingsOn(this.notesBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // This is the only variable id the binding accepts. Any other id returns false, telling
        // the caller the variable was not applied.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
