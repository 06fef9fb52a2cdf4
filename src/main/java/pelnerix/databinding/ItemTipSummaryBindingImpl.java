/*
 * Shows the transaction amount from a TipDetailViewModel's receipt result in feeText, and follows
 * the result LiveData so a new value updates the view without another setModel. setModel sets bit
 * 1, invalidateAll sets bit 2, and a change reported by the observed LiveData sets bit 0. Each
 * path leads to executeBindings, which fetches the LiveData from the model, registers it as
 * observed slot 0, reads its current value and writes the amount. Bits are taken and cleared under
 * a lock, and any of the three causes the same full refresh.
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

public class ItemTipSummaryBindingImpl extends ItemTipSummaryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and is found by its tag, as slot 1 is.
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 6 are found by id. Index 1, the fee text, comes from a tag cleared in the
        // constructor.
        sViewsWithIds.put(R.id.noteText, 2);
        sViewsWithIds.put(R.id.amountText, 3);
        sViewsWithIds.put(R.id.rootLayout, 4);
        sViewsWithIds.put(R.id.totalText, 5);
        sViewsWithIds.put(R.id.btnHelp, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTipSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, fee text 1, and five views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemTipSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the result LiveData. The view with id rootLayout
        // sits at slot 4 and becomes the rootLayout field, while the layout's own root at slot 0
        // is kept privately as mboundView0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (th.co.selrira.view.custom.CustomGradientTextView) bindings[3]
            , (th.co.selrira.view.custom.CustomGradientTextView) bindings[5]
            , (th.co.selrira.view.custom.CustomGradientTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and feeText carried binding tags only so mapBindings could find them; both tags
        // are cleared once mapped.
        this.feeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the invalidate-all bit; the 0x7 mask in executeBindings reacts to
                // it as it does to the other two bits.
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
        // Slot 0, the result LiveData, is the only field registered; any other id is ignored and
        // reported as no change.
        switch (localFieldId) {
            case 0 :
                return onChangeReceiptDisplay((androidx.lifecycle.MutableLiveData<TipReceiptDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReceiptDisplay(androidx.lifecycle.MutableLiveData<TipReceiptDisplay> receiptDisplay, int fieldId) {
        // LiveData updates arrive with the whole-object id BR._all; only that id marks bit 0, and
        // returning true tells the base class a rebind is needed.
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
        this.model = Model;
        synchronized(this) {
            // The field is written before the bit is set, so a bind that sees the bit reads the
            // new model.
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
            // Taking and clearing under the lock means a change that arrives mid-bind leaves a
            // fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<TipReceiptDisplay> receiptDisplay = null;
        app.di.factories.TipDetailViewModel model = this.model;
        app.rating.TipReceiptDisplay receiptDisplayValue = null;
        java.lang.String receiptDisplayTransactionAmount = null;

        // Mask 0x7 covers all three bits. For example, a LiveData update leaves 0x1, 0x1 & 0x7 =
        // 1, so the LiveData is fetched again and its current value re-read.
        long dirtyFlagsAndBR_model = dirtyFlags & 0x7L;
        if (dirtyFlagsAndBR_model != 0) {
            if (model != null) {
                // read model.getResult()
                receiptDisplay = model.getResult();
            }
            // Registration is redone on every pass, so whatever LiveData getResult returns now is
            // the one observed; with a null model, null is passed.
            updateLiveDataRegistration(0, receiptDisplay);


            // getValue may return null before the LiveData holds a value; every null step leaves
            // the amount null.
            if (receiptDisplay != null) {
                // read model.result.getValue()
                receiptDisplayValue = receiptDisplay.getValue();
            }


            if (receiptDisplayValue != null) {
                // read model.result.getValue().getTransactionAmount()
                receiptDisplayTransactionAmount = receiptDisplayValue.getTransactionAmount();
            }
        }
        if ((dirtyFlagsAndBR_model) != 0) {
            // A null amount, whether from the model, the LiveData or its value, still reaches
            // setText, so feeText is always written when any bit is set.
            TextViewBindingAdapter.setText(this.feeText, receiptDisplayTransactionAmount);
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
        // Only the model's id is accepted; any other id returns false so the caller knows this
        // layout has no such variable.
        if (7143424 == variableId) {
            setModel((TipDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
