/*
 * Fills SearchContentBinding's five view fields from an inflated layout and keeps its own
 * reference to the root, with no data variables to bind. mapBindings builds a six-slot array, with
 * the root in slot 0 and the five ids from sViewsWithIds in slots 1 to 5. The private constructor
 * hands the slots to the base class in parameter order rather than slot order, so the argument
 * list must stay in step with sViewsWithIds. invalidateAll and executeBindings only set and clear
 * mDirtyFlags.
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
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.common.view.custom.CustomCommonSearch;

public class SearchContentBindingImpl extends SearchContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(th.in.robinhood.mart.R.id.customSearch, 1);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.rvSearch, 2);
        // csSearchError is slot 3, which fills the base class's public csSearchError. The layout root is
        // slot 0, kept privately as clRoot3.
        sViewsWithIds.put(th.in.robinhood.mart.R.id.csSearchError, 3);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.ivSearchError, 4);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvSearchErrorTitle, 5);
    }
    @NonNull
    private final ConstraintLayout clRoot3;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the first executeBindings;
     * invalidateAll later sets only bit 1, the value 2.
     */
    private long mDirtyFlags = -1L;
    public SearchContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SearchContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order: slot 1 goes to customSearch, slot 4 to
        // ivSearchError, slot 2 to rvSearch and slot 5 to tvSearchErrorTitle.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (CustomCommonSearch) bindings[1]
                , (ImageView) bindings[4]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[5]
                );
        this.clRoot3 = (ConstraintLayout) bindings[0];
        this.clRoot3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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

    /**
     * Any id is accepted and reported as set, though nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
