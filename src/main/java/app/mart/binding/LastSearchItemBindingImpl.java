/*
 * Fills LastSearchItemBinding's three view fields from an inflated row and keeps a dirty flag for
 * the binding cycle, with no data variables to bind. mapBindings returns a three-slot array. Slot
 * 0 is the root, and sViewsWithIds puts ivPrefixLastSearchItem in slot 1 and tvLastSearchItem in
 * slot 2. The private constructor casts the slots and passes them in that order. invalidateAll
 * marks the binding dirty and asks for a rebind, and executeBindings only clears the flag.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class LastSearchItemBindingImpl extends LastSearchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(th.in.robinhood.mart.R.id.ivPrefixLastSearchItem, 1);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvLastSearchItem, 2);
    }

    /**
     * All bits are set at first, so a pending binding is reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public LastSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LastSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                );
        // The root's plain tag is cleared once mapBindings has used it to find the view;
        // setRootTag then links the root view to this binding.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
