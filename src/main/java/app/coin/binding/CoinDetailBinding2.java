/*
 * Binds the coin transaction detail screen to a CoinOrderViewModel. Three LiveData streams from
 * the view model (detail display data, a loading flag and an idle flag) drive text, icons and row
 * visibility. Two included layouts, a toolbar and an error view, are bound as child bindings.
 * Every change source sets one bit in mDirtyFlags. executeBindings snapshots and clears those
 * bits, recomputes only the groups whose mask they hit, and then writes the results to views.
 * Setting the view model or invalidating everything sets a bit that is in all three masks, so
 * either one refreshes every group.
 */
package app.coin.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.view5.PaymentChannelViewsKt;
import app.transaction.domain.OrderDisplay;
import app.transaction.domain.PaymentDisplay;
import app.transaction.domain.PromotionDisplay;
import app.transaction.domain.ShopDisplay;
import app.transaction.domain.TransactionDetailDisplay;
import androidx.databinding.adapters.TextViewBindingAdapter;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.coin.R;
import app.transaction.data.TransactionDisplay;
import coin.CoinOrderViewModel;

public class CoinDetailBinding2 extends CoinWalletTransactionDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final ConstraintLayout loadingLayout;
    /**
     * Pending-change bits, read and written only under synchronized(this): 0x1 error view, 0x2
     * detail data, 0x4 loading flag, 0x8 idle flag, 0x10 toolbar, 0x20 view model, 0x40 full
     * invalidation.
     */
    private long mDirtyFlags;

    static {
        // Declares the two layouts included in the root (slot 0). They fill slots 21 and 22 of the
        // 33-slot array that mapBindings returns.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, new String[]{"custom_coin_detail_toolbar", "layout_coin_error"}, new int[]{21, 22}, new int[]{R.layout.custom_coin_detail_toolbar, R.layout.layout_coin_error});
        // Maps views that have an id but no binding expression to slots 23 to 32, so mapBindings
        // still hands them to the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvcoinDetail, 23);
        sViewsWithIds.put(R.id.csLayoutParent, 24);
        sViewsWithIds.put(R.id.ivTime, 25);
        sViewsWithIds.put(R.id.vDivider, 26);
        sViewsWithIds.put(R.id.guideline, 27);
        sViewsWithIds.put(R.id.tvOrderNumberTitle, 28);
        sViewsWithIds.put(R.id.tvShopNameTitle, 29);
        sViewsWithIds.put(R.id.tvPromotionTitle, 30);
        sViewsWithIds.put(R.id.tvStatusTitle, 31);
        sViewsWithIds.put(R.id.tvPaymentTypeTitle, 32);
    }

    /**
     * mapBindings walks the inflated tree and returns its views and included bindings in slot
     * order. The private constructor then casts each slot.
     */
    public CoinDetailBinding2(final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    /**
     * Dispatches by local field id. Ids 1 to 3 are the ones passed to updateLiveDataRegistration,
     * and 0 and 4 are the two includes. Any unknown id returns false, so nothing is rebound.
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorViewModel((LayoutCoinErrorBinding) object, fieldId);
            case 1:
                return onChangeDetailData((LiveData<TransactionDetailDisplay>) object, fieldId);
            case 2:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeVisibilityData((LiveData<Boolean>) object, fieldId);
            case 4:
                return onChangeDetailToolbar((ToolbarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards the owner to both includes so their LiveData observation follows the same lifecycle
     * as this binding's.
     */
    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.detailToolbar.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x20 is in every mask that executeBindings tests, so a new view model re-reads all three
     * LiveData streams and moves the observers to the new instances. requestRebind schedules the
     * pass rather than running it at once.
     */
    @Override
    public void setViewModel(final CoinOrderViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(7340032);
        super.requestRebind();
    }

    /**
     * Worked case: a detail-data change sets only 0x2. 0x2 & 0x62 is nonzero, but 0x2 & 0x64 and
     * 0x2 & 0x68 are zero. So only the text, icon and row-visibility block runs, and the loading
     * and error views keep their current state.
     */
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // These defaults reach views only inside the same mask checks that compute them, so a
        // group that did not run never applies its zeros.
        int loadingVisibility = 0;
        int errorViewVisibility = 0;
        int refreshLayoutVisibility = 0;
        int orderVisibility = 0;
        int shopVisibility = 0;
        int promotionVisibility = 0;
        int paymentVisibility = 0;
        boolean paymentSuccess = false;
        PaymentDisplay paymentDisplay = null;
        String orderNumber = null;
        String shopName = null;
        String promotionName = null;
        String transactionDate = null;
        String serviceType = null;
        String transactionType = null;
        Double coinAmount = null;
        Double balance = null;
        // Snapshot and clear under the lock. Bits set by a change that arrives during the pass
        // stay in the field and trigger another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CoinOrderViewModel viewModel = this.viewModel;
        if ((0x6EL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                LiveData<TransactionDetailDisplay> orderData = null;
                if (viewModel != null) {
                    orderData = viewModel.getDisplayData();
                }
                // Observes this LiveData under field 1 and replaces any earlier registration. With
                // a null view model it passes null, which drops the observation.
                updateLiveDataRegistration(1, orderData);
                TransactionDetailDisplay orderDetail = null;
                // A missing view model, LiveData or value leaves every display part null. The
                // texts are then set to null and all four rows fall to GONE.
                if (orderData != null) {
                    orderDetail = orderData.getValue();
                }
                ShopDisplay shopDisplay = null;
                TransactionDisplay transactionDisplay = null;
                OrderDisplay orderDisplay = null;
                PromotionDisplay promotionDisplay = null;
                if (orderDetail != null) {
                    paymentDisplay = orderDetail.getPaymentDisplay();
                    shopDisplay = orderDetail.getShopDisplay();
                    transactionDisplay = orderDetail.getTransactionDisplay();
                    orderDisplay = orderDetail.getOrderDisplay();
                    promotionDisplay = orderDetail.getPromotionDisplay();
                }
                boolean paymentAvailable = false;
                if (paymentDisplay != null) {
                    paymentSuccess = paymentDisplay.getPaymentCoinTxt();
                    paymentAvailable = paymentDisplay.isFoodPromo();
                }
                if ((mDirtyFlags & 0x62L) != 0x0L) {
                    mDirtyFlags |= (paymentAvailable ? 262144L : 131072L);
                }
                boolean hasShop = false;
                if (shopDisplay != null) {
                    shopName = shopDisplay.getSubtitle();
                    hasShop = shopDisplay.isVisible();
                }
                if ((mDirtyFlags & 0x62L) != 0x0L) {
                    mDirtyFlags |= (hasShop ? 256L : 128L);
                }
                if (transactionDisplay != null) {
                    balance = transactionDisplay.getCoinValue();
                    transactionDate = transactionDisplay.getTransactionDate();
                    serviceType = transactionDisplay.getServiceType();
                    transactionType = transactionDisplay.getTransactionType();
                    coinAmount = transactionDisplay.getCoinAmount();
                }
                boolean hasOrder = false;
                if (orderDisplay != null) {
                    hasOrder = orderDisplay.isVisible();
                    orderNumber = orderDisplay.getOrderId();
                }
                if ((mDirtyFlags & 0x62L) != 0x0L) {
                    mDirtyFlags |= (hasOrder ? 65536L : 32768L);
                }
                boolean hasPromotion = false;
                if (promotionDisplay != null) {
                    hasPromotion = promotionDisplay.isVisible();
                    promotionName = promotionDisplay.getPromotionCode();
                }
                if ((mDirtyFlags & 0x62L) != 0x0L) {
                    mDirtyFlags |= (hasPromotion ? 1048576L : 524288L);
                }
                // 0 and 8 are View.VISIBLE and View.GONE. A row shows only when its display part
                // exists and its flag returns true.
                paymentVisibility = (paymentAvailable ? 0 : 8);
                shopVisibility = (hasShop ? 0 : 8);
                orderVisibility = (hasOrder ? 0 : 8);
                promotionVisibility = (hasPromotion ? 0 : 8);
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                LiveData<Boolean> loadingFlag = null;
                if (viewModel != null) {
                    loadingFlag = viewModel.getLoading();
                }
                updateLiveDataRegistration(2, loadingFlag);
                // safeUnbox turns a null Boolean into false, so while no value exists the loading
                // layout stays hidden.
                final boolean loading = ViewDataBinding.safeUnbox(loadingFlag != null ? loadingFlag.getValue() : null);
                if ((mDirtyFlags & 0x64L) != 0x0L) {
                    mDirtyFlags |= (loading ? 4096L : 2048L);
                }
                loadingVisibility = (loading ? 0 : 8);
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                LiveData<Boolean> emptyFlag = null;
                if (viewModel != null) {
                    emptyFlag = viewModel.getIdle();
                }
                updateLiveDataRegistration(3, emptyFlag);
                // True hides the refresh layout and shows the error view. False, including a null
                // value, does the opposite, so exactly one of the two is visible.
                final boolean isError = ViewDataBinding.safeUnbox(emptyFlag != null ? emptyFlag.getValue() : null);
                if ((mDirtyFlags & 0x68L) != 0x0L) {
                    mDirtyFlags |= (isError ? 1024L : 512L);
                    mDirtyFlags |= (isError ? 16384L : 8192L);
                }
                refreshLayoutVisibility = (isError ? 8 : 0);
                errorViewVisibility = (isError ? 0 : 8);
            }
        }
        // Written only when the idle flag, the view model or a full invalidation changed.
        if ((0x68L & mDirtyFlags) != 0x0L) {
            this.coinSwipeRefreshLayout.setVisibility(refreshLayoutVisibility);
            this.errorView.getRoot().setVisibility(errorViewVisibility);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            this.csLayoutOrderNumber.setVisibility(orderVisibility);
            this.csLayoutPaymentType.setVisibility(paymentVisibility);
            this.csLayoutPromotion.setVisibility(promotionVisibility);
            this.csLayoutShopName.setVisibility(shopVisibility);
            // The status row reuses the payment row's visibility, so both rows appear or disappear
            // together.
            this.csLayoutStatus.setVisibility(paymentVisibility);
            // These helpers receive the payment display object as is, which is null when no detail
            // value exists.
            PaymentChannelViewsKt.bindChannelIcon(this.ivPaymentChannel, paymentDisplay);
            PaymentChannelViewsKt.bindCoinChannelIcon(this.ivCoinChannel, paymentDisplay);
            PaymentChannelViewsKt.bindTransactionIcon(this.ivIcon, serviceType, transactionType);
            TextViewBindingAdapter.setText(this.tvDate, transactionDate);
            TextViewBindingAdapter.setText(this.tvOrderNumber, orderNumber);
            PaymentChannelViewsKt.bindChannelName(this.tvPaymentChannel, paymentDisplay);
            TextViewBindingAdapter.setText(this.tvPromotion, promotionName);
            PaymentChannelViewsKt.bindCoinChannelName(this.tvCoinChannel, paymentDisplay);
            TextViewBindingAdapter.setText(this.tvShopName, shopName);
            PaymentChannelViewsKt.bindPaymentResult(this.tvStatus, paymentSuccess);
            PaymentChannelViewsKt.bindRedeemAmount(this.tvAmount, transactionType, coinAmount);
            PaymentChannelViewsKt.bindTransactionStatus(this.tvTitle, transactionType);
            PaymentChannelViewsKt.bindWalletBalance(this.tvBalance, transactionType, balance);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            this.loadingLayout.setVisibility(loadingVisibility);
        }
        // Child bindings execute after this binding's own writes, each applying its own pending
        // changes.
        executeBindingsOn(this.detailToolbar);
        executeBindingsOn(this.errorView);
    }

    /**
     * Reports pending work if any own dirty bit is set, or else if either include has pending
     * bindings, checked in that order.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.detailToolbar.hasPendingBindings()) {
            return true;
        }
        return this.errorView.hasPendingBindings();
    }

    /**
     * Replaces the flags with 0x40 alone. Every mask contains that bit, so the next pass
     * recomputes everything. The includes are invalidated as well, and a rebind is scheduled.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.detailToolbar.invalidateAll();
        this.errorView.invalidateAll();
        this.requestRebind();
    }

    /**
     * Handler for field 2, the loading LiveData. fieldId 0 means the value itself changed, so it
     * marks 0x4 and returns true to request a rebind.
     */
    private boolean onChangeLoadingData(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Handler for field 3, the idle LiveData. It marks 0x8, which drives the refresh layout and
     * the error view.
     */
    private boolean onChangeVisibilityData(final LiveData<Boolean> object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        return true;
    }

    /**
     * Handler for field 1, the detail LiveData. It marks 0x2, which reruns the text, icon and row
     * block.
     */
    private boolean onChangeDetailData(final LiveData<TransactionDetailDisplay> object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Handler for field 0, the included error view binding. It marks 0x1.
     */
    private boolean onChangeErrorViewModel(final LayoutCoinErrorBinding object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        return true;
    }

    /**
     * Handler for field 4, the included toolbar binding. It marks 0x10.
     */
    private boolean onChangeDetailToolbar(final ToolbarBinding object, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        return true;
    }

    /**
     * Casts each mapped slot into the base-class fields in parameter order. 5 is the count of
     * local fields that onFieldChange observes. Order matters: tags are cleared on bound views,
     * the includes are registered with setContainedBinding, setRootTag links the root to this
     * binding, and invalidateAll comes last to schedule the first full bind.
     */
    private CoinDetailBinding2(final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 5, (ToolbarBinding) bindings[21], (RobinPullToRefreshLayout) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[24], (ConstraintLayout) bindings[16], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[14], (Guideline) bindings[27], (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[3], (ImageView) bindings[25], (LayoutCoinErrorBinding) bindings[22], (NestedScrollView) bindings[23], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[28], (TextView) bindings[32], (TextView) bindings[18], (TextView) bindings[13], (TextView) bindings[30], (TextView) bindings[20], (TextView) bindings[11], (TextView) bindings[29], (TextView) bindings[15], (TextView) bindings[31], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[6], (View) bindings[26]);
        // This all-ones value is replaced by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        this.setContainedBinding(this.detailToolbar);
        this.coinSwipeRefreshLayout.setTag((Object) null);
        this.csLayoutOrderNumber.setTag((Object) null);
        this.csLayoutPaymentType.setTag((Object) null);
        this.csLayoutPromotion.setTag((Object) null);
        this.csLayoutShopName.setTag((Object) null);
        this.csLayoutStatus.setTag((Object) null);
        this.ivPaymentChannel.setTag((Object) null);
        this.ivCoinChannel.setTag((Object) null);
        this.ivIcon.setTag((Object) null);
        this.setContainedBinding(this.errorView);
        // root and loadingLayout are kept here rather than in the base class. loadingLayout is
        // shown or hidden by the loading flag.
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag((Object) null);
        this.loadingLayout = (ConstraintLayout) bindings[2];
        this.loadingLayout.setTag((Object) null);
        this.tvDate.setTag((Object) null);
        this.tvOrderNumber.setTag((Object) null);
        this.tvPaymentChannel.setTag((Object) null);
        this.tvPromotion.setTag((Object) null);
        this.tvCoinChannel.setTag((Object) null);
        this.tvShopName.setTag((Object) null);
        this.tvStatus.setTag((Object) null);
        this.tvAmount.setTag((Object) null);
        this.tvTitle.setTag((Object) null);
        this.tvBalance.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Accepts only the view-model variable id. Any other id returns false so the caller knows the
     * variable was not applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7340032 == variableId) {
            setViewModel((CoinOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
