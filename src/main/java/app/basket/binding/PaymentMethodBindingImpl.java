/*
 * Fills the payment-method block from the view model's default-payment LiveData. setViewModel and
 * LiveData changes set dirty bits and request a rebind; executeBindings clears the bits,
 * re-observes the LiveData and reads the name, nickname and card mask from its value. It then
 * passes these values, or nulls when there is no value, to CoinViewBindings helpers for the
 * layout, icon, title and card-mask views.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import basket.coin.CoinViewBindings;
import app.injection.providers.BasketMartViewModel;

import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditTextWithOutTitle;
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay;
import th.in.robinhood.basket.R;

public class PaymentMethodBindingImpl extends PaymentMethodBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is a LiveData change, 0x2 a new view model and 0x4 invalidateAll; starting at -1
     * forces a full first pass.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout6;

    static {
        // Views found by id take slots 5 to 9, after the five tagged views in slots 0 to 4; the
        // array therefore has ten slots.
        sViewsWithIds.put(R.id.lyPaymentMethod, 5);
        sViewsWithIds.put(R.id.ivPointX, 6);
        sViewsWithIds.put(R.id.llCardMaskNumber, 7);
        sViewsWithIds.put(R.id.tvBasketRemindingPurchase, 8);
        sViewsWithIds.put(R.id.etPhoneNumber, 9);
    }

    public PaymentMethodBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object prefix, int i) {
        switch (fieldId) {
            case 0:
                return onChangePaymentDisplay((LiveData<DefaultPaymentDisplay>) prefix, i);
            default:
                return false;
        }
    }

    /**
     * Only LiveData change id 0 marks the dirty bit; returning true tells the base class to
     * schedule a rebind.
     */
    private boolean onChangePaymentDisplay(LiveData<DefaultPaymentDisplay> prefix, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override public void setViewModel(BasketMartViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same variable id that setVariable accepts, then schedules a pass.
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        LiveData<DefaultPaymentDisplay> defaultPaymentDisplay;
        String defaultPaymentDisplayCardMask;
        DefaultPaymentDisplay defaultPaymentDisplay2;
        String defaultPaymentDisplayName;
        String defaultPaymentDisplayNickname;
        synchronized (this) {
            // The flags are read and cleared in one locked step, so a change flagged mid-pass gets
            // its own pass later.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        defaultPaymentDisplayCardMask = null;
        // Stays null when there is no LiveData, so bindPaymentIcon receives null rather than a
        // previous display.
        defaultPaymentDisplay2 = null;
        BasketMartViewModel viewModel = mViewModel;

        defaultPaymentDisplayNickname = null;
        defaultPaymentDisplayName = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                defaultPaymentDisplay = viewModel.getDefaultPaymentLiveData();
            } else {
                defaultPaymentDisplay = null;
            }
            // Observes the current view model's LiveData in slot 0; null drops the earlier
            // observer.
            updateLiveDataRegistration(0, defaultPaymentDisplay);

            DefaultPaymentDisplay defaultPaymentDisplay1 = null;
            if (defaultPaymentDisplay != null) {
                defaultPaymentDisplay1 = defaultPaymentDisplay.getValue();
                // The value is copied to a second local because the icon helper needs the whole
                // display object while the text helpers need its fields.
                defaultPaymentDisplay2 = defaultPaymentDisplay1;
            }
            // A null value leaves name, nickname and card mask null, and the helpers below receive
            // those nulls.
            if (defaultPaymentDisplay1 != null) {
                defaultPaymentDisplayName = defaultPaymentDisplay1.getName();
                defaultPaymentDisplayNickname = defaultPaymentDisplay1.getNickname();
                defaultPaymentDisplayCardMask = defaultPaymentDisplay1.getCardMask();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The layout passed here is the one in slot 3, not the root in slot 0.
            CoinViewBindings.setPaywiseLayoutVisibility(rootLayout, defaultPaymentDisplayName);
            CoinViewBindings.bindPaymentIcon(cardIconView, defaultPaymentDisplay2);
            // titleView goes through two helpers, the card-mask alignment one first and then the
            // label one, which receives both the name and the nickname.
            CoinViewBindings.bindCardMaskAlignment(titleView, defaultPaymentDisplayName);
            CoinViewBindings.bindPaymentLabel(titleView, defaultPaymentDisplayName, defaultPaymentDisplayNickname);
            CoinViewBindings.setTextOrHide(cardMaskView, defaultPaymentDisplayCardMask);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits with 0x4, which alone passes every 0x7 check.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private PaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves the single LiveData slot. Slots map as follows: 3 is rootLayout, 9
        // nicknameInput, 1 cardIconView, 6 cardLogoView, 7 maskContainer, 5 paymentContainer, 2
        // titleView, 8 subtitleView and 4 cardMaskView.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[3]
                , (CustomCommonOutlineEditTextWithOutTitle) bindings[9]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[4]
        );
        // Only the tagged views, slots 0 to 4, have their binding tags cleared; views found by id
        // are left alone.
        this.rootLayout.setTag(null);
        this.cardIconView.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.titleView.setTag(null);
        this.cardMaskView.setTag(null);
        setRootTag(root);
        // All flags are set so the first pass fills every bound view.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false and leaves the binding unchanged.
        if (7536645 == variableId) {
            setViewModel((BasketMartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
