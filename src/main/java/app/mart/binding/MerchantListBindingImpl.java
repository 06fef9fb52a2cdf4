/*
 * Resolves the merchant list views and binds no expressions: the scroll view is found by tag, the
 * other four views by id, and no observers are registered. executeBindings only clears the dirty
 * bits that invalidateAll sets. setViewModel stores the reference in the base class field without
 * requesting a rebind.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mart.landing.MerchantListViewModel;
import th.in.robinhood.mart.R;

public class MerchantListBindingImpl extends MerchantListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray viewIds;
    private long mDirtyFlags = -1L;

    private MerchantListBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings
    ) {
        // Passes 0 observable local fields, so onFieldChange has no fields to handle and returns
        // false.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2]
                , (NestedScrollView) bindings[0],
                (RecyclerView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[1]

        );
        // The root scroll view was found by its binding tag, which is cleared here.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the only bit this binding sets, and hasPendingBindings stays true until
     * executeBindings clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sIncludes = null;
        // Slot 0 is the root and the ids fill slots 1 to 4, five slots in total as passed to
        // mapBindings.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvMerchantListHeader, 1);
        viewIds.put(R.id.ivMerchantImage, 2);
        viewIds.put(R.id.tvMerchantListDescription, 3);
        viewIds.put(R.id.rvMerchantList, 4);
    }

    public MerchantListBindingImpl(
            DataBindingComponent bindingComponent,
            @NonNull final View root
    ) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        sIncludes,
                        viewIds
                )
        );
    }

    /**
     * Stores the reference only; executeBindings reads nothing from it, so no dirty bit or rebind
     * is needed.
     */
    @Override
    public void setViewModel(@Nullable MerchantListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Clearing the flags is all a pass does; afterwards hasPendingBindings reports false.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }


    /**
     * Takes the same view-model id as the screen bindings; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602185 == variableId) {
            setViewModel((MerchantListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
