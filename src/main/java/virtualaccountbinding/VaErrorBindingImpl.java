/*
 * Data-binding implementation for a layout with no bound variables or expressions. It maps two
 * views and hands the refresh layout to ListHeaderBinding. It keeps one dirty flag, which only
 * records whether a rebind is pending.
 */
package virtualaccountbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import app.virtualaccount.ui2.ListHeaderBinding;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.virtualaccount.R;

/** Binding of R.layout.layout_va_error (absent from the tree; written from its mapper and base): no expressions. */
public class VaErrorBindingImpl extends ListHeaderBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Gives the refreshLayout view binding slot 1, and slot 0 holds the root view. That is why
        // mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.refreshLayout, 1);
    }
    private long mDirtyFlags = -1L;

    public VaErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private VaErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RobinPullToRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the single flag bit marks a rebind as pending. executeBindings only clears
            // it, because there is nothing to apply.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is reported as not handled.
        return false;
    }
}
