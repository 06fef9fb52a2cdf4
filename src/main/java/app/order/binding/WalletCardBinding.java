/*
 * Data binding that fills a payment row from the basket value of an OrderViewModel. It reads the
 * payment's card type, type, card mask and nickname and hands them to view helpers that set the
 * logo, the icon and container visibility, and the two labels. setViewModel, invalidateAll and the
 * observer on the basket LiveData each set one bit in dirtyFlags. executeBindings clears the bits
 * and rebinds all six views whenever any bit was set. The binding observes one local field and
 * accepts one variable id.
 */
package app.order.binding;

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

import order.view.OrderViewsKt;
import app.mart.order.MartPaymentDisplay;
import app.mart.order.MartMyOrderDetailDisplay;
import th.in.robinhood.order.R;
import app.factories.composite.OrderViewModel;

public class WalletCardBinding extends OrderRowsBindingBase  {

    /**
     * This layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        // These five views are found by id and placed in slots 7 to 11 of the 12-slot array. The
        // remaining slots are filled from binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivWallet, 7);
        viewsWithIds.put(R.id.tvWalletTitle, 8);
        viewsWithIds.put(R.id.ivCoin, 9);
        viewsWithIds.put(R.id.tvCoinTitle, 10);
        viewsWithIds.put(R.id.llCardMaskNumber, 11);
    }

    @NonNull
    private final ConstraintLayout root;
    // dirty flag
    private long dirtyFlags = -1L;

    public WalletCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }

    private WalletCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, matching the single case in onFieldChange. The
        // slot order cast here must match the parameter order of the parent constructor.
        super(bindingComponent, root, 1, (ImageView) bindings[4],
                (ImageView) bindings[9], (ImageView) bindings[7],
                (LinearLayout) bindings[11], (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3],
                (TextView) bindings[5], (TextView) bindings[6],
                (TextView) bindings[10], (TextView) bindings[8]);
        this.iconStart.setTag(null);
        this.iconMiddle.setTag(null);
        this.iconEnd.setTag(null);
        this.container.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.rowOne.setTag(null);
        this.rowTwo.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing. 0x4 is within the 0x7 mask, so the next pass re-reads the
            // payment and reapplies every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the basket LiveData registered in executeBindings.
                return onChangeOrderData((LiveData<MartMyOrderDetailDisplay>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderData(LiveData<MartMyOrderDetailDisplay> ModelOrderData, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1 and returns true to request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change during the pass sets a fresh bit for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String paymentNote = null;
        String paymentType = null;
        OrderViewModel viewModel = this.viewModel;
        LiveData<MartMyOrderDetailDisplay> viewModelOrderData = null;
        String paymentDetail = null;
        String paymentLogo = null;
        MartPaymentDisplay orderDataPayment = null;
        MartMyOrderDetailDisplay orderData = null;

        // 0x7 covers all three bits, so any cause re-reads the full payment; there is no partial
        // update.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                viewModelOrderData = viewModel.getBasketLiveData();
            }
            // Re-registers slot 0 on the current LiveData, so a new model moves the observer. A
            // null LiveData removes the registration.
            updateLiveDataRegistration(0, viewModelOrderData);
            // A missing link anywhere in the chain (model, LiveData, value or payment) leaves all
            // four strings null, and the helpers below then receive nulls.
            if (viewModelOrderData != null)
                orderData = viewModelOrderData.getValue();
            if (orderData != null)
                orderDataPayment = orderData.getPayment();
            if (orderDataPayment != null) {
                paymentLogo = orderDataPayment.getCardType();
                paymentType = orderDataPayment.getType();
                paymentDetail = orderDataPayment.getCardMask();
                paymentNote = orderDataPayment.getNickName();
            }
        }
        // This test repeats the mask above, so the views are updated exactly when their values
        // were recomputed.
        if ((dirtyFlags & 0x7L) != 0) {
            OrderViewsKt.setPaymentLogo(this.iconStart, paymentLogo, paymentType);
            OrderViewsKt.setVisibilityForCoinTypes(this.iconMiddle, paymentType);
            OrderViewsKt.setVisibleIfVa(this.iconEnd, paymentType);
            OrderViewsKt.setPaymentVisibility(this.container, paymentType);
            OrderViewsKt.setPaymentMethodText(this.labelOne, paymentType, paymentDetail);
            OrderViewsKt.setTextOrHide(this.labelTwo, paymentNote);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false to report that the variable does not belong to this binding.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
