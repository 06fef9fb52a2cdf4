/*
 * Implements the data binding for layout_coin_error, a layout with views but no variables. Its
 * binding pass therefore has nothing to set and only clears the dirty flag. mapBindings fills a
 * two-slot array from sViewsWithIds, with the root at slot 0 and pullToRefresh at slot 1, and the
 * private constructor hands slot 1 to the base binding.
 */
package coinbinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import androidx.databinding.DataBindingComponent;

import th.in.robinhood.R;

/** Binds layout_coin_error (views only, no variables). */
public class LayoutCoinErrorBindingImpl extends app.coin.binding.LayoutCoinErrorBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.pullToRefresh, 1);
    }
    /**
     * -1 sets every bit, so a binding counts as pending before the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutCoinErrorBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LayoutCoinErrorBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 0 is the count of observed local fields, since this layout observes none.
        super(bindingComponent, root, 0, (RobinPullToRefreshLayout) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Marks a rebind as needed; executeBindings later resets the flag to 0.
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0L; }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) { mDirtyFlags = 0L; }
    }
}
