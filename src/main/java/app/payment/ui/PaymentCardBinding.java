/*
 * Binds a mobile-banking row from a MobileBankingDisplay model. setViewModel stores the model and
 * sets bit 0x1, invalidateAll sets bit 0x2, and each schedules executeBindings. That method takes
 * a snapshot of the flags and clears them, then reads selected, name and editable from the model.
 * A null model gives false, null and false. It derives two more booleans and pushes every value to
 * the row's views through setters in PaymentViewBindingsKt. setVariable sends the one variable id
 * it recognises to setViewModel.
 */
package app.payment.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import th.in.robinhood.payment.R;

public class PaymentCardBinding extends app.payment.ui.AbstractPaymentCardBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only two views are found by id, in slots 7 and 8. Slots 0 to 6 are found through their
        // binding tags, which is why the constructor clears exactly those seven views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDefaultPayment, 7);
        sViewsWithIds.put(R.id.ivPointX, 8);
    }

    public PaymentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 slots run from 0 to 8, so the highest table value, 8, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PaymentCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. tvDefaultPayment receives slot 2, while the view
        // with id tvDefaultPayment (slot 7) goes to tvPaymentName, and the view with id ivPointX
        // (slot 8) goes to ivIcon.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views that were found by tag. ivIcon and tvPaymentName were found
        // by id, so their tags are left alone.
        this.layoutContainer.setTag(null);
        this.layoutDefaultPayment.setTag(null);
        this.layoutSelected.setTag(null);
        this.layoutAction.setTag(null);
        this.layoutCard.setTag(null);
        this.tvDefaultPayment.setTag(null);
        this.ivPointX.setTag(null);
        setRootTag(root);
        // Forces one pass even if setViewModel is never called, which binds the default values.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, which discards any pending 0x1. executeBindings tests
     * the mask 0x3, so either bit recomputes everything, including the model-driven values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. The bits are 0x1 for a model change and 0x2 for a full
     * rebind.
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
     * The field is written outside the lock, then bit 0x1 is marked. notifyPropertyChanged tells
     * listeners about the same variable id that setVariable checks, and requestRebind schedules
     * the pass. null is accepted and binds the defaults.
     */
    @Override
    public void setViewModel(app.basket.response.MobileBankingDisplay ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7798785);
        super.requestRebind();
    }

    /**
     * The model is not observed, so changes inside it are picked up only when setViewModel or
     * invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every bound value from one snapshot of the flags and the model, then applies them
     * all in a single block.
     */
    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags under the lock means a setViewModel call during this pass
        // sets a fresh bit and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once, so all values come from the same object even if setViewModel runs
        // concurrently.
        app.basket.response.MobileBankingDisplay viewModel = mViewModel;
        boolean viewModelSelectedViewModelDefault = false;
        boolean viewModelSelected = false;
        java.lang.String viewModelDefaultEWallet = null;
        boolean viewModelDefault = false;
        boolean viewModelDefaultNegative = false;

        // The mask 0x3 covers both bits. After invalidateAll the flags are 0x2, and 0x2 & 0x3 = 2,
        // which is non-zero, so everything is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSelected = viewModel.isSelected();
                viewModelDefaultEWallet = viewModel.getName();
                // Despite the local names, viewModelDefault holds isEditable() and
                // viewModelDefaultEWallet holds getName().
                viewModelDefault = viewModel.isEditable();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // With a null model, editable stays false, so this negation yields true.
            viewModelDefaultNegative = !viewModelDefault;
        }
        // True only when the model is both selected and editable. For example, selected=true with
        // editable=false gives false, and any unselected model gives false.
        if ((dirtyFlags & 0x3L) != 0 && viewModelSelected) {
            viewModelSelectedViewModelDefault = viewModelDefault;
        }
        // All seven views are updated together. The name string drives three of them: the action
        // area, the default-app text and the logo. The selected flag controls layoutCard
        // visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            app.payment.binding.PaymentViewBindingsKt.setGroupVisibility(this.layoutContainer, viewModelDefaultNegative);
            app.payment.binding.PaymentViewBindingsKt.setCardBorder(this.layoutSelected, viewModelSelectedViewModelDefault);
            app.payment.binding.PaymentViewBindingsKt.setPaywiseVisibility(this.layoutAction, viewModelDefaultEWallet);
            app.payment.binding.PaymentViewBindingsKt.setPrimaryButtonBackground(this.layoutDefaultPayment, viewModelDefault);
            app.payment.binding.PaymentViewBindingsKt.setViewVisibility(this.layoutCard, viewModelSelected);
            app.payment.binding.PaymentViewBindingsKt.setDefaultAppName(this.tvDefaultPayment, viewModelDefaultEWallet);
            app.payment.binding.PaymentViewBindingsKt.setPaymentAppLogo(this.ivPointX, viewModelDefaultEWallet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true and rebinds only for id 7798785. Any other id returns false and changes
     * nothing. A value of another type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7798785 == variableId) {
            setViewModel((app.basket.response.MobileBankingDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
