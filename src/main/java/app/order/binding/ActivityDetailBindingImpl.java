/*
 * Binds an order detail layout to an OrderViewModel. The model supplies a LiveData of
 * MartMyOrderDetailDisplay, which is observed as local field 0. setViewModel, that observer and
 * invalidateAll each set a bit in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings then consumes the bits, reads the current display value and writes the delivery
 * name and description into primaryText and the shop name into secondaryText.
 */
package app.order.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.factories.composite.OrderViewModel;
import app.mart.order.MartMyOrderDetailDisplay;
import order.view.OrderViewsKt;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public class ActivityDetailBindingImpl extends ActivityDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(th.in.robinhood.order.R.id.lyAddressIcon, 3);
        sViewsWithIds.put(th.in.robinhood.order.R.id.tvViewOrderList, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views, with slot 0 being the root layout; views with expressions
        // are found by their binding tags, the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the LiveData registered at index 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (CustomGradientTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value with the invalidate-all bit alone, which the 0x7
        // mask still catches on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only 8192001, the id setViewModel also notifies with, is accepted; any other id returns
        // false.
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
     * Reached through onFieldChange when the observed LiveData emits. Field id 0 sets bit 0x1 and
     * returns true so a rebind is requested; other ids change nothing.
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
            // Copying and zeroing under the lock means a change arriving mid-pass sets a fresh bit
            // and gets its own pass instead of being lost.
            mDirtyFlags = 0;
        }
        // orderDetail.getValue().getShopName()
        java.lang.String orderDetailValueShopName = null;
        // orderDetail.getValue().getDeliveryDesc()
        java.lang.String orderDetailValueDeliveryDesc = null;
        // orderDetail.getValue().getDeliveryName()
        java.lang.String orderDetailValueDeliveryName = null;
        OrderViewModel viewModel = this.viewModel;

        // Mask 0x7 covers all three bits, so a LiveData emission (0x1), a new model (0x2) or
        // invalidateAll (0x4) each rereads the whole chain.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewModel.getOrderDetail()
                LiveData<MartMyOrderDetailDisplay> orderDetail = null;
                if (viewModel != null) {
                    orderDetail = viewModel.getBasketLiveData();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData,
                // or removes it when there is none.
                updateLiveDataRegistration(0, orderDetail);

                // read orderDetail.getValue()
                MartMyOrderDetailDisplay orderDetailValue = null;
                if (orderDetail != null) {
                    orderDetailValue = orderDetail.getValue();
                }
                // Without a model, a LiveData or a value, all three strings stay null and the
                // views are bound with null.
                if (orderDetailValue != null) {
                    orderDetailValueShopName = orderDetailValue.getShopName();
                    orderDetailValueDeliveryDesc = orderDetailValue.getDeliveryDesc();
                    orderDetailValueDeliveryName = orderDetailValue.getDeliveryName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            OrderViewsKt.setDeliveryProcessText(this.primaryText, orderDetailValueDeliveryName, orderDetailValueDeliveryDesc);
            TextViewBindingAdapter.setText(this.secondaryText, orderDetailValueShopName);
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
