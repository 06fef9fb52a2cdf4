/*
 * Renders the balance with currency from a VirtualAccountViewModel2 into the gradient title text,
 * and follows later changes through the model's data LiveData, observed in local field slot 0. The
 * dirty bits mean: 0x1 the LiveData emitted, 0x2 a new model was set, 0x4 a full invalidate. Each
 * executeBindings clears them under the lock and re-points the LiveData observer. It then reads
 * model, value, balance info and currency string in turn, leaving null wherever a link is missing.
 */
package app.virtualaccount.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import th.in.robinhood.virtualaccount.R;

public class VirtualAccountHeaderBindingImpl extends VirtualAccountHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the plain title text is found by id, as slot 2; the root and the gradient text
        // carry binding tags.
        sViewsWithIds.put(R.id.tvVaTitle, 2);
    }
    private long mDirtyFlags = -1L;

    public VirtualAccountHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root, gradient text and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VirtualAccountHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, used for the LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (th.co.selrira.view.custom.CustomGradientTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.headerContainer.setTag(null);
        this.gradientTitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1 with just 0x4, which any 0x7 test still catches.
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
    protected boolean onFieldChange(int variableId, @Nullable Object variable, int fieldId) {
        switch (variableId) {
            case 0 :
                return onChangeViewModelDataLiveData((androidx.lifecycle.LiveData<app.transaction.TransactionHistoryDisplay>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLiveData(androidx.lifecycle.LiveData<app.transaction.TransactionHistoryDisplay> ViewModelDataLiveData, int fieldId) {
        // Only fieldId 0, a value change on the LiveData, sets bit 0x1; returning false means
        // other notifications do not cause a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable virtualaccount2.VirtualAccountViewModel2 ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ed in so that a pending LiveData or invalidate bit is not lost before the next
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7471104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means a flag set during the rest of this pass
            // survives for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        virtualaccount2.VirtualAccountViewModel2 vm = this.mViewModel;
        app.transaction.BalanceInfoDisplay balanceInfo = null;
        java.lang.String balanceInfoBalanceWithCurrency = null;
        app.transaction.TransactionHistoryDisplay viewModelDataValue = null;
        androidx.lifecycle.LiveData<app.transaction.TransactionHistoryDisplay> viewModelDataLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if(vm != null) {
                // read vm.dataLiveData
                viewModelDataLiveData = vm.getDataLiveData();
            }
            // Registering on every pass keeps slot 0 on the current model's LiveData, so emissions
            // from a replaced model's LiveData no longer reach this binding.
            updateLiveDataRegistration(0, viewModelDataLiveData);


            if(viewModelDataLiveData != null) {
                // read vm.dataLiveData.value
                viewModelDataValue = viewModelDataLiveData.getValue();
            }


            if(viewModelDataValue != null) {
                // read vm.dataLiveData.value.balanceInfo
                balanceInfo = viewModelDataValue.getBalanceInfoDisplay();
            }


            if(balanceInfo != null) {
                // read vm.dataLiveData.value.balanceInfo.balanceWithCurrency
                balanceInfoBalanceWithCurrency = balanceInfo.getBalanceWithCurrency();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: with no view model set, the chain stops at vm and the gradient text is
            // given null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gradientTitleText, balanceInfoBalanceWithCurrency);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false and leave the binding untouched.
        if (7471104 == variableId) {
            setViewModel((virtualaccount2.VirtualAccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
