/*
 * Binds the order detail screen to an OrderViewModel and coordinates three nested bindings for
 * included layouts. The basket LiveData decides whether the driver contact block and driver name
 * row are shown, and it supplies the note text; the view model itself is forwarded to two nested
 * bindings. dirtyFlags holds one bit per source. executeBindings clears them, applies the changes
 * that affect this layout, then flushes every nested binding. The lifecycle owner, invalidation
 * and pending checks are all propagated to the nested bindings.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.factories.composite.OrderViewModel;
import app.mart.order.MartMyOrderDetailDisplay;
import th.in.robinhood.order.R;

public class OrderDetailBinding extends OrderDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    static {
        // Slot 0, the root, includes the mart address layout at slot 4, and slot 3 includes the
        // two driver layouts at slots 5 and 6; 8 is the total slot count.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0,
                new String[]{"item_my_order_detail_mart_address"},
                new int[]{4}, new int[]{R.layout.item_my_order_detail_mart_address});
        includes.setIncludes(3,
                new String[]{"item_my_order_detail_driver_header_mart", "item_my_order_detail_driver_mart"},
                new int[]{5, 6}, new int[]{R.layout.item_my_order_detail_driver_header_mart,
                        R.layout.item_my_order_detail_driver_mart});

        viewsWithIds = new SparseIntArray();
        // tvTitle has an id but no binding expression, so it lands in slot 7.
        viewsWithIds.put(R.id.tvTitle, 7);
    }

    /**
     * The layout's root, kept privately so its tag can be cleared after mapping.
     */
    @NonNull
    private final ConstraintLayout root;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    public OrderDetailBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    /**
     * The bits are 1 mart address, 2 driver header, 4 basket LiveData, 8 driver, 16 view model and
     * 32 full refresh. The view model takes bit 16 because bits 1 to 8 belong to the four observed
     * fields.
     */
    @Override
    public void setViewModel(OrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    /**
     * Passes the owner on to each nested binding, so their LiveData observers follow the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeMartAddress.setLifecycleOwner(lifecycleOwner);
        includeDriver.setLifecycleOwner(lifecycleOwner);
        includeDriverHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Snapshot and clear under the lock, so a change during the pass re-marks its bit for
        // another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        OrderViewModel orderViewModel = viewModel;
        int tvDriverListVisibility = 0;
        String pageTitle = null;
        boolean shippingTypeIsVisible = false;
        int layoutDriverContactVisibility = 0;

        // 0x34 is bits 4, 16 and 32: a LiveData change, a new view model or a full refresh rereads
        // the basket, while changes reported by the nested bindings alone do not.
        if ((dirty & 0x34L) != 0L) {
            LiveData<MartMyOrderDetailDisplay> data = null;
            if (orderViewModel != null) {
                data = orderViewModel.getBasketLiveData();
            }
            // Observes the basket LiveData as local field 2, matching case 2 in onFieldChange.
            updateLiveDataRegistration(2, data);
            MartMyOrderDetailDisplay orderData = data != null ? data.getValue() : null;

            if (orderData != null) {
                shippingTypeIsVisible = orderData.isShowDriver();
                pageTitle = orderData.getNote();
            }

            if ((dirty & 0x34L) != 0L) {
                dirty |= shippingTypeIsVisible ? 0x200L : 0x100L;
            }

            // isShowDriver true shows layoutDriverContact (0 is VISIBLE); false hides it (8 is
            // GONE).
            tvDriverListVisibility = shippingTypeIsVisible ? 0 : 8;
            // Only an empty note counts as empty, and a null note gives false, so layoutDriverName
            // stays visible when there is no data. For example, a note of "" hides
            // layoutDriverName, while null or any non-empty note shows it.
            boolean driverNoteIsEmpty = (pageTitle != null) ? pageTitle.equals("") : false;
            if ((dirty & 0x34L) != 0L) {
                dirty |= driverNoteIsEmpty ? 128L : 64L;
            }
            layoutDriverContactVisibility = driverNoteIsEmpty ? 8 : 0;
        }

        // 0x30 is bits 16 and 32, so the model is handed to the nested bindings only when it was
        // set or everything was invalidated, not on each LiveData change.
        if ((dirty & 0x30) != 0) {
            this.includeMartAddress.setViewModel(orderViewModel);
            this.includeDriverHeader.setViewModel(orderViewModel);
        }
        if ((dirty & 0x34L) != 0L) {
            layoutDriverName.setVisibility(layoutDriverContactVisibility);
            layoutDriverContact.setVisibility(tvDriverListVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvDriverContact, pageTitle);
        }
        // Runs every nested binding's pending updates after this pass, whatever bits were set, so
        // they act on the view model just passed in.
        ViewDataBinding.executeBindingsOn(includeMartAddress);
        ViewDataBinding.executeBindingsOn(includeDriver);
        ViewDataBinding.executeBindingsOn(includeDriverHeader);
    }

    /**
     * True if this binding or any nested binding still has work; the nested bindings are checked
     * outside the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includeMartAddress.hasPendingBindings()) {
            return true;
        }
        if (includeDriver.hasPendingBindings()) {
            return true;
        }
        if (includeDriverHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns 32 to reset its own flags, then invalidates each nested binding before requesting
     * one rebind for all.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        includeMartAddress.invalidateAll();
        includeDriver.invalidateAll();
        includeDriverHeader.invalidateAll();

        requestRebind();
    }

    /**
     * Local fields 0 to 3 map to the mart address, driver header, basket LiveData and driver; any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMartAddress((ActivityDetailBinding) object, fieldId);
            case 1:
                return onChangeDriverHeader((ChatEntryBinding) object, fieldId);
            case 2:
                return onChangeData((LiveData) object, fieldId);
            case 3:
                return onChangeDriver((HeaderTextBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Each onChange handler marks its own bit only for fieldId 0 and returns true so a rebind is
     * scheduled. Bits 1, 2 and 8 fall outside both masks in executeBindings, so such a pass only
     * flushes the nested bindings.
     */
    private boolean onChangeMartAddress(ActivityDetailBinding MartAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeDriverHeader(ChatEntryBinding DriverHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeDriver(HeaderTextBinding Driver, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }

        return false;
    }

    private boolean onChangeData(LiveData<MartMyOrderDetailDisplay> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }

        return false;
    }

    /**
     * Declares 4 observed fields. setContainedBinding links each nested binding to this one. Tags
     * on the written views and the root are cleared after mapping. invalidateAll replaces the
     * initial all-ones dirty value with 32 and queues the first full pass.
     */
    private OrderDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4,
                (ActivityDetailBinding) bindings[4],
                (RelativeLayout) bindings[1],
                (ChatEntryBinding) bindings[6],
                (HeaderTextBinding) bindings[5],
                (LinearLayout) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[7]);
        setContainedBinding(this.includeMartAddress);
        this.layoutDriverName.setTag(null);
        setContainedBinding(this.includeDriverHeader);
        setContainedBinding(this.includeDriver);
        this.layoutDriverContact.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.tvDriverContact.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only variable id 8192001, routed to setViewModel; other ids return false.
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
