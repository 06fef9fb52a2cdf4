/*
 * Binds the add-card form to an AddCardViewModel in both directions. Outward, sixteen LiveData
 * values are each observed as a local field whose change sets one dirty bit: five texts, the error
 * and valid flags for each, and buttonEnabled. executeBindings then reads only the groups whose
 * bits are set and writes the text, outline state or enabled flag to the matching view. Inward,
 * five InverseBindingListeners, attached on the first pass, copy each input's text back into the
 * view model's MutableLiveData. The constructor's invalidateAll must run so that this first pass
 * both fills every view and installs the listeners.
 */
package app.payment.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.payment.binding.OutlineEditTextBindingsKt;
import app.binding.ToolbarWithHeadingBinding;
import th.in.robinhood.payment.R;
import addcard2.AddCardViewModel;

public class PaymentRemarkBindingImpl extends PaymentDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 10 are found by id. mapBindings fills slots 0 to 7 from the layout itself,
        // and the superclass call reads all of them back by number.
        sViewsWithIds.put(R.id.scroll, 8);
        sViewsWithIds.put(R.id.cont, 9);
        sViewsWithIds.put(R.id.tvRemark, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final ToolbarWithHeadingBinding mboundView7;
    // listeners
    private androidx.databinding.InverseBindingListener input1Listener = new androidx.databinding.InverseBindingListener() {
        // Runs when the card holder input reports a change. It reads the text through
        // getEditTextValue and stores it in viewModel.cardHolderName. The view model and its
        // LiveData are both null-checked, so an edit before setViewModel, or a model without that
        // LiveData, is dropped instead of throwing.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardHolderName
            String cardHolderNamestring = OutlineEditTextBindingsKt.getEditTextValue(PaymentRemarkBindingImpl.this.cardHolderNameInput);
            AddCardViewModel viewModel = PaymentRemarkBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.cardHolderName != null
                boolean viewModelCardHolderNameJavaLangObjectNull = false;
                // viewModel.cardHolderName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardHolderName = viewModel.getCardHolderName();

                viewModelCardHolderNameJavaLangObjectNull = (viewModelCardHolderName) != (null);
                if (viewModelCardHolderNameJavaLangObjectNull) {



                    // LiveData.setValue must be called on the main thread. Once this binding is
                    // registered on this LiveData, the new value comes back as local field 4, sets
                    // bit 0x10 and is written to the input again through setTextValue.
                    viewModelCardHolderName.setValue(((java.lang.String) (cardHolderNamestring)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener input2Listener = new androidx.databinding.InverseBindingListener() {
        // Same pattern for the date input, except the text is read through getInputTextCopy; this
        // input is the one given addExpiryFormatter in executeBindings. The field is read at
        // change time, so the listener always targets whichever model is currently set.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardDate
            String cardDatestring = OutlineEditTextBindingsKt.getInputTextCopy(PaymentRemarkBindingImpl.this.cardDateInput);
            AddCardViewModel viewModel = PaymentRemarkBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.cardDate != null
                boolean viewModelCardDateJavaLangObjectNull = false;
                // viewModel.cardDate
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardDate = viewModel.getCardDate();

                viewModelCardDateJavaLangObjectNull = (viewModelCardDate) != (null);
                if (viewModelCardDateJavaLangObjectNull) {



                    // The change comes back as local field 2, sets bit 0x4 and is written through
                    // setTextIfChanged.
                    viewModelCardDate.setValue(((java.lang.String) (cardDatestring)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener input3Listener = new androidx.databinding.InverseBindingListener() {
        // Copies the security code input into viewModel.securityCode through getEditTextValue,
        // with the same two null checks, so nothing is written while no model or LiveData exists.
        @Override
        public void onChange() {
            // Inverse of viewModel.securityCode
            String securityCodestring = OutlineEditTextBindingsKt.getEditTextValue(PaymentRemarkBindingImpl.this.securityCodeInput);
            AddCardViewModel viewModel = PaymentRemarkBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.securityCode != null
                boolean viewModelSecurityCodeJavaLangObjectNull = false;
                // viewModel.securityCode
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = viewModel.getSecurityCode();

                viewModelSecurityCodeJavaLangObjectNull = (viewModelSecurityCode) != (null);
                if (viewModelSecurityCodeJavaLangObjectNull) {



                    // The change comes back as local field 1, sets bit 0x2 and is rewritten
                    // through setTextValue.
                    viewModelSecurityCode.setValue(((java.lang.String) (securityCodestring)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener input4Listener = new androidx.databinding.InverseBindingListener() {
        // Copies the custom name input into viewModel.customName through getEditTextValue. A null
        // model or a null LiveData means the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.customName
            String customNamestring = OutlineEditTextBindingsKt.getEditTextValue(PaymentRemarkBindingImpl.this.customNameInput);
            AddCardViewModel viewModel = PaymentRemarkBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.customName != null
                boolean viewModelCustomNameJavaLangObjectNull = false;
                // viewModel.customName
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomName = viewModel.getCustomName();

                viewModelCustomNameJavaLangObjectNull = (viewModelCustomName) != (null);
                if (viewModelCustomNameJavaLangObjectNull) {



                    // The change comes back as local field 6, bit 0x40.
                    viewModelCustomName.setValue(((java.lang.String) (customNamestring)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener input5Listener = new androidx.databinding.InverseBindingListener() {
        // Reads the card number input through getInputText, which differs from the other inputs'
        // readers. This input has addCardNumberFormatter attached in executeBindings.
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNumber
            String cardNumberstring = OutlineEditTextBindingsKt.getInputText(PaymentRemarkBindingImpl.this.cardNumberInput);
            AddCardViewModel viewModel = PaymentRemarkBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                // viewModel.cardNumber != null
                boolean viewModelCardNumberJavaLangObjectNull = false;
                // viewModel.cardNumber
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = viewModel.getCardNumber();

                viewModelCardNumberJavaLangObjectNull = (viewModelCardNumber) != (null);
                if (viewModelCardNumberJavaLangObjectNull) {



                    // The change comes back as local field 12, sets bit 0x1000 and is written
                    // through setEditTextIfChanged.
                    viewModelCardNumber.setValue(((java.lang.String) (cardNumberstring)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffff_ffff_ffff_ffffL;

    public PaymentRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 11 covers slots 0 to 10; the highest slot is the remark text view mapped by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PaymentRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 16 observed local fields, indices 0 to 15. Local field N always sets bit 1 <<
        // N, which leaves bit 16 (0x10000) for the view model and bit 17 (0x20000) for invalidate
        // all.
        super(bindingComponent, root, 16
            , (android.widget.Button) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (th.co.selrira.features.payment.view.SimpleOutlineEditText) bindings[4]
            , (th.co.selrira.features.payment.view.SimpleOutlineEditText) bindings[3]
            , (th.co.selrira.features.payment.view.SimpleOutlineEditText) bindings[1]
            , (th.co.selrira.features.payment.view.SimpleOutlineEditText) bindings[5]
            , (th.co.selrira.features.payment.view.SimpleOutlineEditText) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.actionButton.setTag(null);
        this.cardHolderNameInput.setTag(null);
        this.cardDateInput.setTag(null);
        this.securityCodeInput.setTag(null);
        this.customNameInput.setTag(null);
        this.cardNumberInput.setTag(null);
        java.lang.Object mboundView7Java = bindings[7];
        // The included toolbar slot may be null, in which case no child binding is made.
        this.mboundView7 = mboundView7Java != null ? ToolbarWithHeadingBinding.bind((android.view.View) mboundView7Java) : null;
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This must be the last step: it sets bit 0x20000 so the first pass both fills every view
        // and attaches the five text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every value group mask includes 0x30000, so this one bit makes the next pass
                // re-read all sixteen LiveData values. It also selects the listener block, whose
                // mask is 0x20000 alone.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including bits left by a change that arrived
            // after the last pass took its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(AddCardViewModel ViewModel) {
        // Bit 0x10000 is in every value group, so a new model re-reads all sixteen LiveData values
        // and moves each registration from the old model's objects to the new ones. It does not
        // set 0x20000, so the listeners are not attached again; they read this field when they
        // fire anyway.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(7798786);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The index is the one passed to updateLiveDataRegistration in executeBindings, for
        // example 0 for securityCodeValid and 13 for securityCodeError. Each handler sets bit 1 <<
        // index, and an index outside 0 to 15 reports no change.
        switch (localFieldId) {
            case 0 :
                return onEnabledFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onThirdTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onSecondTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLoadingFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onFirstTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onErrorFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onFourthTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onCardFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onHintFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onSwitchChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onVisibleFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onAddressFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onFifthTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onProgressFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onValidFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onBankFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Local field 4, cardHolderName: a LiveData change, which has fieldId 0, sets bit 0x10. The
     * 0x30010 group picks it up. Any other fieldId returns false and schedules nothing.
     */
    private boolean onFirstTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardHolderName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 2, cardDate: bit 0x4, read by the 0x30004 group.
     */
    private boolean onSecondTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardDate, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 1, securityCode: bit 0x2, read by the 0x30002 group.
     */
    private boolean onThirdTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSecurityCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 6, customName: bit 0x40, read by the 0x30040 group.
     */
    private boolean onFourthTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCustomName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 12, cardNumber: bit 0x1000, read by the 0x31000 group.
     */
    private boolean onFifthTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelCardNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 9, buttonEnabled: bit 0x200, read by the 0x30200 group that drives
     * actionButton.setEnabled.
     */
    private boolean onSwitchChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 7, cardHolderNameError: bit 0x80. It shares group 0x30880 with
     * cardHolderNameValid, so a change to either refreshes the outline with both values.
     */
    private boolean onCardFlagChanged(LiveData<java.lang.Boolean> ViewModelCardHolderNameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 8, customNameValid: bit 0x100, in group 0x30500.
     */
    private boolean onHintFlagChanged(LiveData<java.lang.Boolean> ViewModelCustomNameValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 10, customNameError: bit 0x400, in group 0x30500 with customNameValid.
     */
    private boolean onVisibleFlagChanged(LiveData<java.lang.Boolean> ViewModelCustomNameError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 11, cardHolderNameValid: bit 0x800, in group 0x30880.
     */
    private boolean onAddressFlagChanged(LiveData<java.lang.Boolean> ViewModelCardHolderNameValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 5, cardNumberError: bit 0x20, in group 0x34020.
     */
    private boolean onErrorFlagChanged(LiveData<java.lang.Boolean> ViewModelCardNumberError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 13, securityCodeError: bit 0x2000, in group 0x32001.
     */
    private boolean onProgressFlagChanged(LiveData<java.lang.Boolean> ViewModelSecurityCodeError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 14, cardNumberValid: bit 0x4000, in group 0x34020 with cardNumberError.
     */
    private boolean onValidFlagChanged(LiveData<java.lang.Boolean> ViewModelCardNumberValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 0, securityCodeValid: bit 0x1, in group 0x32001 with securityCodeError.
     */
    private boolean onEnabledFlagChanged(LiveData<java.lang.Boolean> ViewModelSecurityCodeValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 3, cardDateValid: bit 0x8, in group 0x38008.
     */
    private boolean onLoadingFlagChanged(LiveData<java.lang.Boolean> ViewModelCardDateValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Local field 15, cardDateError: bit 0x8000, in group 0x38008 with cardDateValid.
     */
    private boolean onBankFlagChanged(LiveData<java.lang.Boolean> ViewModelCardDateError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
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
            // The bits are copied and cleared under the lock, so a LiveData change or setViewModel
            // that lands during this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecurityCodeValid = null;
        java.lang.Boolean viewModelSecurityCodeValidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSecurityCodeError = null;
        java.lang.Boolean viewModelSecurityCodeErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecurityCode = null;
        java.lang.String viewModelSecurityCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardDate = null;
        java.lang.String viewModelCardDateGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardDateValid = null;
        java.lang.Boolean viewModelCardDateValidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardDateError = null;
        java.lang.Boolean viewModelCardDateErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardHolderName = null;
        java.lang.String viewModelCardHolderNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardNumberError = null;
        java.lang.Boolean viewModelCardNumberErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardNumberValid = null;
        java.lang.Boolean viewModelCardNumberValidGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCustomName = null;
        java.lang.String viewModelCustomNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardHolderNameError = null;
        java.lang.Boolean viewModelCardHolderNameErrorGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardHolderNameValid = null;
        java.lang.Boolean viewModelCardHolderNameValidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCustomNameValid = null;
        java.lang.Boolean viewModelCustomNameValidGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCustomNameError = null;
        java.lang.Boolean viewModelCustomNameErrorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelButtonEnabled = null;
        java.lang.Boolean viewModelButtonEnabledGetValue = null;
        boolean viewModelButtonEnabledGetValueUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelCardNumber = null;
        java.lang.String viewModelCardNumberGetValue = null;
        AddCardViewModel viewModel = this.viewModel;

        // 0x3ffff covers all eighteen bits, so this check passes whenever anything is pending.
        // Each inner group then tests its own bits plus 0x30000.
        if ((dirtyFlags & 0x3ffffL) != 0) {


            // An input's valid and error flags share a group, so a change to either re-reads both.
            // Example: securityCodeError changes and bit 0x2000 is set; 0x2000 & 0x32001 is
            // nonzero, so both values are read and the later setOutlineState for the security code
            // runs.
            if (((dirtyFlags & 0x32001L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.securityCodeValid
                        viewModelSecurityCodeValid = viewModel.getSecurityCodeValid();
                        // read viewModel.securityCodeError
                        viewModelSecurityCodeError = viewModel.getSecurityCodeError();
                    }
                // Each registration index must match its onFieldChange case and bit: 0 for
                // securityCodeValid (0x1), 13 for securityCodeError (0x2000). A null LiveData
                // drops any earlier registration at that index.
                updateLiveDataRegistration(0, viewModelSecurityCodeValid);
                updateLiveDataRegistration(13, viewModelSecurityCodeError);


                    // read viewModel.securityCodeValid.getValue()
                    viewModelSecurityCodeValidGetValue = viewModelSecurityCodeValid != null ? viewModelSecurityCodeValid.getValue() : null;
                    // read viewModel.securityCodeError.getValue()
                    viewModelSecurityCodeErrorGetValue = viewModelSecurityCodeError != null ? viewModelSecurityCodeError.getValue() : null;
            }
            // 0x30002 is securityCode (bit 0x2) plus view model and invalidate all.
            if (((dirtyFlags & 0x30002L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.securityCode
                        viewModelSecurityCode = viewModel.getSecurityCode();
                    }
                updateLiveDataRegistration(1, viewModelSecurityCode);


                    // read viewModel.securityCode.getValue()
                    viewModelSecurityCodeGetValue = viewModelSecurityCode != null ? viewModelSecurityCode.getValue() : null;
            }
            // 0x30004 is cardDate (bit 0x4) plus view model and invalidate all.
            if (((dirtyFlags & 0x30004L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardDate
                        viewModelCardDate = viewModel.getCardDate();
                    }
                updateLiveDataRegistration(2, viewModelCardDate);


                    // read viewModel.cardDate.getValue()
                    viewModelCardDateGetValue = viewModelCardDate != null ? viewModelCardDate.getValue() : null;
            }
            // 0x38008 combines cardDateValid (0x8) and cardDateError (0x8000), registered at
            // indices 3 and 15.
            if (((dirtyFlags & 0x38008L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardDateValid
                        viewModelCardDateValid = viewModel.getCardDateValid();
                        // read viewModel.cardDateError
                        viewModelCardDateError = viewModel.getCardDateError();
                    }
                updateLiveDataRegistration(3, viewModelCardDateValid);
                updateLiveDataRegistration(15, viewModelCardDateError);


                    // read viewModel.cardDateValid.getValue()
                    viewModelCardDateValidGetValue = viewModelCardDateValid != null ? viewModelCardDateValid.getValue() : null;
                    // read viewModel.cardDateError.getValue()
                    viewModelCardDateErrorGetValue = viewModelCardDateError != null ? viewModelCardDateError.getValue() : null;
            }
            // 0x30010 is cardHolderName (bit 0x10), registered at index 4.
            if (((dirtyFlags & 0x30010L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardHolderName
                        viewModelCardHolderName = viewModel.getCardHolderName();
                    }
                updateLiveDataRegistration(4, viewModelCardHolderName);


                    // read viewModel.cardHolderName.getValue()
                    viewModelCardHolderNameGetValue = viewModelCardHolderName != null ? viewModelCardHolderName.getValue() : null;
            }
            // 0x34020 combines cardNumberError (0x20) and cardNumberValid (0x4000), registered at
            // indices 5 and 14.
            if (((dirtyFlags & 0x34020L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardNumberError
                        viewModelCardNumberError = viewModel.getCardNumberError();
                        // read viewModel.cardNumberValid
                        viewModelCardNumberValid = viewModel.getCardNumberValid();
                    }
                updateLiveDataRegistration(5, viewModelCardNumberError);
                updateLiveDataRegistration(14, viewModelCardNumberValid);


                    // read viewModel.cardNumberError.getValue()
                    viewModelCardNumberErrorGetValue = viewModelCardNumberError != null ? viewModelCardNumberError.getValue() : null;
                    // read viewModel.cardNumberValid.getValue()
                    viewModelCardNumberValidGetValue = viewModelCardNumberValid != null ? viewModelCardNumberValid.getValue() : null;
            }
            // 0x30040 is customName (bit 0x40), registered at index 6.
            if (((dirtyFlags & 0x30040L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.customName
                        viewModelCustomName = viewModel.getCustomName();
                    }
                updateLiveDataRegistration(6, viewModelCustomName);


                    // read viewModel.customName.getValue()
                    viewModelCustomNameGetValue = viewModelCustomName != null ? viewModelCustomName.getValue() : null;
            }
            // 0x30880 combines cardHolderNameError (0x80) and cardHolderNameValid (0x800),
            // registered at indices 7 and 11.
            if (((dirtyFlags & 0x30880L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardHolderNameError
                        viewModelCardHolderNameError = viewModel.getCardHolderNameError();
                        // read viewModel.cardHolderNameValid
                        viewModelCardHolderNameValid = viewModel.getCardHolderNameValid();
                    }
                updateLiveDataRegistration(7, viewModelCardHolderNameError);
                updateLiveDataRegistration(11, viewModelCardHolderNameValid);


                    // read viewModel.cardHolderNameError.getValue()
                    viewModelCardHolderNameErrorGetValue = viewModelCardHolderNameError != null ? viewModelCardHolderNameError.getValue() : null;
                    // read viewModel.cardHolderNameValid.getValue()
                    viewModelCardHolderNameValidGetValue = viewModelCardHolderNameValid != null ? viewModelCardHolderNameValid.getValue() : null;
            }
            // 0x30500 combines customNameValid (0x100) and customNameError (0x400), registered at
            // indices 8 and 10.
            if (((dirtyFlags & 0x30500L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.customNameValid
                        viewModelCustomNameValid = viewModel.getCustomNameValid();
                        // read viewModel.customNameError
                        viewModelCustomNameError = viewModel.getCustomNameError();
                    }
                updateLiveDataRegistration(8, viewModelCustomNameValid);
                updateLiveDataRegistration(10, viewModelCustomNameError);


                    // read viewModel.customNameValid.getValue()
                    viewModelCustomNameValidGetValue = viewModelCustomNameValid != null ? viewModelCustomNameValid.getValue() : null;
                    // read viewModel.customNameError.getValue()
                    viewModelCustomNameErrorGetValue = viewModelCustomNameError != null ? viewModelCustomNameError.getValue() : null;
            }
            // 0x30200 is buttonEnabled (bit 0x200). safeUnbox turns a null value into false.
            if (((dirtyFlags & 0x30200L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                updateLiveDataRegistration(9, viewModelButtonEnabled);


                    // read viewModel.buttonEnabled.getValue()
                    viewModelButtonEnabledGetValue = viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null;


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonEnabled.getValue())
                    viewModelButtonEnabledGetValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabledGetValue);
            }
            // 0x31000 is cardNumber (bit 0x1000), registered at index 12.
            if (((dirtyFlags & 0x31000L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.cardNumber
                        viewModelCardNumber = viewModel.getCardNumber();
                    }
                updateLiveDataRegistration(12, viewModelCardNumber);


                    // read viewModel.cardNumber.getValue()
                    viewModelCardNumberGetValue = viewModelCardNumber != null ? viewModelCardNumber.getValue() : null;
            }
        }
        // Each write block reuses the mask of the group that read its values. A view is only
        // touched when its values were just read, since the locals are still null otherwise.
        if ((dirtyFlags & 0x30200L) != 0) {

            // A missing model, LiveData or value unboxes to false and disables the button.
            this.actionButton.setEnabled(viewModelButtonEnabledGetValueUnboxed);
        }
        if ((dirtyFlags & 0x30010L) != 0) {

            OutlineEditTextBindingsKt.setTextValue(this.cardHolderNameInput, viewModelCardHolderNameGetValue);
        }
        // Only the invalidate-all bit attaches the listeners. They go on during the first pass and
        // any later invalidateAll, never through setViewModel alone.
        if ((dirtyFlags & 0x20000L) != 0) {

            OutlineEditTextBindingsKt.addTextChangedCallback(this.cardHolderNameInput, (androidx.databinding.InverseBindingListener) input1Listener);
            // The date and card number inputs get formatter helpers instead of
            // addTextChangedCallback, each given the listener that copies that input's text back
            // to the model.
            OutlineEditTextBindingsKt.addExpiryFormatter(this.cardDateInput, (androidx.databinding.InverseBindingListener) input2Listener);
            OutlineEditTextBindingsKt.addTextChangedCallback(this.securityCodeInput, (androidx.databinding.InverseBindingListener) input3Listener);
            OutlineEditTextBindingsKt.addTextChangedCallback(this.customNameInput, (androidx.databinding.InverseBindingListener) input4Listener);
            OutlineEditTextBindingsKt.addCardNumberFormatter(this.cardNumberInput, (androidx.databinding.InverseBindingListener) input5Listener);
        }
        if ((dirtyFlags & 0x30880L) != 0) {

            // The error and valid values are passed as read and may be null; how null is shown
            // depends on setOutlineState.
            OutlineEditTextBindingsKt.setOutlineState(this.cardHolderNameInput, viewModelCardHolderNameErrorGetValue, viewModelCardHolderNameValidGetValue);
        }
        if ((dirtyFlags & 0x30004L) != 0) {

            // The date goes through setTextIfChanged, while the holder name, security code and
            // custom name use setTextValue.
            OutlineEditTextBindingsKt.setTextIfChanged(this.cardDateInput, viewModelCardDateGetValue);
        }
        if ((dirtyFlags & 0x38008L) != 0) {

            OutlineEditTextBindingsKt.setOutlineState(this.cardDateInput, viewModelCardDateErrorGetValue, viewModelCardDateValidGetValue);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            OutlineEditTextBindingsKt.setTextValue(this.securityCodeInput, viewModelSecurityCodeGetValue);
        }
        if ((dirtyFlags & 0x32001L) != 0) {

            // This runs when bit 0x1 or 0x2000 is set, so the security code outline always gets
            // both flags from the same pass.
            OutlineEditTextBindingsKt.setOutlineState(this.securityCodeInput, viewModelSecurityCodeErrorGetValue, viewModelSecurityCodeValidGetValue);
        }
        if ((dirtyFlags & 0x30040L) != 0) {

            OutlineEditTextBindingsKt.setTextValue(this.customNameInput, viewModelCustomNameGetValue);
        }
        if ((dirtyFlags & 0x30500L) != 0) {

            OutlineEditTextBindingsKt.setOutlineState(this.customNameInput, viewModelCustomNameErrorGetValue, viewModelCustomNameValidGetValue);
        }
        if ((dirtyFlags & 0x31000L) != 0) {

            // The card number goes through setEditTextIfChanged, the counterpart to the
            // getInputText reader in its listener.
            OutlineEditTextBindingsKt.setEditTextIfChanged(this.cardNumberInput, viewModelCardNumberGetValue);
        }
        if ((dirtyFlags & 0x34020L) != 0) {

            // The card number outline is refreshed when bit 0x20 or 0x4000 is set, using both
            // flags read in the 0x34020 group.
            OutlineEditTextBindingsKt.setOutlineState(this.cardNumberInput, viewModelCardNumberErrorGetValue, viewModelCardNumberValidGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.securityCodeValid
        flag 1 (0x2L): viewModel.securityCode
        flag 2 (0x4L): viewModel.cardDate
        flag 3 (0x8L): viewModel.cardDateValid
        flag 4 (0x10L): viewModel.cardHolderName
        flag 5 (0x20L): viewModel.cardNumberError
        flag 6 (0x40L): viewModel.customName
        flag 7 (0x80L): viewModel.cardHolderNameError
        flag 8 (0x100L): viewModel.customNameValid
        flag 9 (0x200L): viewModel.buttonEnabled
        flag 10 (0x400L): viewModel.customNameError
        flag 11 (0x800L): viewModel.cardHolderNameValid
        flag 12 (0x1000L): viewModel.cardNumber
        flag 13 (0x2000L): viewModel.securityCodeError
        flag 14 (0x4000L): viewModel.cardNumberValid
        flag 15 (0x8000L): viewModel.cardDateError
        flag 16 (0x10000L): viewModel
        flag 17 (0x20000L): invalidate all
    flag mapping end*/
}
