/*
 * Binds a tip total layout to an OrderViewModel. The model supplies a LiveData of
 * MartMyOrderDetailDisplay, which is observed as local field 0, and each binding pass formats the
 * rating's tip amount into tipTotalAmount through OrderViewsKt.setAmountText. setViewModel, the
 * LiveData observer and invalidateAll each set a bit in mDirtyFlags under the object lock.
 * executeBindings then consumes the bits and recomputes the amount.
 */
package app.order.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.factories.composite.OrderViewModel;
import app.mart.order.MartRateOrderDisplay;
import app.mart.order.MartMyOrderDetailDisplay;
import order.view.OrderViewsKt;
import th.co.selrira.view.custom.CustomGradientTextView;

public class TipTotalBindingImpl extends TipTotalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title has an id but no expression, so it is found through this map at slot 2; the
        // amount at slot 1 is found by its binding tag.
        sViewsWithIds.put(th.in.robinhood.order.R.id.tvTipTotalTitle, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TipTotalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TipTotalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the LiveData registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (CustomGradientTextView) bindings[1]
            , (CustomGradientTextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tipTotalAmount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Starting with 0x4 alone replaces the all-ones initial value; since 0x4 is inside
                // the 0x7 mask, the first pass still binds the amount.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks a new model; for example, flags 0x0 become 0x2, and 0x2 & 0x7 is
            // nonzero, so the next pass rereads the LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderDetail((LiveData<MartMyOrderDetailDisplay>) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change of the LiveData, signalled by field id 0, sets bit 0x1 and returns
     * true so a rebind is requested; other field ids change nothing.
     */
    private boolean onChangeOrderDetail(LiveData<MartMyOrderDetailDisplay> OrderDetail, int fieldId) {
        // field id 0 stands for the whole observed object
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
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock ensures a bit set during the pass is left for the next one
            // rather than being wiped.
            mDirtyFlags = 0;
        }
        OrderViewModel viewModel = this.viewModel;
        // orderDetail.getValue().getRating().getTipAmount()
        double orderDetailValueRateOrderTipAmount = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                // read orderDetail.getValue().getRating()
                MartRateOrderDisplay orderDetailValueRateOrder = null;

                // read viewModel.getOrderDetail()
                LiveData<MartMyOrderDetailDisplay> orderDetail = null;
                if (viewModel != null) {
                    orderDetail = viewModel.getBasketLiveData();
                }
                // Re-registering on every pass moves the observer to the current model's LiveData,
                // or removes it for a null model or null LiveData.
                updateLiveDataRegistration(0, orderDetail);

                // read orderDetail.getValue()
                MartMyOrderDetailDisplay orderDetailValue = null;
                if (orderDetail != null) {
                    orderDetailValue = orderDetail.getValue();
                }
                if (orderDetailValue != null) {
                    orderDetailValueRateOrder = orderDetailValue.getRating();
                }
                if (orderDetailValueRateOrder != null) {
                    orderDetailValueRateOrderTipAmount = orderDetailValueRateOrder.getTipAmount();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            OrderViewsKt.setAmountText(this.tipTotalAmount, orderDetailValueRateOrderTipAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        0x1L: viewModel.orderDetail
        0x2L: viewModel
        0x4L: invalidate all
    */
}
