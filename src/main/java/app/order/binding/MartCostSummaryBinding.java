/*
 * Shows the basket total of an OrderViewModel in the subtitle view of a cost summary row built on
 * OrderItemBaseBinding. setViewModel, a change to the basket LiveData and invalidateAll each set a
 * bit in dirtyFlags and request a rebind. executeBindings clears the bits, reads the amount's
 * total and writes it with setAmountText. When the model, data or amount is missing, the total
 * written is 0.0.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.factories.composite.OrderViewModel;
import app.mart.order.MartMyOrderDetailAmountDisplay;
import app.mart.order.MartMyOrderDetailDisplay;
import order.view.OrderViewsKt;
import th.in.robinhood.order.R;

public class MartCostSummaryBinding extends OrderItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids 2 and 3 mark views that have ids but no binding expressions; the super constructor
     * receives them from those slots.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvSummaryCostLsNormalTitle, 2);
        viewsWithIds.put(R.id.ibRejectToolTip, 3);
    }

    /**
     * The layout's root, kept privately so its tag can be cleared after mapping.
     */
    @NonNull
    private final ConstraintLayout root;

    // Bit flags of the bindings that still have to be executed
    private long dirtyFlags = -1L;

    /**
     * mapBindings fills 4 slots: the root at 0, one view at 1, and the two id-only views at 2 and
     * 3.
     */
    public MartCostSummaryBinding(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
    }

    /**
     * Sets bit 2, alongside bit 1 for a LiveData change and bit 4 for a full refresh, under the
     * lock that executeBindings reads it with.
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
        // Snapshot and clear under the lock, so a change arriving mid-pass re-marks its bit and
        // triggers another pass.
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }

        OrderViewModel orderViewModel = viewModel;
        double totalAmount = 0.0;
        if ((dirty & 7L) != 0L) {
            LiveData<MartMyOrderDetailDisplay> data = null;
            if (orderViewModel != null) {
                data = orderViewModel.getBasketLiveData();
            }
            // Observes the basket LiveData as local field 0, so later value changes come back
            // through onFieldChange and onChangeData.
            updateLiveDataRegistration(0, data);
            MartMyOrderDetailDisplay orderData = data != null ? data.getValue() : null;

            MartMyOrderDetailAmountDisplay costPrice = orderData != null ? orderData.getAmount() : null;

            if (costPrice != null) {
                totalAmount = costPrice.getTotal();
            }
        }

        // Any of the three bits rewrites the text: a total of 250.0 reaches setAmountText as
        // 250.0, and a missing amount as 0.0.
        if ((dirty & 7L) != 0L) {
            OrderViewsKt.setAmountText(subtitleView, totalAmount);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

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
     * Only a whole-value change (fieldId 0) marks bit 1 and asks for a rebind.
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
     * Declares one observed field. The tags of the root and subtitle are cleared after mapping,
     * and invalidateAll replaces the initial all-ones dirty value with 4 before queuing the first
     * pass.
     */
    private MartCostSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ImageButton) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[1]);

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only variable id 8192001, forwarding it to setViewModel; other ids return false.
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
