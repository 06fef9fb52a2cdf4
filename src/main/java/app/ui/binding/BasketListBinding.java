/*
 * Binding for the basket list layout that drives one variable, showEmpty, into the enabled state
 * of actionButton. Setting the variable marks a dirty bit and requests a rebind. executeBindings
 * later reads and clears the dirty flags under the object lock and applies the value only when a
 * relevant bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.R;

public class BasketListBinding extends FragmentBasketBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's ID to slot 2 of the three-slot bindings array that mapBindings
        // fills.
        sViewsWithIds.put(R.id.rvBasketList, 2);
    }

    // Bit 0: showEmpty changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public BasketListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the size of the array mapBindings returns; the constructor below reads slots 0 to
        // 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BasketListBinding(DataBindingComponent bindingComponent, @NonNull View root,
                              @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        // Tags are cleared once the views are mapped, so these views carry no binding markers
        // afterwards.
        this.actionButton.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 1 alone; executeBindings tests mask 3, so this is enough to refresh the
            // button.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setShowEmpty(@Nullable Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable ID 2 is handled; any other ID returns false so the caller knows it was not
        // applied.
        if (variableId != 2) return false;
        setShowEmpty((Boolean) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark bindings dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean ShowEmpty = showEmpty;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowEmpty = false;

        if ((dirtyFlags & 3) != 0) {
            // safeUnbox turns null into false. With showEmpty null and dirtyFlags 1 (1 & 3 = 1),
            // actionButton ends up disabled.
            androidxDatabindingViewDataBindingSafeUnboxShowEmpty = ViewDataBinding.safeUnbox(ShowEmpty);
        }
        if ((dirtyFlags & 3) != 0) {
            this.actionButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxShowEmpty);
        }
    }
}
