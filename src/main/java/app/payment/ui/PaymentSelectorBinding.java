/*
 * Binds an e-wallet row from an EWalletDisplay model. setViewModel stores the model and sets bit
 * 0x1, invalidateAll sets bit 0x2, and each schedules executeBindings. That method takes a
 * snapshot of the flags and clears them, then reads selected, name and editable from the model. A
 * null model gives false, null and false. It applies the results to the row's views through
 * helpers in PaymentViewBindingsKt. setVariable sends its single known variable id to
 * setViewModel.
 */
package app.payment.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import th.in.robinhood.payment.R;

public class PaymentSelectorBinding extends app.payment.ui.AbstractPaymentSelectorBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 6 is found by id. Slots 0 to 5 come from binding tags and are cleared in the
        // constructor.
        sViewsWithIds.put(R.id.tvDefaultPayment, 6);
    }

    public PaymentSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots run from 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentSelectorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, layoutRoot is slot 5, layoutMasterCard
        // is slot 0, and tvDefaultPayment is the id-mapped slot 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.layoutRoot.setTag(null);
        this.layoutVisaCard.setTag(null);
        this.layoutMasterCard.setTag(null);
        this.layoutJcbCard.setTag(null);
        this.tvPaymentName.setTag(null);
        this.ivPaymentIcon.setTag(null);
        // Links the root view to this binding before the first pass is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x2 discards a pending 0x1. This is harmless for correctness, because every test
     * in executeBindings uses the mask 0x3.
     */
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

    /**
     * Writes the field outside the lock, then sets bit 0x1 and notifies listeners of the same
     * variable id that setVariable checks. A null model is accepted.
     */
    @Override
    public void setViewModel(app.basket.response.EWalletDisplay ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7798785);
        super.requestRebind();
    }

    /**
     * The model is not observed, so edits inside it show only after setViewModel or invalidateAll
     * is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Recomputes every value whenever either flag bit is set. No view is updated on its own.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every value below comes from the same object.
        app.basket.response.EWalletDisplay viewModel = mViewModel;
        boolean viewModelSelectedViewModelDefault = false;
        boolean viewModelSelected = false;
        java.lang.String viewModelSelectEWallet = null;
        boolean viewModelDefault = false;
        boolean viewModelDefaultNegative = false;

        // For example, a model change alone gives flags 0x1, and 0x1 & 0x3 = 1, so the values are
        // recomputed exactly as after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelSelected = viewModel.isSelected();
                viewModelSelectEWallet = viewModel.getName();
                // Despite the local names, viewModelDefault holds isEditable() and
                // viewModelSelectEWallet holds getName().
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
            // A null model leaves editable false, so this becomes true.
            viewModelDefaultNegative = !viewModelDefault;
        }
        // The border flag holds only when the model is both selected and editable. For example,
        // selected=false gives false whatever editable is.
        if ((dirtyFlags & 0x3L) != 0 && viewModelSelected) {
            viewModelSelectedViewModelDefault = viewModelDefault;
        }
        // The wallet name and logo both come from getName(). layoutJcbCard visibility follows
        // selected, and layoutMasterCard's background follows editable.
        if ((dirtyFlags & 0x3L) != 0) {
            app.payment.binding.PaymentViewBindingsKt.setGroupVisibility(this.layoutRoot, viewModelDefaultNegative);
            app.payment.binding.PaymentViewBindingsKt.setCardBorder(this.layoutVisaCard, viewModelSelectedViewModelDefault);
            app.payment.binding.PaymentViewBindingsKt.setPrimaryButtonBackground(this.layoutMasterCard, viewModelDefault);
            app.payment.binding.PaymentViewBindingsKt.setViewVisibility(this.layoutJcbCard, viewModelSelected);
            app.payment.binding.PaymentViewBindingsKt.setWalletName(this.tvPaymentName, viewModelSelectEWallet);
            app.payment.binding.PaymentViewBindingsKt.setWalletLogo(this.ivPaymentIcon, viewModelSelectEWallet);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns true only for id 7798785 and false for any other. A value that is not an
     * EWalletDisplay throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7798785 == variableId) {
            setViewModel((app.basket.response.EWalletDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
