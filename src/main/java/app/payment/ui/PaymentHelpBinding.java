/*
 * Binds the help item. The root constraint layout is kept privately as mboundView0, and the
 * gradient text view is passed up to AbstractPaymentHelpBinding as tvHelp. There are no variables
 * or expressions, so executeBindings only clears the dirty flags that invalidateAll sets during
 * construction. Lookup uses a 2-slot array: slot 0 is the root, found through its binding tag, and
 * slot 1 is tvHelp, found by id.
 */
package app.payment.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import th.in.robinhood.payment.R;

public class PaymentHelpBinding extends app.payment.ui.AbstractPaymentHelpBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvHelp, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PaymentHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 2 matches slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PaymentHelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (th.co.selrira.view.custom.CustomGradientTextView) bindings[1]
            );
        // Casts slot 0. If the root is not a ConstraintLayout, a ClassCastException is thrown
        // here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules one pass, which only clears the flag again.
        invalidateAll();
    }

    /**
     * Assigns the flag, then schedules the pass through requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Nothing is observed, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true regardless of the id and ignores the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
