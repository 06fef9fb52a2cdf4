/*
 * Fills SearchResultBinding's seven view fields from an inflated layout, keeps the root as
 * clRoot2, and accepts a MartLandingViewModel2 through setVariable or setViewModel. mapBindings
 * returns an eight-slot array, with the root in slot 0 and the seven ids in slots 1 to 7. The
 * private constructor passes the slots to the base class in parameter order. executeBindings reads
 * no variables, so setting the model only stores it, and binding only resets mDirtyFlags.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mart.landing.MartLandingViewModel2;
import th.co.selrira.common.view.custom.CustomCommonSearch;
import th.in.robinhood.mart.R;

public class SearchResultBindingImpl extends SearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(th.in.robinhood.mart.R.id.customSearch, 1);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.llLayoutHeader, 2);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tabHeader, 3);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.rvSearch, 4);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.csSearchError, 5);
        // This R is the imported th.in.robinhood.mart.R, the same class that the other lines name
        // in full.
        sViewsWithIds.put(R.id.ivSearchError, 6);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.tvSearchErrorTitle, 7);
    }
    @NonNull
    private final ConstraintLayout clRoot2;

    private long mDirtyFlags = -1L;
    public SearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, slot 5 (csSearchError) is the first argument, slot 2 (llLayoutHeader) the
        // fourth, and slot 3 (tabHeader) the sixth.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[5]
                , (CustomCommonSearch) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (TabLayout) bindings[3]
                , (TextView) bindings[7]
                );
        this.clRoot2 = (ConstraintLayout) bindings[0];
        this.clRoot2.setTag(null);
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
    public void setViewModel(@Nullable MartLandingViewModel2 Model) {
        this.mModel = Model;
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
        // Only this id is accepted; any other id leaves the model untouched and returns false,
        // which tells the caller the variable was not set.
        if (7602185 == variableId) {
            setViewModel((MartLandingViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
