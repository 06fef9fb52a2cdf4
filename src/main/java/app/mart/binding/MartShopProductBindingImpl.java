/*
 * Observes the view model's view-state LiveData and shows either the content refresh layout or the
 * error refresh layout, depending on the state's enabled flag. setViewModel and LiveData callbacks
 * set bits in mDirtyFlags and request a rebind. executeBindings snapshots the bits, re-registers
 * the LiveData observer and applies the two visibilities. invalidateAll, called from the
 * constructor, sets a bit that forces the first full pass.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import mart.landing.MartShopViewModel;
import app.ui.state2.ToggleState;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.mart.R;

public class MartShopProductBindingImpl extends MartShopProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        // Nothing is included here. Slots 0 to 2 (root, refreshLayout, errorRefreshLayout) are
        // found by binding tag and slots 3 to 8 by id, nine slots in total.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvError, 3);
        sViewsWithIds.put(R.id.csLayout, 4);
        sViewsWithIds.put(R.id.ivPhoto, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvDescription, 7);
        sViewsWithIds.put(R.id.rvMenuList, 8);
    }

    public MartShopProductBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MartShopProductBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // There is one observable local field: the view-state LiveData that executeBindings
        // registers as field 0.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[5]
                , (NestedScrollView) bindings[3]
                , (RecyclerView) bindings[8]
                , (RobinPullToRefreshLayout) bindings[1]
                , (RobinPullToRefreshLayout) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
        );
        // These three views were located by tag, and their tags are cleared after resolution.
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        this.errorRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only local field 0 is handled; it sets bit 0x1 when the observed view state changes, and any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged((LiveData<ToggleState>) object, fieldId);
        }
        return false;
    }

    private boolean onStatusChanged(LiveData<ToggleState> Status, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets bit 0x4 and notifies with the same view-model id that setVariable accepts;
     * requestRebind then schedules executeBindings.
     */
    @Override
    public void setViewModel(@Nullable MartShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7602185);
        super.requestRebind();
    }

    /**
     * The bits are 0x1 for a view-state change, 0x4 for a replaced view model and 0x8 for a full
     * refresh. Mask 0xd covers all three, so any of them recomputes both visibilities.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot is taken and cleared under the lock so bits set during the pass survive to
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statusEnabled = false;
        int statusEnabledViewGONEViewVISIBLE = 0;

        int statusEnabledViewVISIBLEViewGONE = 0;
        LiveData<ToggleState> status = null;
        MartShopViewModel viewModel = mViewModel;
        Boolean statusValueEnabled = null;
        ToggleState statusValue = null;

        if ((dirtyFlags & 0xdL) != 0) {


            // A null view model leaves status null; that drops the registration for field 0 and
            // falls through to the disabled case.
            if (viewModel != null) {
                // read viewModel.status
                status = viewModel.getViewState();
            }
            // Re-registered on each pass so the observer follows whichever LiveData the current
            // view model returns.
            updateLiveDataRegistration(0, status);

            if (status != null) {
                // read viewModel.status.getValue()
                statusValue = status.getValue();
            }


            // read viewModel.status.getValue().getEnabled()
            statusValueEnabled = ((statusValue != null) ? (statusValue.getEnabled()) : (null));
            // read safeUnbox(viewModel.status.getValue().getEnabled())
            statusEnabled = safeUnbox(statusValueEnabled);

            if ((dirtyFlags & 0xdL) != 0) {
                if (statusEnabled) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }


            // read safeUnbox(viewModel.status.getValue().getEnabled()) ? View.GONE : View.VISIBLE
            statusEnabledViewGONEViewVISIBLE = ((statusEnabled) ? (View.GONE) : (View.VISIBLE));
            // read safeUnbox(viewModel.status.getValue().getEnabled()) ? View.VISIBLE : View.GONE
            statusEnabledViewVISIBLEViewGONE = ((statusEnabled) ? (View.VISIBLE) : (View.GONE));
        }

        // Example: a null view state, or a null getEnabled(), unboxes to false, which makes
        // refreshLayout GONE and errorRefreshLayout VISIBLE; enabled true gives the reverse. Both
        // are set from the same boolean, so one is visible and the other gone.
        if ((dirtyFlags & 0xdL) != 0) {
            this.refreshLayout.setVisibility(statusEnabledViewVISIBLEViewGONE);
            this.errorRefreshLayout.setVisibility(statusEnabledViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8, which matches the 0xd mask, so the next pass re-reads the view state whatever
     * other bits are set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Accepts only the view-model id; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602185 == variableId) {
            setViewModel((MartShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
