/*
 * Shows the payment details of a TipDetailViewModel's receipt result (an icon, the card mask and a
 * text built from channel and nickname) and follows the result LiveData so new values refresh the
 * views. Bit 0 marks a LiveData change, bit 1 a setViewModel call and bit 2 invalidate all; any of
 * them causes a full refresh. executeBindings walks from the view model to the LiveData, its
 * current value and that value's payment info, one null check per step, collecting card type,
 * nickname, card mask and payment channel. It then hands these to the app's payment view helpers.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipDetailViewModel;
import app.rating.TipReceiptDisplay;
import th.in.robinhood.pelnerix.BR;
import th.in.robinhood.pelnerix.R;

public class TipReceiptPaymentBindingImpl extends ItemHelpSelectPaymentBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 4, the view with id bodyView, is the only one found by id; the root and slots 1 to
        // 3 are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TipReceiptPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, three tagged views and bodyView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TipReceiptPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the result LiveData. The views reach the base
        // class by position, so the order of slots here decides which field each becomes.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Four tagged views (three fields and the root) carried binding tags only so mapBindings
        // could find them; each tag is cleared once mapped.
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the invalidate-all bit, which the 0x7 mask treats like the other
                // two bits.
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
        // Slot 0, the result LiveData, is the only field registered; other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeReceiptDisplay((androidx.lifecycle.MutableLiveData<TipReceiptDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReceiptDisplay(androidx.lifecycle.MutableLiveData<TipReceiptDisplay> receiptDisplay, int fieldId) {
        // LiveData updates arrive with BR._all; only that id marks bit 0, and returning true asks
        // the base class for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TipDetailViewModel ViewModel) {
        // The field is written before the bit is set, so a bind that sees the bit reads the new
        // view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // BR id of the bound variable
        notifyPropertyChanged(7143424);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock the setters use, so a change that arrives
        // mid-pass leaves a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<TipReceiptDisplay> receiptDisplay = null;
        java.lang.String receiptDisplayPaymentInfoCardType = null;
        app.rating.TipPaymentInfoDisplay receiptDisplayPaymentInfo = null;
        java.lang.String receiptDisplayPaymentInfoNickname = null;
        java.lang.String receiptDisplayPaymentInfoCardMask = null;
        java.lang.String receiptDisplayPaymentChannel = null;
        app.di.factories.TipDetailViewModel viewModel = this.viewModel;
        app.rating.TipReceiptDisplay receiptDisplayValue = null;

        // Mask 0x7 covers all three bits. For example, setViewModel leaves 0x2, and 0x2 & 0x7 = 2,
        // so the whole chain is read again.
        long dirtyFlagsAndBR_viewModel = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBR_viewModel != 0) {
            if (viewModel != null) {
                // read viewModel.getResult()
                receiptDisplay = viewModel.getResult();
            }
            // Registration is redone every pass, so whatever LiveData getResult returns now is the
            // one observed; slot 0 matches the case in onFieldChange.
            updateLiveDataRegistration(0, receiptDisplay);


            // getValue may be null before the LiveData holds a value; a null here leaves all four
            // strings null.
            if (receiptDisplay != null) {
                // read viewModel.result.getValue()
                receiptDisplayValue = receiptDisplay.getValue();
            }


            // The payment channel is read from the value itself, not from the payment info, so it
            // can be present when the payment info is missing.
            if (receiptDisplayValue != null) {
                // read viewModel.result.getValue().getPaymentInfo()
                receiptDisplayPaymentInfo = receiptDisplayValue.getPaymentInfo();
                // read viewModel.result.getValue().getPaymentChannel()
                receiptDisplayPaymentChannel = receiptDisplayValue.getPaymentChannel();
            }


            // A null payment info leaves card type, nickname and card mask null, but a channel, if
            // present, is still passed on. For example, a value with a channel and no payment info
            // calls the icon and action helpers with that channel and null for the rest.
            if (receiptDisplayPaymentInfo != null) {
                // read viewModel.result.getValue().getPaymentInfo().getCardType()
                receiptDisplayPaymentInfoCardType = receiptDisplayPaymentInfo.getCardType();
                // read viewModel.result.getValue().getPaymentInfo().getNickname()
                receiptDisplayPaymentInfoNickname = receiptDisplayPaymentInfo.getNickname();
                // read viewModel.result.getValue().getPaymentInfo().getCardMask()
                receiptDisplayPaymentInfoCardMask = receiptDisplayPaymentInfo.getCardMask();
            }
        }
        if (dirtyFlagsAndBR_viewModel != 0) {
            // All three helpers run on every pass with whatever was found, so they receive nulls
            // whenever part of the chain is missing.
            app.paymentview.PaymentViewUtilsKt.setPaymentIcon(this.iconView, receiptDisplayPaymentInfoCardType, receiptDisplayPaymentChannel);
            app.paymentview.PaymentViewUtilsKt.setTextOrHide(this.titleView, receiptDisplayPaymentInfoCardMask);
            app.paymentview.PaymentViewUtilsKt.setDisplayText(this.actionView, receiptDisplayPaymentChannel, receiptDisplayPaymentInfoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receiptDisplay
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model's id is accepted; any other id returns false.
        if (7143424 == variableId) {
            setViewModel((TipDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
