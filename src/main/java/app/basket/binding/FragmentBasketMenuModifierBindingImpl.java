/*
 * Binds the menu modifier screen, where the submit button's enabled state comes from the view
 * model's canSubmit LiveData. Three dirty bits drive it: 0x1 for a canSubmit change observed as
 * local field 0, 0x2 for a new view model and 0x4 for invalidateAll. executeBindings runs its
 * single block when any of the three is set.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBasketMenuModifierBindingImpl extends FragmentBasketMenuModifierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // rvMenuModifyList and clBasket are found by id into slots 2 and 3; the button in slot 1
        // and the root in slot 0 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(th.in.robinhood.basket.R.id.rvMenuModifyList, 2);
        sViewsWithIds.put(th.in.robinhood.basket.R.id.clBasket, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBasketMenuModifierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 4 slots, matching the indexes the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentBasketMenuModifierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the single LiveData slot that onChangeLoading handles.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.submitButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and lies inside mask 0x7.
                mDirtyFlags = 0x4L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles local field 0, which executeBindings registers as the view model's getCanSubmit
     * LiveData. A new value sets 0x1, so the button is evaluated again.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.injection.providers.OrderMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.injection.providers.OrderMenuViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanSubmit = null;
        boolean viewModelCanSubmitGetValue = false;

        // With a null view model, a null LiveData or a null value, safeUnbox yields false and the
        // button is disabled.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canSubmit
                    viewModelCanSubmit = viewModel.getCanSubmit();
                }
                updateLiveDataRegistration(0, viewModelCanSubmit);


                // read viewModel.canSubmit.getValue()
                viewModelCanSubmitGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanSubmit != null ? viewModelCanSubmit.getValue() : null);
        }

        if ((dirtyFlags & 0x7L) != 0) {

            this.submitButton.setEnabled(viewModelCanSubmitGetValue);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7536645 == variableId) {
            setViewModel((app.injection.providers.OrderMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
