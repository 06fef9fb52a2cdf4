/*
 * Binds a payment summary header and body to an OrderViewModel by observing the model's basket
 * LiveData. From the detail's tip payment it reads the card mask, channel, card type and nickname.
 * The channel feeds four OrderViewsKt helpers: the payment logo (with card type), header
 * visibility, body visibility and the method text (with nickname). The card mask goes to
 * setTextOrHide on the subtitle. Dirty bits in mDirtyFlags, guarded by the instance lock, are set
 * by setViewModel, LiveData changes and invalidateAll; executeBindings clears them and rebinds
 * every view when any bit is set.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;
import order.view.OrderViewsKt;
import th.in.robinhood.order.R;

public class WalletSummaryBinding extends OrderHeaderBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The wallet icon, wallet title and card-mask container are found by id into slots 6 to 8.
        // Slot 0 is the root and slots 1 to 5 are views found by binding tags.
        sViewsWithIds.put(R.id.ivWallet, 6);
        sViewsWithIds.put(R.id.tvWalletTitle, 7);
        sViewsWithIds.put(R.id.llCardMaskNumber, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Every bit is set at first until invalidateAll narrows it to 0x4, the full-refresh bit. Bit
     * 0x1 marks a LiveData change and 0x2 a new model.
     */
    private long mDirtyFlags = -1L;

    public WalletSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, enough to reach index 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WalletSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, which mixes tagged slots 1 to
        // 5 with id slots 6 to 8.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            );
        // Only the five tag-located views have their tags cleared here, with the root's cleared
        // just below.
        this.ivLeftIcon.setTag(null);
        this.layoutHeader.setTag(null);
        this.layoutBody.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits rather than adding to them.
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
    public void setViewModel(OrderViewModel ViewModel) {
        // The model is stored before bit 0x2 is set, so the following pass reads it.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8192001);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, as localFieldCount 1 declares.
                return onChangeOrderDetail((androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderDetail(androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> OrderDetail, int fieldId) {
        // Field id 0 marks the LiveData bit and asks for a rebind; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock, so updates during the pass are kept for
            // the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelOrderDetailPaymentCardType = null;
        app.mart.order.MartTipPaymentDisplay viewModelOrderDetailTipPayment = null;
        java.lang.String viewModelOrderDetailPaymentCardMask = null;
        app.factories.composite.OrderViewModel viewModel = this.viewModel;
        java.lang.String viewModelOrderDetailPaymentChannel = null;
        java.lang.String viewModelOrderDetailPaymentNickName = null;
        androidx.lifecycle.LiveData<app.mart.order.MartMyOrderDetailDisplay> viewModelOrderDetail = null;
        app.mart.order.MartMyOrderDetailDisplay viewModelOrderDetailGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderDetail
                    viewModelOrderDetail = viewModel.getBasketLiveData();
                }
                // Each pass re-registers slot 0 on the LiveData returned now; null means nothing
                // is observed.
                updateLiveDataRegistration(0, viewModelOrderDetail);


                if (viewModelOrderDetail != null) {
                    // read viewModel.orderDetail.getValue()
                    viewModelOrderDetailGetValue = viewModelOrderDetail.getValue();
                }


                // All four strings below come from the detail's tipPayment.
                if (viewModelOrderDetailGetValue != null) {
                    // read viewModel.orderDetail.getValue().tipPayment
                    viewModelOrderDetailTipPayment = viewModelOrderDetailGetValue.getTipPayment();
                }


                // With no model, detail value or tip payment, all four strings stay null. Every
                // helper below still runs, with those nulls.
                if (viewModelOrderDetailTipPayment != null) {
                    // read viewModel.orderDetail.getValue().tipPayment.cardMask
                    viewModelOrderDetailPaymentCardMask = viewModelOrderDetailTipPayment.getCardMask();
                    // read viewModel.orderDetail.getValue().tipPayment.channel
                    viewModelOrderDetailPaymentChannel = viewModelOrderDetailTipPayment.getChannel();
                    // read viewModel.orderDetail.getValue().tipPayment.cardType
                    viewModelOrderDetailPaymentCardType = viewModelOrderDetailTipPayment.getCardType();
                    // read viewModel.orderDetail.getValue().tipPayment.nickName
                    viewModelOrderDetailPaymentNickName = viewModelOrderDetailTipPayment.getNickName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The logo helper gets both card type and channel; for example, a null tip payment
            // passes null for both.
            OrderViewsKt.setPaymentLogo(this.ivLeftIcon, viewModelOrderDetailPaymentCardType, viewModelOrderDetailPaymentChannel);
            OrderViewsKt.setVisibleIfVa(this.layoutHeader, viewModelOrderDetailPaymentChannel);
            OrderViewsKt.setPaymentVisibility(this.layoutBody, viewModelOrderDetailPaymentChannel);
            OrderViewsKt.setPaymentMethodText(this.tvTitle, viewModelOrderDetailPaymentChannel, viewModelOrderDetailPaymentNickName);
            // Only the card mask reaches the subtitle.
            OrderViewsKt.setTextOrHide(this.tvSubtitle, viewModelOrderDetailPaymentCardMask);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.orderDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false and leave the model as it was.
        if (8192001 == variableId) {
            setViewModel((OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
