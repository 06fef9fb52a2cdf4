/*
 * Binds a tip total text to a payment view model. setModel stores the model and marks bit 0x1, and
 * invalidateAll marks 0x2. Whenever either bit is set, executeBindings reads the model's tip total
 * amount and writes it to totalText. The layout is a ConstraintLayout with two gradient text views
 * gathered by mapBindings. No observable fields are tracked, so later changes inside the model
 * reach the view only through another setModel or invalidateAll.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.view.custom.CustomGradientTextView;
import app.di.factories.TipPaymentViewModel;

public class TipTotalBinding extends ItemTipTotalDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only slot 2 is found by id; slots 0 and 1 come from view tags, and the constructor
        // passes slot 2 ahead of slot 1 to the base class.
        VIEWS_WITH_IDS.put(th.in.robinhood.pelnerix.R.id.tvTipTotal, 2);
    }


    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TipTotalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private TipTotalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CustomGradientTextView) bindings[2]
            , (CustomGradientTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setModel(@Nullable TipPaymentViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding that the variable changed, using
        // the same id setVariable matches.
        notifyPropertyChanged(7143424);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTipTotalAmount = null;
        TipPaymentViewModel Model = model;

        // 0x3 covers both setModel (0x1) and invalidateAll (0x2). For example, setModel with an
        // amount of "50" leaves the flags at 0x1, so the text becomes "50"; a null model leaves
        // the string null and the adapter clears the text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Model != null) {
                    // read model.tipTotalAmount
                    modelTipTotalAmount = Model.getTipTotalAmount();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalText, modelTipTotalAmount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7143424 == variableId) {
            setModel((TipPaymentViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
