/*
 * Fills the payment-type card view from an EditCardDetailDisplay. Its editing flag drives
 * visibility, tint, text color and clickability, while nickname, card mask and card type fill the
 * texts and the brand logo. setViewModel stores the model and marks bit 0x1 dirty, and
 * invalidateAll marks bit 0x2. executeBindings snapshots and clears the flags under the lock, then
 * redraws every bound view if either bit is set. View references come from mapBindings over twelve
 * slots: ten are found by binding tag, and two, the card-name frame and the type layout, by id
 * through sViewsWithIds.
 */
package app.payment.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import th.in.robinhood.payment.R;

public class PaymentTypeBindingImpl extends AbstractAddPaymentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding tag to their slots in the bindings array, here
     * slots 10 and 11.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.flCardName, 10);
        sViewsWithIds.put(R.id.csLayoutPaymentType, 11);
    }
    private long mDirtyFlags = -1L;

    public PaymentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PaymentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor receives the mapped slots by position, so each cast must match the
        // view type stored in that slot, or a ClassCastException follows.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.EditText) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the ten views that were located by tag; the two views located by id
        // keep theirs.
        this.btnSubmit.setTag(null);
        this.layoutHeader.setTag(null);
        this.etCardNumber.setTag(null);
        this.ivCardIcon.setTag(null);
        this.ivCardBrand.setTag(null);
        this.ivClear.setTag(null);
        this.llFormFields.setTag(null);
        this.llBottom.setTag(null);
        this.tvTitle.setTag(null);
        this.tvHint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2 and replaces any earlier flags. Because executeBindings tests
                // the mask 0x3, this bit alone forces a full redraw even with no view model.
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
    protected boolean onFieldChange(int variableId, @Nullable Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(@Nullable app.basket.response.EditCardDetailDisplay ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed, and the OR keeps a pending 0x2 from
            // invalidateAll. Example: after construction the flags are 0x2, this call makes them
            // 0x3, and one executeBindings pass handles both.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners using the same id that setVariable accepts for the view
        // model.
        notifyPropertyChanged(7798785);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        app.basket.response.EditCardDetailDisplay vm = this.mViewModel;
        java.lang.Boolean vmEditingGetValue = null;
        boolean vmEditingNull = false;
        java.lang.String vmNickname = null;
        java.lang.String vmGetCardMask = null;
        java.lang.String vmCardType = null;

        // With a null view model all four values stay null, so vmEditingNull becomes true and each
        // adapter receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if(vm != null) {
                // read vm.editing
                vmEditingGetValue = vm.getEditing();
                // read vm.cardMask
                vmGetCardMask = vm.getCardMask();
                // read vm.nickname
                vmNickname = vm.getNickname();
                // read vm.cardType
                vmCardType = vm.getCardType();
            }


            // read vm.editing == null
            vmEditingNull = (vmEditingGetValue) == (null);
        }
        // Every bound view is rewritten together; there is no per-field mask, so any dirty bit
        // refreshes all of them.
        if ((dirtyFlags & 0x3L) != 0) {
            app.payment.binding.BooleanVisibilityBindingsKt.setVisibleWhenTrue(this.btnSubmit, vmEditingGetValue);
            app.payment.binding.BooleanVisibilityBindingsKt.setVisibleWhenTrue(this.etCardNumber, vmEditingGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etCardNumber, vmNickname);
            app.payment.binding.BooleanVisibilityBindingsKt.setImageTint(this.ivCardIcon, vmEditingGetValue);
            app.payment.binding.BooleanVisibilityBindingsKt.setImageTint(this.ivCardBrand, vmEditingGetValue);
            app.payment.binding.PaymentViewBindingsKt.setCardBrandLogo(this.ivClear, vmCardType);
            app.payment.binding.BooleanVisibilityBindingsKt.setGoneWhenTrue(this.llFormFields, vmEditingGetValue);
            this.llFormFields.setClickable(vmEditingNull);
            app.payment.binding.BooleanVisibilityBindingsKt.setGoneWhenTrue(this.llBottom, vmEditingGetValue);
            this.llBottom.setClickable(vmEditingNull);
            app.payment.binding.BooleanVisibilityBindingsKt.setHideOrTextColor(this.tvTitle, vmEditingGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmNickname);
            app.payment.binding.BooleanVisibilityBindingsKt.setTextColorState(this.tvHint, vmEditingGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHint, vmGetCardMask);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false, so callers can tell it
        // was not applied.
        if (7798785 == variableId) {
            setViewModel((app.basket.response.EditCardDetailDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
