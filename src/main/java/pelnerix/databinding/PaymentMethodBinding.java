/*
 * Binds a ConstraintLayout holding a plain TextView and a custom gradient text view, with no
 * variables or observed fields. mapBindings collects the root and both views into a three-slot
 * array, and the private constructor passes the two views to the base class. The dirty flag only
 * records whether a rebind is pending.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodBinding extends PaymentMethodBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // These slot numbers decide the casts below: slot 1 becomes the TextView and slot 2 the
        // gradient view, so swapping the entries would hand the base class the wrong views.
        VIEWS_WITH_IDS.put(th.in.robinhood.pelnerix.R.id.tvPaymentMethod, 1);
        VIEWS_WITH_IDS.put(th.in.robinhood.pelnerix.R.id.tvChoosePaymentMethod, 2);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public PaymentMethodBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private PaymentMethodBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the gradient view before the TextView, so slot 2 is passed
        // ahead of slot 1.
        super(bindingComponent, root, 0
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the all-bits-set initial flag to 0x1, so hasPendingBindings reports true
                // until the scheduled executeBindings clears it.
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
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
