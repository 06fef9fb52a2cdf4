/*
 * Binds an order tracking header to an OrderViewModel by observing the model's basket LiveData. It
 * writes a formatted order number, built from a string resource and the detail's order id, into
 * the order number text. The icon and tax invoice views are only located by id and are not bound
 * here. Dirty bits in mDirtyFlags, guarded by the instance lock, are set by setViewModel, LiveData
 * changes and invalidateAll; executeBindings takes them and rebinds whenever any bit is set.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import th.in.robinhood.order.R;

public class OrderTrackingDetailBinding extends OrderTrackingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 and 3 are filled by id. Slot 0 is the root and slot 1 the tagged order number
        // text; these two are the only views whose tags the constructor clears.
        sViewsWithIds.put(R.id.ivOrderTrackingDescriptionOrder, 2);
        sViewsWithIds.put(R.id.tvOrderTrackingTaxInvoice, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set at first until invalidateAll narrows it to 0x4, the full refresh. Bit 0x1
     * marks a LiveData change and 0x2 a new view model.
     */
    private long mDirtyFlags = -1L;

    public OrderTrackingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderTrackingDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderNumberText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits with the full-refresh bit alone.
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
                // Slot 0 is the single observed slot, matching localFieldCount 1.
                return onChangeOrderDetail((androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetail(androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> OrderDetail, int fieldId) {
        // Only field id 0 sets bit 0x1 and requests a rebind; other ids return false.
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
            // Reading and clearing share one lock, so a change during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderDetailOrderId = null;
        app.factories.composite.OrderViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> viewModelOrderDetail = null;
        app.mart.order.MartMyOrderDetailDisplay viewModelOrderDetailGetValue = null;
        java.lang.String orderNumberTextResourcesGetStringMyOrderReviewOrderNoViewModelOrderDetailOrderId = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.getBasketLiveData();
                }
                // Slot 0 is re-registered on each pass; a null model leaves it unobserved.
                updateLiveDataRegistration(0, viewModelOrderDetail);


                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.getValue()
                    viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
                }


                // The order id stays null when the model, the LiveData or its value is missing.
                if (viewModelOrderDetailGetValue != null) {
                    // read viewModel.orderDetail.getValue().orderId
                    viewModelOrderDetailOrderId = viewModelOrderDetailGetValue.getOrderId();
                }


                // read String.format(orderNumberText.getResources().getString(R.string.my_order_review_order_no), viewModel.orderDetail.getValue().orderId)
                orderNumberTextResourcesGetStringMyOrderReviewOrderNoViewModelOrderDetailOrderId = String.format(this.orderNumberText.getResources().getString(R.string.my_order_review_order_no), viewModelOrderDetailOrderId);
        }
        // The text is formatted on every pass from the view's own resources, passing null as the
        // argument when no id was read. Any of bits 0x1, 0x2 or 0x4 leads here; for example, 0x1 &
        // 0x7 is 1.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.orderNumberText, orderNumberTextResourcesGetStringMyOrderReviewOrderNoViewModelOrderDetailOrderId);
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
        // Other variable ids return false and leave the model unchanged.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
