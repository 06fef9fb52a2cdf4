/*
 * Shows the formatted balance from a VirtualAccountViewModel2 in balanceText and keeps it current
 * by observing the model's data LiveData. Three dirty bits drive rebinding: 0x1 when the observed
 * LiveData emits, 0x2 when setViewModel replaces the model, and 0x4 from invalidateAll.
 * executeBindings takes and clears these under the lock and re-registers the LiveData observer in
 * field slot 0. It then walks from model to LiveData value, balance info and formatted string,
 * stopping at the first null.
 */
package app.virtualaccount.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import th.in.robinhood.virtualaccount.R;

public class VirtualAccountAppBarBindingImpl extends VirtualAccountAppBarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are located by id; slots 0 and 1, the app bar and balance text, are located by
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cltbVirtualAccount, 2);
        sViewsWithIds.put(R.id.tvVaCurrencyBaht, 3);
        sViewsWithIds.put(R.id.tvVaTitle, 4);
    }
    private long mDirtyFlags = -1L;

    public VirtualAccountAppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VirtualAccountAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the observed LiveData.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.appBar.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4; since every test uses the mask 0x7, this bit alone triggers a
                // full rebind.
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
        // Local field 0 is the LiveData registered in executeBindings; any other slot is ignored.
        switch (variableId) {
            case 0 :
                return onChangeViewModelDataLiveData((androidx.lifecycle.LiveData<app.transaction.TransactionHistoryDisplay>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLiveData(androidx.lifecycle.LiveData<app.transaction.TransactionHistoryDisplay> ViewModelDataLiveData, int fieldId) {
        // fieldId 0 is a change of the LiveData value itself, and returning true tells the base
        // class that a rebind is needed.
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
            // Example: flags of 0x4 after construction become 0x6 here; a later emission adds 0x1
            // for 0x7, and one executeBindings pass clears all three.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7471104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        virtualaccount2.VirtualAccountViewModel2 vm = this.mViewModel;
        app.transaction.BalanceInfoDisplay balanceInfo = null;
        java.lang.String balanceInfoBalanceWithFormatted = null;
        app.transaction.TransactionHistoryDisplay viewModelDataValue = null;
        androidx.lifecycle.LiveData<app.transaction.TransactionHistoryDisplay> viewModelDataLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if(vm != null) {
                // read vm.dataLiveData
                viewModelDataLiveData = vm.getDataLiveData();
            }
            // Runs even when viewModelDataLiveData is null, so swapping or clearing the model also
            // moves the observation to the new LiveData or drops it.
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
                // read vm.dataLiveData.value.balanceInfo.balanceWithFormatted
                balanceInfoBalanceWithFormatted = balanceInfo.getBalanceWithFormatted();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null at any step sets the text to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceText, balanceInfoBalanceWithFormatted);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the view-model id, which is also the id passed to notifyPropertyChanged.
        if (7471104 == variableId) {
            setViewModel((virtualaccount2.VirtualAccountViewModel2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
