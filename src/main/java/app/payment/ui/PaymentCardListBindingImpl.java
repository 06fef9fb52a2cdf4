/*
 * Binds the payment edit layout to a PaymentMethodsViewModel; its one bound expression shows or
 * hides rootLayout from the model's loading LiveData. setViewModel and the LiveData callback only
 * set bits in mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those
 * bits, re-registers the observer and pushes the value to the view. The constructor has to end
 * with invalidateAll so that the first pass runs as if everything had changed.
 */
package app.payment.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.ToolbarWithHeadingBinding;
import th.in.robinhood.payment.R;
import addcard2.PaymentMethodsViewModel;

public class PaymentCardListBindingImpl extends PaymentEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 3 is found by view id, and the private constructor casts it back to the
        // RecyclerView it hands to the superclass.
        sViewsWithIds.put(R.id.rvCardList, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;
    private final ToolbarWithHeadingBinding includedBinding;
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public PaymentCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers slots 0 to 3, which the private constructor reads as the root
        // layout, rootLayout, the included toolbar and the list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentCardListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field: index 0, the loading LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout.setTag(null);
        java.lang.Object includedBindingJava = bindings[2];
        // The toolbar slot can be null, in which case no child binding is created.
        this.includedBinding = includedBindingJava != null ? ToolbarWithHeadingBinding.bind((android.view.View) includedBindingJava) : null;
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        setRootTag(root);
        // This must be the last step: it leaves only the invalidate-all bit 0x4 set, which falls
        // inside the 0x7 mask, so the first pass reads the view model even though nothing has
        // changed yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setViewModel(PaymentMethodsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass call getLoading on the new model and move the index 0
            // registration off the old model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is observed, so any other index reports no change.
                return onCardListChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onCardListChanged(LiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives with fieldId 0. Returning true lets the base class
            // schedule a rebind, and bit 0x1 selects the loading block.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a change that arrives while this
            // pass runs leaves fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        int viewModelLoadingPageJavaLangIntegerVISIBLEViewModelLoadingPageJavaLangIntegerGONE = 0;
        PaymentMethodsViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelLoadingGetValuePageJavaLangBooleanTrue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                // This runs even with a null LiveData, so an earlier registration at index 0 is
                // dropped when the model or its LiveData goes away.
                updateLiveDataRegistration(0, viewModelLoading);


                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading != null ? viewModelLoading.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                    viewModelLoadingGetValuePageJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelLoadingGetValuePageJavaLangBooleanTrue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                    viewModelLoadingPageJavaLangIntegerVISIBLEViewModelLoadingPageJavaLangIntegerGONE = ((viewModelLoadingGetValuePageJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loading true gives VISIBLE. False, a null value or no view model unboxes to
            // false and gives GONE.
            this.rootLayout.setVisibility(viewModelLoadingPageJavaLangIntegerVISIBLEViewModelLoadingPageJavaLangIntegerGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.loading false
        flag 4 (0x10L): viewModel.loading true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller this layout has no such variable.
        if (7798786 == variableId) {
            setViewModel((PaymentMethodsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
