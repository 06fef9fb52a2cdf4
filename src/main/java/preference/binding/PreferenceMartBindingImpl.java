/*
 * Drives a screen from a CartViewModel: its loading LiveData sets the root layout's visibility and
 * its selectedIds LiveData enables the back button only while the list is not empty. Setting the
 * view model or either LiveData emitting marks a dirty bit; executeBindings then re-reads the view
 * model, re-registers both LiveData objects in slots 0 and 1, and applies only the parts whose
 * bits are set. A full invalidate also calls ViewUtils.setInteractive on the coordinator.
 */
package preference.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import th.in.robinhood.preference.R;
import app.rating.factory.CartViewModel;

public class PreferenceMartBindingImpl extends PreferenceMartBinding  {

    private static final ViewDataBinding.IncludedLayouts viewIdsStatic = null;
    /**
     * Maps nine ids to slots 3 to 11; slots 0 to 2 (root, coordinator, back button) are found by
     * tag instead, giving mapBindings a size of 12.
     */
    private static final android.util.SparseIntArray viewIds;
    static {
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.vGradient, 3);
        viewIds.put(R.id.toolbarPreference, 4);
        viewIds.put(R.id.csToolbar, 5);
        viewIds.put(R.id.btNavBack, 6);
        viewIds.put(R.id.ablHeader, 7);
        viewIds.put(R.id.tvTitle, 8);
        viewIds.put(R.id.tvQuestion, 9);
        viewIds.put(R.id.tvSubTitile, 10);
        viewIds.put(R.id.rvMartPreference, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PreferenceMartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, viewIdsStatic, viewIds));
    }
    private PreferenceMartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves the two LiveData slots used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.Button) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            );
        this.backButton.setTag(null);
        this.coordinator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is the invalidate bit; it alone triggers setInteractive and it lies in both
            // masks 0xd and 0xe.
            mDirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int variableId, Object variable, int fieldId) {
        // variableId is the registration slot: 0 holds the loading LiveData, 1 the selectedIds
        // LiveData, matching the updateLiveDataRegistration calls in executeBindings.
        switch (variableId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeViewModelItemsLiveData((MutableLiveData<java.util.List<java.lang.String>>) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(MutableLiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the LiveData's own value change; marking bit 0x1 and returning true
            // makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItemsLiveData(MutableLiveData<java.util.List<java.lang.String>> viewModelItemsLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Marks bit 0x2 so only the selectedIds part rebinds, returning true to
                    // schedule it.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(CartViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new view model refreshes loading and selectedIds and
            // moves both registrations onto its LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7667715);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a LiveData emission during binding sets its bit again
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CartViewModel viewModel = this.viewModel;
        LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean androidxLifecycleViewDataBindingSafeUnboxViewModelItemsLiveDataGetValueIsEmpty = false;
        int viewModelLoadingViewGONEViewVISIBLEViewGONE = 0;
        boolean viewModelLoading_ = false;
        LiveData<java.util.List<java.lang.String>> viewModelItemsLiveData = null;
        java.util.List<java.lang.String> viewModelItemsLiveDataValue = null;

        if ((dirtyFlags & 0xfL) != 0) {



                // Mask 0xd is loading, view model or invalidate. A null view model or null
                // LiveData value unboxes to false. Example: loading holds true, so the root
                // becomes VISIBLE; false or null gives GONE.
                if ((dirtyFlags & 0xdL) != 0) {

                        // read viewModel.loading
                        viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
                        // Slot 0 is re-pointed at the current view model's loading LiveData, or at
                        // null when there is none.
                        updateLiveDataRegistration(0, viewModelLoading);
                        // read viewModel.loading.getValue()
                        viewModelLoading_ = ViewDataBinding.safeUnbox((viewModelLoading != null) ? viewModelLoading.getValue() : null);
                    if ((dirtyFlags & 0xdL) != 0) {
                        if(viewModelLoading_) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                        viewModelLoadingViewGONEViewVISIBLEViewGONE = viewModelLoading_ ? View.VISIBLE : View.GONE;
                }
                // Mask 0xe is selectedIds, view model or invalidate. Example: a list of two ids
                // gives isEmpty false, flipped to true, so the back button is enabled; an empty
                // list disables it; a null list leaves the flag false before the flip, which also
                // enables it.
                if ((dirtyFlags & 0xeL) != 0) {

                        // read viewModel.selectedIds
                        viewModelItemsLiveData = (viewModel != null) ? viewModel.getSelectedIds() : null;
                        updateLiveDataRegistration(1, viewModelItemsLiveData);

                        // read viewModel.selectedIds.getValue()
                        if (viewModelItemsLiveData != null) {
                            viewModelItemsLiveDataValue = viewModelItemsLiveData.getValue();
                        }
                        // read viewModel.selectedIds.getValue().isEmpty(), false without a list
                        if (viewModelItemsLiveDataValue != null) {
                            androidxLifecycleViewDataBindingSafeUnboxViewModelItemsLiveDataGetValueIsEmpty = viewModelItemsLiveDataValue.isEmpty();
                        }
                        // read !viewModel.selectedIds.getValue().isEmpty()
                        androidxLifecycleViewDataBindingSafeUnboxViewModelItemsLiveDataGetValueIsEmpty = !androidxLifecycleViewDataBindingSafeUnboxViewModelItemsLiveDataGetValueIsEmpty;
                }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            this.backButton.setEnabled(androidxLifecycleViewDataBindingSafeUnboxViewModelItemsLiveDataGetValueIsEmpty);
        }
        // Runs only on full invalidate, the first bind or a later invalidateAll; it never reruns
        // for LiveData or view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            util.ViewUtils.setInteractive(this.coordinator, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The root ConstraintLayout itself is shown only while loading is true.
            this.mboundView0.setVisibility(viewModelLoadingViewGONEViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.selectedIds
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model's id is accepted; the two LiveData values are reached through it
        // rather than set as variables.
        if (7667715 == variableId) {
            setViewModel((CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
