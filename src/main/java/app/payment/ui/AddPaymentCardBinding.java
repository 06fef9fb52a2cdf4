/*
 * Concrete binding for the add-card item that only locates views. It has no variables, so a
 * binding pass does nothing except clear the dirty flags. mapBindings walks the root view and
 * fills a 10-slot array, placing views found by id at the slots given in the static table. The
 * private constructor then reads chosen slots, casts them and hands them to the superclass.
 * Construction ends by clearing the root's tag, linking the root to this binding and scheduling a
 * first pass through invalidateAll.
 */
package app.payment.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import th.in.robinhood.payment.R;

public class AddPaymentCardBinding extends app.payment.ui.AbstractAddPaymentCardBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the array that mapBindings fills. Slot 0 has no id entry: it
        // is the tagged view whose tag the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.csLayoutAddPaymentCard, 1);
        sViewsWithIds.put(R.id.csLayoutAddPayment, 2);
        sViewsWithIds.put(R.id.etAddPayment, 3);
        sViewsWithIds.put(R.id.ivAddPayment, 4);
        sViewsWithIds.put(R.id.llIconList, 5);
        sViewsWithIds.put(R.id.ivVisaIcon, 6);
        sViewsWithIds.put(R.id.ivMasterCardIcon, 7);
        sViewsWithIds.put(R.id.ivJcbIcon, 8);
        sViewsWithIds.put(R.id.ivUnionPayIcon, 9);
    }

    public AddPaymentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 is one more than the highest slot in the table, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AddPaymentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are filled by slot, not by name. For example, layoutCardRoot gets slot 2 (the
        // view with id csLayoutAddPayment), and ivVisaIcon gets slot 8 (the view with id
        // ivJcbIcon). Check the slot before relying on a field's name.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the binding tag from the slot-0 view once it has been found.
        this.layoutAddPayment.setTag(null);
        // Links the root view to this binding so that the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Guarantees that hasPendingBindings reports work until the first pass runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock, then schedules a binding pass through
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings zeroes the flags.
     */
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
     * No observable objects are registered, so a change is never reported and never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate; the pass only marks the bindings clean.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true for every id and ignores the value, because the binding has no variable to
     * store it in.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
