/*
 * Binds a payment-method layout to a BasketMartViewModel and shows the order remarks from the
 * model's basket LiveData in paymentMethodValue. setViewModel, LiveData changes and invalidateAll
 * each set a bit in mDirtyFlags and request a rebind. executeBindings snapshots and clears the
 * bits, re-registers the LiveData under local slot 0, reads the current remarks and writes the
 * view's text and visibility. That registration is what routes later value changes back through
 * onFieldChange.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.basket.R;

public class PaymentMethodBindingImpl2 extends PaymentMethodBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is not listed here; paymentMethodValue, cast from slot 1 below, is found by its
        // tag, which the constructor then clears.
        sViewsWithIds.put(R.id.tvPaymentMethod, 2);
        sViewsWithIds.put(R.id.tvChoosePaymentMethod, 3);
    }
    // dirty flags: 0x1 display data, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags;
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public PaymentMethodBindingImpl2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PaymentMethodBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single LiveData slot used by
        // updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mDirtyFlags = -1L;
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.paymentMethodValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every 0x7 check in executeBindings, so a full rebind reads all
                // values afresh.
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
        // Slot 0 is the basket LiveData registered in executeBindings, and it is the only slot.
        switch (localFieldId) {
            case 0 :
                return onDisplayChanged((androidx.lifecycle.LiveData<app.basket3.BasketOrderingReviewDisplay>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the display bit; returning true tells the base class the binding is
     * dirty, while false for any other id leaves it clean.
     */
    private boolean onDisplayChanged(androidx.lifecycle.LiveData<app.basket3.BasketOrderingReviewDisplay> Display, int fieldId) {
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

    @Override
    public void setViewModel(app.injection.providers.BasketMartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Announces the change under the same id that setVariable routes to this method.
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            app.basket3.BasketOrderingReviewDisplay viewModelDisplayGet = null;
            boolean viewModelDisplayGetOrderRemarksIVIEWOrderRemarksViewVISIBLEViewGONE = false;
            java.lang.String viewModelDisplayGetOrderRemarks = null;
            androidx.lifecycle.LiveData<app.basket3.BasketOrderingReviewDisplay> viewModelDisplay = null;
            app.injection.providers.BasketMartViewModel viewModel = this.viewModel;

            // 0x7 covers all three bits, so any kind of change recomputes the remarks; for
            // example, setViewModel alone gives 0x2, and 0x2 & 0x7 is 2.
            if ((dirtyFlags & 0x7L) != 0) {
                // A null view model yields null LiveData, which unregisters slot 0 and leaves the
                // remarks null.
                viewModelDisplay = viewModel != null ? viewModel.getBasketLiveData() : null;

                // Registration is redone on each pass so that slot 0 follows whichever LiveData
                // the current view model returns.
                updateLiveDataRegistration(0, viewModelDisplay);
                viewModelDisplayGet = viewModelDisplay != null ? viewModelDisplay.getValue() : null;
                viewModelDisplayGetOrderRemarks = viewModelDisplayGet != null ? viewModelDisplayGet.getOrderRemarks() : null;
                // True only for an empty string; null remarks give false, so the view stays
                // visible.
                viewModelDisplayGetOrderRemarksIVIEWOrderRemarksViewVISIBLEViewGONE = viewModelDisplayGetOrderRemarks != null ? viewModelDisplayGetOrderRemarks.equals("") : false;
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelDisplayGetOrderRemarksIVIEWOrderRemarksViewVISIBLEViewGONE) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentMethodValue, viewModelDisplayGetOrderRemarks);
            // empty remarks hide the view
            this.paymentMethodValue.setVisibility(viewModelDisplayGetOrderRemarksIVIEWOrderRemarksViewVISIBLEViewGONE ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false, so callers can tell it was not
        // applied.
        if (7536645 == variableId) {
            setViewModel((app.injection.providers.BasketMartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
