/*
 * Binds the detail toolbar, which has no variables and no observed fields. Its dirty mask
 * therefore only records whether the initial pass has run: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package app.coin.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import th.in.robinhood.R;

/** Binds custom_coin_detail_toolbar (views only, no variables). */
public class ToolbarBindingImpl extends ToolbarBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A two-slot array, with the Toolbar in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0, (Toolbar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) { mDirtyFlags = 1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { return mDirtyFlags != 0L; }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Every id is rejected because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the mask turns hasPendingBindings false after the first pass.
        synchronized (this) { mDirtyFlags = 0L; }
    }
}
