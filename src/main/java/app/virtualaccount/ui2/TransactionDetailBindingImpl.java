/*
 * Binds two Boolean LiveData of a VirtualAccountViewModel2 to the visibility of the fragment's
 * views, and forwards the view model and lifecycle owner to four included child bindings. Changes
 * from the observed LiveData and from children arrive through onFieldChange, which sets one bit in
 * mDirtyFlags; setViewModel and invalidateAll also set bits and request a rebind. executeBindings
 * later takes and clears the flags under the lock and touches only the views whose bits are set.
 * Bit map: 0x1 loading, 0x2 headerBinding, 0x4 appBarBinding, 0x8 empty, 0x10 listHeader, 0x20
 * toolbarBinding, 0x40 view model, 0x80 invalidate all.
 */
package app.virtualaccount.ui2;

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
import th.in.robinhood.virtualaccount.R;
import virtualaccount2.VirtualAccountViewModel2;

public class TransactionDetailBindingImpl extends FragmentVirtualAccountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces the flags with 0x80
     * alone.
     */
    private long mDirtyFlags = -1L;

    public TransactionDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 9 slots: 0 is the root, 1 and 2 are tagged views, 3 to 6 are included
        // layouts listed in sIncludes, and 7 and 8 are views found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }
    private TransactionDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 6 local fields are the observable slots matching cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
                , (CoordinatorLayout) bindings[1]
                , (RobinPullToRefreshLayout) bindings[2]
                , (ImageView) bindings[7]
                , (ListHeaderBinding) bindings[6]
                , (RecyclerView) bindings[8]
                , (VirtualAccountAppBarBinding) bindings[4]
                , (ToolbarBinding) bindings[3]
                , (VirtualAccountHeaderBinding) bindings[5]
                );
        // Clears the tags that mapBindings used to locate views. setContainedBinding registers
        // each included binding as a child of this one.
        this.coordinatorLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setContainedBinding(listHeader);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(appBarBinding);
        setContainedBinding(toolbarBinding);
        setContainedBinding(headerBinding);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every view.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that the change came from: 0 and 3 are LiveData registered in
        // executeBindings, and the others are contained bindings. An unknown slot returns false,
        // so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeDataLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeErrorLayoutBinding((VirtualAccountHeaderBinding) object, fieldId);
            case 2 :
                return onChangeCollapseToolbarBinding((VirtualAccountAppBarBinding) object, fieldId);
            case 3 :
                return onChangeDataVisibility((LiveData<Boolean>) object, fieldId);
            case 4 :
                return onChangeToolbarBinding((ListHeaderBinding) object, fieldId);
            case 5 :
                return onChangeTransactionToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ListHeaderBinding Toolbar, int fieldId) {
        // Only fieldId 0, meaning the whole object changed, marks this binding dirty. Any other
        // field id is ignored and returns false.
        if (fieldId == 0) {
            // Locked because observer callbacks may set bits while executeBindings reads and
            // zeroes the same field under this lock.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollapseToolbarBinding(VirtualAccountAppBarBinding CollapseToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionToolbarBinding(ToolbarBinding TransactionToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayoutBinding(VirtualAccountHeaderBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVisibility(LiveData<Boolean> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passes the owner to all four children so their own LiveData observations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        appBarBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
        listHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(VirtualAccountViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every mask tested in executeBindings, so a new view model
            // refreshes all visibilities and the children. The views change on the next rebind,
            // not here.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(7471104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and zeroes the flags inside the lock. Changes that arrive mid-update then set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VirtualAccountViewModel2 ViewModel = this.mViewModel;
        int contentVisibility;
        int emptyVisibility;

        // 0xc9 joins bits 0x80, 0x40, 0x8 and 0x1. When none is set, both visibilities default to
        // VISIBLE, but the later checks also fail, so no view is touched.
        if ((dirtyFlags & 0xc9L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<Boolean> viewModelContentVisible = null;
                if (ViewModel != null) {
                    viewModelContentVisible = ViewModel.getLoadingLiveData();
                }
                // Points slot 0 at the current view model's LiveData. With no view model, null is
                // registered.
                updateLiveDataRegistration(0, viewModelContentVisible);
                // safeUnbox turns a missing LiveData or a null value into false. A value of true
                // gives VISIBLE, while false or null gives GONE.
                boolean contentVisible = safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
                dirtyFlags |= contentVisible ? 0x200L : 0x100L;
                contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
            } else {
                contentVisibility = View.VISIBLE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<Boolean> viewModelEmpty = null;
                if (ViewModel != null) {
                    viewModelEmpty = ViewModel.getEmptyLiveData();
                }
                // Slot 3 follows the same pattern for the empty LiveData. A null value again
                // counts as false and yields GONE.
                updateLiveDataRegistration(3, viewModelEmpty);
                boolean empty = safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                dirtyFlags |= empty ? 0x800L : 0x400L;
                emptyVisibility = empty ? View.VISIBLE : View.GONE;
            } else {
                emptyVisibility = View.VISIBLE;
            }
        } else {
            emptyVisibility = View.VISIBLE;
            contentVisibility = View.VISIBLE;
        }

        // Four content views share one visibility and are updated only when loading, the view
        // model, or everything changed.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.coordinatorLayout.setVisibility(contentVisibility);
            this.swipeRefresh.setVisibility(contentVisibility);
            this.toolbarBinding.getRoot().setVisibility(contentVisibility);
            this.headerBinding.getRoot().setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.listHeader.getRoot().setVisibility(emptyVisibility);
        }
        // Children receive the new view model only on bit 0x40 or 0x80. Changes inside a child are
        // not forwarded from here.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.appBarBinding.setViewModel(ViewModel);
            this.headerBinding.setViewModel(ViewModel);
        }
        // Flushes each child's own pending bindings after this binding's views are set, in the
        // order toolbar, app bar, header, list header.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(appBarBinding);
        executeBindingsOn(headerBinding);
        executeBindingsOn(listHeader);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this binding's flags or any child's are non-zero. The checks stop
        // at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (listHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x80 alone rather than OR-ing, since that single bit
                // already satisfies every mask in executeBindings.
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        appBarBinding.invalidateAll();
        headerBinding.invalidateAll();
        listHeader.invalidateAll();
        requestRebind();
    }

    static {
        // Slot 0 (the root) contains the included layouts at binding indexes 3, 5 and 6, and slot
        // 1 (the coordinator) contains index 4. The constructor casts those indexes to the child
        // binding types.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"custom_va_toolbar", "custom_va_transaction_toolbar", "layout_va_error"}, new int[] {3, 5, 6}, new int[] {R.layout.custom_va_toolbar, R.layout.custom_va_transaction_toolbar, R.layout.layout_va_error});
        sIncludes.setIncludes(1, new String[] {"custom_va_collapse_toolbar"}, new int[] {4}, new int[] {R.layout.custom_va_collapse_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackgroundForScrsollDown, 7);
        sViewsWithIds.put(R.id.rvTransactionList, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id, the same one setViewModel reports, is accepted. Any other id returns false
        // so the caller knows nothing was set.
        if (7471104 == variableId) {
            setViewModel((VirtualAccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
