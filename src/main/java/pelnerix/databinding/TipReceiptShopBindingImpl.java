/*
 * Writes the shop name from a TipDetailViewModel's result LiveData into the amountText view of a
 * receipt total row, and leaves titleText untouched. Bit 0 marks a change reported by the observed
 * LiveData, bit 1 a setModel call and bit 2 invalidate all. Any of them makes executeBindings
 * fetch the LiveData again, register it again and re-read its current value. Bits are taken and
 * cleared under a lock shared with the setters.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.di.factories.TipDetailViewModel;
import app.rating.TipReceiptDisplay;
import th.in.robinhood.pelnerix.BR;
import th.in.robinhood.pelnerix.R;

public class TipReceiptShopBindingImpl extends ItemTipReceiptTotalBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the only view found by id; the root and slot 1 are found by binding tags.
        sViewsWithIds.put(R.id.titleText, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TipReceiptShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the tagged amount view and titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TipReceiptShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the result LiveData. Slot 2 becomes titleText
        // and slot 1 amountText; only amountText receives data below.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and amountText carried binding tags only so mapBindings could find them; both
        // tags are cleared once mapped.
        this.amountText.setTag(null);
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
        // LiveData updates arrive with BR._all; only that id sets bit 0, and returning true asks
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
    public void setModel(TipDetailViewModel Model) {
        // The field is written before the bit is set, so a bind that sees the bit reads the new
        // model.
        this.model = Model;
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
        synchronized(this) {
            // Taking and clearing under the lock means a change arriving mid-pass leaves a bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<TipReceiptDisplay> receiptDisplay = null;
        app.di.factories.TipDetailViewModel model = this.model;
        app.rating.TipReceiptDisplay receiptDisplayValue = null;
        java.lang.String receiptDisplayShopName = null;

        // Mask 0x7 covers all three bits. For example, a LiveData update leaves 0x1, and 0x1 & 0x7
        // = 1, so the current value is read again.
        long dirtyFlagsAndBR_model = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBR_model != 0) {
            if (model != null) {
                // read model.getResult()
                receiptDisplay = model.getResult();
            }
            // Registration is redone every pass, so whatever LiveData getResult returns now is
            // observed; with a null model, null is passed.
            updateLiveDataRegistration(0, receiptDisplay);


            // getValue may be null before the LiveData holds a value; the shop name then stays
            // null.
            if (receiptDisplay != null) {
                // read model.result.getValue()
                receiptDisplayValue = receiptDisplay.getValue();
            }


            if (receiptDisplayValue != null) {
                // read model.result.getValue().getShopName()
                receiptDisplayShopName = receiptDisplayValue.getShopName();
            }
        }
        if ((dirtyFlagsAndBR_model) != 0) {
            // The shop name goes into amountText; a null model, LiveData or value still writes
            // null here whenever any bit is set.
            TextViewBindingAdapter.setText(this.amountText, receiptDisplayShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): receiptDisplay
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model's id is accepted; any other id returns false.
        if (7143424 == variableId) {
            setModel((TipDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
