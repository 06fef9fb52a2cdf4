/*
 * Binds a coin-refund row to an OrderViewModel by observing the model's basket LiveData. It writes
 * the refund amount from the detail's amount into the subtitle view through
 * OrderViewsKt.setAmountText. setViewModel, LiveData changes and invalidateAll each set a bit in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears those
 * bits and rereads the whole chain whenever any bit is set.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import order.view.OrderViewsKt;
import th.in.robinhood.order.R;

public class CoinRefundBinding extends OrderTitleBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The amount title view is found by id into slot 2. Slots 0 and 1 hold views found by
        // binding tags, whose tags the constructor clears.
        sViewsWithIds.put(R.id.tvCoinRefundAmountTitle, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x4. Bit 0x1 marks a
     * LiveData change and 0x2 a new model.
     */
    private long mDirtyFlags = -1L;

    public CoinRefundBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, enough to reach index 2, the highest used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CoinRefundBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than adds, leaving only the full-refresh bit pending.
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
        // The model is stored before bit 0x2 is set, so the pass that follows reads this model.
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
                // Slot 0 is the only observed slot, in line with the localFieldCount of 1 passed
                // to the base constructor.
                return onChangeOrderDetail((androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetail(androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> OrderDetail, int fieldId) {
        // Field id 0 sets bit 0x1 and asks for a rebind; any other id returns false.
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
            // Taking and zeroing the bits under one lock means a change arriving mid-pass sets a
            // new bit and is bound next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A primitive double: when the model, detail value or amount object is missing, the refund
        // stays 0 and 0.0 is still passed to setAmountText.
        double viewModelOrderDetailAmountCoinRefund = 0;
        app.factories.composite.OrderViewModel viewModel = this.viewModel;
        app.mart.order.MartMyOrderDetailAmountDisplay viewModelOrderDetailAmount = null;
        androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> viewModelOrderDetail = null;
        app.mart.order.MartMyOrderDetailDisplay viewModelOrderDetailGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.getBasketLiveData();
                }
                // Re-registers slot 0 on each pass; a null LiveData leaves the slot unobserved.
                updateLiveDataRegistration(0, viewModelOrderDetail);


                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.getValue()
                    viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
                }


                if (viewModelOrderDetailGetValue != null) {
                    // read viewModel.orderDetail.getValue().amount
                    viewModelOrderDetailAmount = viewModelOrderDetailGetValue.getAmount();
                }


                if (viewModelOrderDetailAmount != null) {
                    // read viewModel.orderDetail.getValue().amount.coinRefund
                    viewModelOrderDetailAmountCoinRefund = viewModelOrderDetailAmount.getCoinRefund();
                }
        }
        // Any of the three bits gives a nonzero result here and rewrites the subtitle. For
        // example, 0x1 after the LiveData emits: 0x1 & 0x7 is 1.
        if ((dirtyFlags & 0x7L) != 0) {
            OrderViewsKt.setAmountText(this.tvSubtitle, viewModelOrderDetailAmountCoinRefund);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.orderDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; other ids return false and change nothing.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
