/*
 * Binds the coin transaction history screen to a TransactionHistoryViewModel. Two Boolean LiveData
 * values control what is shown: the empty flag toggles the coordinator layout, the collapsing
 * title, the refresh layout and the image together, and the idle flag toggles the included
 * empty-state layout. The view model is also passed down to two included bindings. All four
 * includes receive the lifecycle owner, invalidation and execution. Changes mark bits in
 * mDirtyFlags, which executeBindings snapshots, clears and tests against masks so that only the
 * affected views are written.
 */
package app.coin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.coin.R;
import coin.TransactionHistoryViewModel;

public class CoinTransactionListBinding extends FragmentMyCoinWalletBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    /**
     * Pending-change bits: 0x1 empty flag, 0x2 normal toolbar, 0x4 app bar, 0x8 idle flag, 0x10
     * empty state, 0x20 collapsing title, 0x40 view model, 0x80 full invalidation.
     */
    private long mDirtyFlags;

    static {
        // Three layouts are included into the root (slot 0) at slots 4, 6 and 7. One more goes
        // into slot 2, the coordinator layout, at slot 5, for nine slots in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"custom_coin_toolbar", "custom_coin_transaction_toolbar", "layout_coin_error"}, new int[]{4, 6, 7}, new int[]{R.layout.custom_coin_toolbar, R.layout.custom_coin_transaction_toolbar, R.layout.layout_coin_error});
        sIncludes.setIncludes(2, new String[]{"custom_coin_collapse_toolbar"}, new int[]{5}, new int[]{R.layout.custom_coin_collapse_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The list has an id but no binding expression, so it only fills slot 8.
        sViewsWithIds.put(R.id.rvTransactionList, 8);
    }

    public CoinTransactionListBinding(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Field 0 is the LiveData from getEmptyFlag and field 3 the one from getIdleFlag, matching the
     * ids registered in executeBindings. Fields 1, 2, 4 and 5 are the included bindings.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeToolbarViewModel((ToolbarNormalTitleBinding) object, fieldId);
            case 2:
                return onChangeTransactionToolbar((CoinDetailBinding) object, fieldId);
            case 3:
                return onChangeVisibilityData((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeErrorViewModel((LayoutCoinErrorBinding) object, fieldId);
            case 5:
                return onChangeCollapseViewModel((CoinTitleBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Passes the owner on to all four includes so their observers share this binding's lifecycle.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarNormal.setLifecycleOwner(lifecycleOwner);
        this.appBar.setLifecycleOwner(lifecycleOwner);
        this.coinTitle.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * 0x40 lies in the 0xC1, 0xC8 and 0xC0 masks. A new view model therefore refreshes both
     * visibility groups and is pushed to the app bar and title bindings.
     */
    @Override
    public void setViewModel(final TransactionHistoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(7340032);
        super.requestRebind();
    }

    /**
     * Returns false for any id other than the view-model variable and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        if (7340032 != variableId) return false;
        setViewModel((TransactionHistoryViewModel) variable);
        return true;
    }

    /**
     * Worked case: an empty-flag change sets 0x1. 0x1 & 0xC1 is nonzero, while 0x1 & 0xC8 and 0x1
     * & 0xC0 are zero, so only the four views tied to the empty flag are written.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        int refreshLayoutVisibility = 0;
        int emptyViewVisibility = 0;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TransactionHistoryViewModel viewModel = this.viewModel;
        if ((0xC9L & mDirtyFlags) != 0x0L) {
            if ((0xC1L & mDirtyFlags) != 0x0L) {
                LiveData<Boolean> emptyFlag = null;
                if (viewModel != null) {
                    emptyFlag = viewModel.getEmptyFlag();
                }
                // Observes this LiveData under field 0. With a null view model it registers null,
                // which drops any earlier observer.
                this.updateLiveDataRegistration(0, emptyFlag);
                // A null LiveData or value unboxes to false, which makes those four views GONE.
                // True makes them VISIBLE.
                final boolean isEmptyState = ViewDataBinding.safeUnbox(emptyFlag != null ? emptyFlag.getValue() : null);
                if ((mDirtyFlags & 0xC1L) != 0x0L) {
                    mDirtyFlags |= (isEmptyState ? 512L : 256L);
                }
                refreshLayoutVisibility = (isEmptyState ? 0 : 8);
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                LiveData<Boolean> loadingFlag = null;
                if (viewModel != null) {
                    loadingFlag = viewModel.getIdleFlag();
                }
                this.updateLiveDataRegistration(3, loadingFlag);
                // True shows the empty-state include. False, or a null value, hides it.
                final boolean loading = ViewDataBinding.safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
                if ((mDirtyFlags & 0xC8L) != 0x0L) {
                    mDirtyFlags |= (loading ? 2048L : 1024L);
                }
                emptyViewVisibility = (loading ? 0 : 8);
            }
        }
        if ((0xC1L & mDirtyFlags) != 0x0L) {
            this.coordinatorLayout.setVisibility(refreshLayoutVisibility);
            this.coinTitle.getRoot().setVisibility(refreshLayoutVisibility);
            this.refreshLayout.setVisibility(refreshLayoutVisibility);
            this.imageView.setVisibility(refreshLayoutVisibility);
        }
        // Runs only for a new view model or a full invalidation. A LiveData change does not push
        // the view model to the includes again.
        if ((0xC0L & mDirtyFlags) != 0x0L) {
            this.appBar.setViewModel(viewModel);
            this.coinTitle.setViewModel(viewModel);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            this.emptyState.getRoot().setVisibility(emptyViewVisibility);
        }
        // Includes execute after this binding's writes, so they bind the view model handed to them
        // in the same pass.
        executeBindingsOn(this.toolbarNormal);
        executeBindingsOn(this.appBar);
        executeBindingsOn(this.coinTitle);
        executeBindingsOn(this.emptyState);
    }

    /**
     * True if own bits remain or any of the four includes has pending work, checked in order and
     * stopping at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.toolbarNormal.hasPendingBindings()) {
            return true;
        }
        if (this.appBar.hasPendingBindings()) {
            return true;
        }
        if (this.coinTitle.hasPendingBindings()) {
            return true;
        }
        return this.emptyState.hasPendingBindings();
    }

    /**
     * Sets 0x80 alone, which every mask contains, so the next pass recomputes everything. It then
     * invalidates the includes and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.toolbarNormal.invalidateAll();
        this.appBar.invalidateAll();
        this.coinTitle.invalidateAll();
        this.emptyState.invalidateAll();
        this.requestRebind();
    }

    /**
     * Handler for field 0, the empty-flag LiveData registered in executeBindings. It marks 0x1
     * when the value changes (fieldId 0).
     */
    private boolean onChangeLoadingData(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handler for field 1, the normal toolbar include. It marks 0x2.
     */
    private boolean onChangeToolbarViewModel(final ToolbarNormalTitleBinding object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handler for field 2, the app bar include. It marks 0x4.
     */
    private boolean onChangeTransactionToolbar(final CoinDetailBinding object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Handler for field 3, the idle-flag LiveData. It marks 0x8, which drives the empty-state
     * visibility.
     */
    private boolean onChangeVisibilityData(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handler for field 4, the empty-state include. It marks 0x10.
     */
    private boolean onChangeErrorViewModel(final LayoutCoinErrorBinding object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Handler for field 5, the collapsing title include. It marks 0x20.
     */
    private boolean onChangeCollapseViewModel(final CoinTitleBinding object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Casts the nine mapped slots into the base fields. 6 is the count of observed local fields.
     * Tags are cleared on bound views, the includes are registered as contained bindings, and
     * invalidateAll comes last to schedule the first full bind.
     */
    private CoinTransactionListBinding(final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 6, (CoordinatorLayout) bindings[2], (CoinDetailBinding) bindings[5], (ToolbarNormalTitleBinding) bindings[4], (CoinTitleBinding) bindings[6], (RobinPullToRefreshLayout) bindings[3], (ImageView) bindings[1], (LayoutCoinErrorBinding) bindings[7], (RecyclerView) bindings[8]);
        this.mDirtyFlags = -1L;
        this.coordinatorLayout.setTag((Object) null);
        this.setContainedBinding(this.appBar);
        this.setContainedBinding(this.toolbarNormal);
        this.setContainedBinding(this.coinTitle);
        this.refreshLayout.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.setContainedBinding(this.emptyState);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }
}
