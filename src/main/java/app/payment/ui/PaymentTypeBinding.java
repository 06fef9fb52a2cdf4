/*
 * Binds a saved-card row from two inputs, a CardDetailDisplay model and a Boolean isDefault flag.
 * Each setter records its own bit (0x1 for the model, 0x2 for the flag), and invalidateAll sets
 * 0x4. This lets executeBindings refresh only what depends on the input that changed. Text, brand
 * logo, clickability and action visibility follow the model (mask 0x5). Root visibility and the
 * action background follow the flag (mask 0x6). The card border needs both, so it follows any bit
 * (mask 0x7).
 */
package app.payment.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import th.in.robinhood.payment.R;

public class PaymentTypeBinding extends app.payment.ui.AbstractPaymentTypeBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 6 is found by id, and it goes to layoutDefault. Slots 0 to 5 come from binding
        // tags and are cleared in the constructor.
        sViewsWithIds.put(R.id.csLayoutPaymentType, 6);
    }

    public PaymentTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PaymentTypeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. layoutRoot is slot 5, layoutCard is slot 0, and
        // layoutDefault receives the view with id csLayoutPaymentType.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot.setTag(null);
        this.layoutCard.setTag(null);
        this.layoutAction.setTag(null);
        this.tvPaymentName.setTag(null);
        this.ivPaymentIcon.setTag(null);
        this.tvDefaultPayment.setTag(null);
        setRootTag(root);
        // Ensures a first pass even if neither setter is ever called. That pass binds a null model
        // and a false flag.
        invalidateAll();
    }

    /**
     * 0x4 lies outside both setter bits, and every mask (0x5, 0x6 and 0x7) includes it, so a full
     * rebind touches every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Writes the field, then sets bit 0x1, which makes the next pass refresh the model-driven
     * views and the border.
     */
    @Override
    public void setViewModel(app.basket.response.CardDetailDisplay ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7798785);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2 so that only the flag-driven views and the border are refreshed. A null value
     * binds as false.
     */
    @Override
    public void setIsDefault(java.lang.Boolean IsDefault) {
        this.mIsDefault = IsDefault;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7798784);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of the flags, derives values for each input that changed, and applies only
     * the groups of views whose mask matches.
     */
    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter call during this pass schedules
        // a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both inputs are read once, so a whole pass works from one consistent pair.
        app.basket.response.CardDetailDisplay viewModel = mViewModel;
        java.lang.Boolean isDefault = mIsDefault;
        java.lang.String viewModelNickname = null;
        java.lang.String viewModelCardType = null;
        java.lang.String viewModelCardMask = null;
        boolean viewModelSelected = false;
        boolean viewModelSelectedNegative = false;

        // Mask 0x7 means any change, because the selected state is needed by the border regardless
        // of which input moved.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelSelected = viewModel.isSelected();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                // The 0x10 bit set for a selected model is read below when choosing
                // selectedIsDefault. That bit lets isDefault be unboxed even when only the model
                // changed.
                if(viewModelSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Mask 0x5 covers a model change or a full rebind. A null model leaves nickname, card
            // type and mask null and selected false, so viewModelSelectedNegative becomes true.
            if ((dirtyFlags & 0x5L) != 0) {
                viewModelSelectedNegative = !viewModelSelected;
                if (viewModel != null) {
                    viewModelCardMask = viewModel.getCardMask();
                    viewModelNickname = viewModel.getNickname();
                    viewModelCardType = viewModel.getCardType();
                }
            }
        }
        boolean isDefaultValue = false;
        boolean isDefaultNegative = false;

        // Mask 0x6 covers a flag change or a full rebind. A null isDefault unboxes to false, which
        // makes isDefaultNegative true.
        if ((dirtyFlags & 0x6L) != 0) {
            isDefaultValue = androidx.databinding.ViewDataBinding.safeUnbox(isDefault);
            isDefaultNegative = androidx.databinding.ViewDataBinding.safeUnbox(!isDefaultValue);
        }
        // flag 0x10 marks a selected view model
        boolean selectedIsDefault = ((dirtyFlags & 0x10L) != 0) ? androidx.databinding.ViewDataBinding.safeUnbox(isDefault) : isDefaultValue;
        // True only when the model is selected and isDefault unboxes to true. For example,
        // selected=true with isDefault=null gives false, and an unselected model always gives
        // false.
        boolean viewModelSelectedIsDefault = ((dirtyFlags & 0x7L) != 0) ? (viewModelSelected ? selectedIsDefault : false) : false;
        // On a flag change the root gets the negated flag. For example, isDefault=true passes
        // false to setGroupVisibility.
        if ((dirtyFlags & 0x6L) != 0) {
            app.payment.binding.PaymentViewBindingsKt.setGroupVisibility(this.layoutRoot, isDefaultNegative);
            app.payment.binding.PaymentViewBindingsKt.setPrimaryButtonBackground(this.layoutAction, selectedIsDefault);
        }
        // The border depends on both inputs, so any of the three bits refreshes it.
        if ((dirtyFlags & 0x7L) != 0) {
            app.payment.binding.PaymentViewBindingsKt.setCardBorder(this.layoutCard, viewModelSelectedIsDefault);
        }
        // Model-driven views. The card is clickable only when the model is not selected, so
        // selected=true leads to setClickable(false).
        if ((dirtyFlags & 0x5L) != 0) {
            this.layoutCard.setClickable(viewModelSelectedNegative);
            app.payment.binding.PaymentViewBindingsKt.setViewVisibility(this.layoutAction, viewModelSelected);
            // tvPaymentName shows the nickname and tvDefaultPayment shows the card mask. A null
            // model sets both texts to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentName, viewModelNickname);
            app.payment.binding.PaymentViewBindingsKt.setCardBrandLogo(this.ivPaymentIcon, viewModelCardType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDefaultPayment, viewModelCardMask);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Id 7798785 goes to setViewModel and 7798784 to setIsDefault. Any other id returns false. A
     * value of the wrong type for the id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7798785 == variableId) {
            setViewModel((app.basket.response.CardDetailDisplay) variable);
        }
        else if (7798784 == variableId) {
            setIsDefault((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
