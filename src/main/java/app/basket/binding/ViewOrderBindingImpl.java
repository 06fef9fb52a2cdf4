/*
 * Binds a view-order layout to a BasketMartViewModel through two LiveData sources: the list-order
 * menu, whose shop name fills address, and the delivery point, whose name and description fill
 * orderTitle. Each source is registered in its own local slot, 0 and 1. A change in either source
 * sets only its own dirty bit, so executeBindings can refresh one view without touching the other.
 * setViewModel and invalidateAll set bits that cover both sources.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.basket.R;

public class ViewOrderBindingImpl extends ViewOrderBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container and the button map to slots 3 and 4 by id; slots 1 and 2, address and
        // orderTitle, are not listed, and the constructor clears their tags after mapping.
        sViewsWithIds.put(R.id.lyAddressIcon, 3);
        sViewsWithIds.put(R.id.tvViewOrderList, 4);
    }
    // dirty flags: 0x1 list order, 0x2 delivery point, 0x4 view model, 0x8 full rebind
    private long mDirtyFlags;
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public ViewOrderBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 sizes the two LiveData slots used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[4]
            );
        this.mDirtyFlags = -1L;
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.orderTitle.setTag(null);
        this.address.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both the 0xd and 0xe masks, so a full rebind refreshes both sources.
                mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatch by slot: 0 is the list-order LiveData and 1 is the delivery point, matching the
        // registrations in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onListOrderChanged((androidx.lifecycle.MutableLiveData<app.order4.ListOrderMenu>) object, fieldId);
            case 1 :
                return onDeliveryPointChanged((androidx.lifecycle.MutableLiveData<app.delivery.point.DeliveryPointDisplay>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the list-order bit and reports a change; any other id returns false.
     */
    private boolean onListOrderChanged(androidx.lifecycle.MutableLiveData<app.order4.ListOrderMenu> ListOrder, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Sets 0x2 only, so the next pass re-reads the delivery point but leaves address alone.
     */
    private boolean onDeliveryPointChanged(androidx.lifecycle.MutableLiveData<app.delivery.point.DeliveryPointDisplay> DeliveryPoint, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.injection.providers.BasketMartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model causes both LiveData sources to be re-read
            // and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so bits set by a change during this pass survive
            // into the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            app.order4.ListOrderMenu viewModelListOrderGet = null;
            app.delivery.point.DeliveryPointDisplay viewModelDeliveryPointGet = null;
            java.lang.String viewModelListOrderGetShopName = null;
            java.lang.String viewModelDeliveryPointGetDeliveryPointName = null;
            androidx.lifecycle.LiveData<app.order4.ListOrderMenu> viewModelListOrder = null;
            java.lang.String viewModelDeliveryPointGetDeliveryPointDesc = null;
            androidx.lifecycle.LiveData<app.delivery.point.DeliveryPointDisplay> viewModelDeliveryPoint = null;
            app.injection.providers.BasketMartViewModel viewModel = this.viewModel;

            if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is 0x1 | 0x4 | 0x8, covering a list-order change, a new view model or a full
                // rebind; a delivery-point change alone (0x2) skips this block because 0x2 & 0xd
                // is 0.
                if ((dirtyFlags & 0xdL) != 0) {

                        viewModelListOrder = viewModel != null ? viewModel.getListOrderMenuData() : null;

                        // Re-registering slot 0 on each pass lets it follow a LiveData swapped in
                        // by a new view model; a null LiveData unregisters the slot.
                        updateLiveDataRegistration(0, viewModelListOrder);
                        viewModelListOrderGet = viewModelListOrder != null ? viewModelListOrder.getValue() : null;
                        viewModelListOrderGetShopName = viewModelListOrderGet != null ? viewModelListOrderGet.getShopName() : null;
                }
                // 0xe is 0x2 | 0x4 | 0x8; a list-order change alone gives 0x1 & 0xe = 0, so this
                // block is skipped.
                if ((dirtyFlags & 0xeL) != 0) {

                        viewModelDeliveryPoint = viewModel != null ? viewModel.getDeliveryPointLiveData() : null;

                        updateLiveDataRegistration(1, viewModelDeliveryPoint);
                        viewModelDeliveryPointGet = viewModelDeliveryPoint != null ? viewModelDeliveryPoint.getValue() : null;
                        viewModelDeliveryPointGetDeliveryPointName = viewModelDeliveryPointGet != null ? viewModelDeliveryPointGet.getDeliveryPointName() : null;
                        // Name and description are both null when the view model, the LiveData or
                        // its value is null.
                        viewModelDeliveryPointGetDeliveryPointDesc = viewModelDeliveryPointGet != null ? viewModelDeliveryPointGet.getDeliveryPointDesc() : null;
                }
            }
        // Uses the same mask as the read above, so orderTitle is written only when its inputs were
        // just recomputed; otherwise these locals would still hold null.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderTitle, viewModelDeliveryPointGetDeliveryPointName);
            basket.coin.CoinViewBindings.setJoinedText(this.orderTitle, viewModelDeliveryPointGetDeliveryPointName, viewModelDeliveryPointGetDeliveryPointDesc);
        }
        // The same pairing holds for address: it is written only when the shop name was just read,
        // so an unread null never overwrites it.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelListOrderGetShopName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7536645 == variableId) {
            setViewModel((app.injection.providers.BasketMartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
