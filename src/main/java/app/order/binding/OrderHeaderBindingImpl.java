/*
 * Binds an order header layout to an OrderViewModel, using the model only to show or hide the
 * gradient text. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind.
 * executeBindings later takes the dirty bits under the lock, asks the model isShowLoader and
 * applies VISIBLE or GONE. The title is mapped by id but never written here.
 */
package app.order.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.factories.composite.OrderViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public class OrderHeaderBindingImpl extends OrderHeaderBinding2 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title needs an id entry; the gradient text is slot 1, located through its
        // binding tag.
        sViewsWithIds.put(th.in.robinhood.order.R.id.tvHeaderTitle, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OrderHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the model's flag is read once per pass, not observed, so a later
        // change in isShowLoader shows only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0
            , (CustomGradientTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.gradientText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is invalidate all; together with 0x1 it fills the 0x3 mask that
                // executeBindings tests.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8192001 sets the model; any other id is ignored and reported with false.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderViewModel ViewModel = viewModel;
        // Either bit passes; for example, after setViewModel alone the flags are 0x1, 0x1 & 0x3 is
        // nonzero, and visibility is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // read viewModel.isGradientTextVisible()
                boolean gradientTextVisible = false;
                // A null model reads as false, so the gradient text is hidden.
                if (ViewModel != null) {
                    gradientTextVisible = ViewModel.isShowLoader();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(gradientTextVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                int gradientTextVisibility = gradientTextVisible ? android.view.View.VISIBLE : android.view.View.GONE;

                this.gradientText.setVisibility(gradientTextVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
        0x4L: gradient text gone
        0x8L: gradient text visible
    */
}
