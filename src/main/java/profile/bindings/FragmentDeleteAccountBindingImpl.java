/*
 * Concrete data binding for the delete-account fragment. It maps the inflated views into the base
 * class fields, observes three LiveData values of DeleteAccountViewModel, and pushes their values
 * into the confirm button and the reason editor. setViewModel, invalidateAll and the LiveData
 * callbacks record changes as bits in mDirtyFlags, and executeBindings clears those bits and runs
 * only the updates they select. Text typed into etReason flows back into the view model through
 * etReasonWatcher, which makes the remark a two-way binding.
 */
package profile.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import ui.viewext.BindingAdaptersKt;
import app.cancelreason.CancelReason;
import app.binding.ToolbarWithHeadingBinding;
import app.deleteaccount.DeleteAccountViewModel;

import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditText;
import th.in.robinhood.profile.R;

public class FragmentDeleteAccountBindingImpl extends FragmentDeleteAccountBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives array slots 6, 7 and 8 to three views found by id; mapBindings fills slots 0 to 5
        // from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvReasonList, 6);
        sViewsWithIds.put(R.id.tvRemark, 7);
        sViewsWithIds.put(R.id.tvTitleContactUs, 8);
    }
    /**
     * Binding for the included toolbar at slot 5, or null when that slot is empty.
     */
    private final ToolbarWithHeadingBinding mContainingBinding;
    /**
     * Attached to etReason during the first pass and called when its text changes.
     */
    private InverseBindingListener etReasonWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.getOtherReason(): writes the edited text back into the view model
            String callbackArg0 = BindingAdaptersKt.getText(etReason);
            DeleteAccountViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model bound, or a null remark LiveData, the typed text is dropped.
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelRemark = viewModel.getOtherReason();
                if (viewModelRemark != null) {
                    // The remark LiveData is observed in slot 2, so this update comes back through
                    // onChangeRemark as bit 0x4, and the next pass hands the same text to
                    // setTextIfChanged.
                    viewModelRemark.setValue(callbackArg0);
                }
            }
        }
    };

    public FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, one for each view passed to the base constructor plus the toolbar at slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots that onFieldChange handles: 0 for data, 1 for enabled
        // and 2 for remark. The indexes pick each view, for example slot 4 is btConfirm.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (CustomCommonOutlineEditText) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        // Clears the tags of views that mapBindings found by tag; the id-mapped slots 6 to 8 are
        // left as they are.
        this.btConfirm.setTag(null);
        this.csLayout.setTag(null);
        this.etReason.setTag(null);
        Object childViewHolder = bindings[5] != null ? ToolbarWithHeadingBinding.bind((View) bindings[5]) : null;
        mContainingBinding = (ToolbarWithHeadingBinding) childViewHolder;
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with the initial-binding bit alone. Every section mask in
                // executeBindings includes 0x10, so the next pass refreshes all views and attaches
                // the listener.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(DeleteAccountViewModel ViewModel) {
        // The view model is stored before bit 0x8 is set, so a pass that sees the bit also reads
        // the new instance. The id given to notifyPropertyChanged is the same one setVariable
        // matches.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8060929);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to
        // updateLiveDataRegistration; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<CancelReason>) object, fieldId);
            case 1 :
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeRemark((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(MutableLiveData<CancelReason> LiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(MutableLiveData<Boolean> LiveData, int fieldId) {
        // Same pattern for the enabled slot, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRemark(MutableLiveData<String> LiveData, int fieldId) {
        // Same pattern for the remark slot, using bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when a section is skipped or the view model is null: false for the
        // button and null for the values.
        boolean viewModelEnabledGetValueUnboxed = false;
        DeleteAccountViewModel viewModel = mViewModel;
        LiveData viewModelData = null;
        CancelReason viewModelDataGetValue = null;
        LiveData viewModelEnabled = null;
        Boolean viewModelEnabledGetValue = null;
        LiveData viewModelRemark = null;
        String viewModelRemarkGetValue = null;

        // 0x1f covers all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines data (0x1), viewModel (0x8) and initial (0x10), so the selected reason
            // is read again when any of them changed.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.data
                    viewModelData = (viewModel != null) ? viewModel.getSelectedReason() : null;
                    // Registering slot 0 moves the observer to the current LiveData; when there is
                    // no view model, null is passed and the old observer is dropped.
                    updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.data.getValue()
                    viewModelDataGetValue = (CancelReason) viewModelData.getValue();
                }
            }
            // 0x1a combines enabled, viewModel and initial. For example, a lone enabled change
            // gives dirty 0x2, which passes only this mask and the matching 0x1a below, so only
            // btConfirm is updated.
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.enabled
                    viewModelEnabled = (viewModel != null) ? viewModel.getSubmitEnabled() : null;
                    updateLiveDataRegistration(1, viewModelEnabled);


                // safeUnbox below turns a null Boolean into false, so the button is disabled
                // whenever the view model, its LiveData or the value is null.
                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = (Boolean) viewModelEnabled.getValue();
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                    viewModelEnabledGetValueUnboxed = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
            }
            // 0x1c combines remark, viewModel and initial.
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.remark
                    viewModelRemark = (viewModel != null) ? viewModel.getOtherReason() : null;
                    updateLiveDataRegistration(2, viewModelRemark);


                if (viewModelRemark != null) {
                    // read viewModel.remark.getValue()
                    viewModelRemarkGetValue = (String) viewModelRemark.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // This uses the same mask as the read, so the value applied is always the one just
            // read and never the skipped default.
            this.btConfirm.setEnabled(viewModelEnabledGetValueUnboxed);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null selected reason is passed to setVisibleForReason as it is.
            BindingAdaptersKt.setVisibleForReason(this.etReason, viewModelDataGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            BindingAdaptersKt.setTextIfChanged(this.etReason, viewModelRemarkGetValue);
        }
        // Bit 0x10 is set only by invalidateAll and by the all-ones starting value, so the
        // listener is attached and the two titles are shown on the first pass and after each
        // invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {

            BindingAdaptersKt.addAfterTextChangedListener(this.etReason, etReasonWatcher);
            BindingAdaptersKt.showIfTrue(this.tvTitle, Boolean.TRUE);
            BindingAdaptersKt.showIfTrue(this.tvSubtitle, Boolean.TRUE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.data
        flag 1 (0x2L): viewModel.enabled
        flag 2 (0x4L): viewModel.remark
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): initial binding
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model's id is recognised; any other id returns false and leaves the
        // binding unchanged.
        if (8060929 == variableId) {
            setViewModel((DeleteAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
