/*
 * Abstract base for the coin transaction detail binding. It holds final references to every view
 * and included binding of the detail layout, supplied once by the subclass constructor, plus the
 * current CoinOrderViewModel. The static inflate helpers build the layout through the data binding
 * library and return it typed as this class. Subclasses implement setViewModel to store the view
 * model and schedule a rebind.
 */
package app.coin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.coin.R;
import coin.CoinOrderViewModel;

public abstract class CoinWalletTransactionDetailBinding extends ViewDataBinding {

    /**
     * Written only by the subclass's setViewModel. The subclass reads it in executeBindings, and
     * getViewModel returns it unchanged.
     */
    protected CoinOrderViewModel viewModel;
    @NonNull
    public final ToolbarBinding detailToolbar;
    @NonNull
    public final RobinPullToRefreshLayout coinSwipeRefreshLayout;
    @NonNull
    public final ConstraintLayout csLayoutOrderNumber;
    @NonNull
    public final ConstraintLayout csLayoutParent;
    @NonNull
    public final ConstraintLayout csLayoutPaymentType;
    @NonNull
    public final ConstraintLayout csLayoutPromotion;
    @NonNull
    public final ConstraintLayout csLayoutShopName;
    /**
     * In the subclass this shares the payment row's visibility.
     */
    @NonNull
    public final ConstraintLayout csLayoutStatus;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView ivPaymentChannel;
    @NonNull
    public final ImageView ivCoinChannel;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivTime;
    /**
     * Included error binding. The subclass shows its root only when the idle flag is true.
     */
    @NonNull
    public final LayoutCoinErrorBinding errorView;
    @NonNull
    public final NestedScrollView nsvcoinDetail;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvOrderNumber;
    @NonNull
    public final TextView tvOrderNumberTitle;
    @NonNull
    public final TextView tvPaymentTypeTitle;
    @NonNull
    public final TextView tvPaymentChannel;
    @NonNull
    public final TextView tvPromotion;
    @NonNull
    public final TextView tvPromotionTitle;
    @NonNull
    public final TextView tvCoinChannel;
    @NonNull
    public final TextView tvShopName;
    @NonNull
    public final TextView tvShopNameTitle;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvStatusTitle;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final View vDivider;

    /**
     * localFieldCount tells ViewDataBinding how many observed fields the subclass tracks. Every
     * other argument is stored in the field of the same name without a null check, so the caller
     * must supply each view.
     */
    protected CoinWalletTransactionDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final ToolbarBinding detailToolbar, final RobinPullToRefreshLayout coinSwipeRefreshLayout, final ConstraintLayout csLayoutOrderNumber, final ConstraintLayout csLayoutParent, final ConstraintLayout csLayoutPaymentType, final ConstraintLayout csLayoutPromotion, final ConstraintLayout csLayoutShopName, final ConstraintLayout csLayoutStatus, final Guideline guideline, final ImageView ivPaymentChannel, final ImageView ivCoinChannel, final ImageView ivIcon, final ImageView ivTime, final LayoutCoinErrorBinding errorView, final NestedScrollView nsvcoinDetail, final TextView tvDate, final TextView tvOrderNumber, final TextView tvOrderNumberTitle, final TextView tvPaymentTypeTitle, final TextView tvPaymentChannel, final TextView tvPromotion, final TextView tvPromotionTitle, final TextView tvCoinChannel, final TextView tvShopName, final TextView tvShopNameTitle, final TextView tvStatus, final TextView tvStatusTitle, final TextView tvAmount, final TextView tvTitle, final TextView tvBalance, final View vDivider) {
        super(bindingComponent, root, localFieldCount);
        this.detailToolbar = detailToolbar;
        this.coinSwipeRefreshLayout = coinSwipeRefreshLayout;
        this.csLayoutOrderNumber = csLayoutOrderNumber;
        this.csLayoutParent = csLayoutParent;
        this.csLayoutPaymentType = csLayoutPaymentType;
        this.csLayoutPromotion = csLayoutPromotion;
        this.csLayoutShopName = csLayoutShopName;
        this.csLayoutStatus = csLayoutStatus;
        this.guideline = guideline;
        this.ivPaymentChannel = ivPaymentChannel;
        this.ivCoinChannel = ivCoinChannel;
        this.ivIcon = ivIcon;
        this.ivTime = ivTime;
        this.errorView = errorView;
        this.nsvcoinDetail = nsvcoinDetail;
        this.tvDate = tvDate;
        this.tvOrderNumber = tvOrderNumber;
        this.tvOrderNumberTitle = tvOrderNumberTitle;
        this.tvPaymentTypeTitle = tvPaymentTypeTitle;
        this.tvPaymentChannel = tvPaymentChannel;
        this.tvPromotion = tvPromotion;
        this.tvPromotionTitle = tvPromotionTitle;
        this.tvCoinChannel = tvCoinChannel;
        this.tvShopName = tvShopName;
        this.tvShopNameTitle = tvShopNameTitle;
        this.tvStatus = tvStatus;
        this.tvStatusTitle = tvStatusTitle;
        this.tvAmount = tvAmount;
        this.tvTitle = tvTitle;
        this.tvBalance = tvBalance;
        this.vDivider = vDivider;
    }

    /**
     * Uses the library's default binding component. b is passed through as the attach-to-parent
     * flag.
     */
    @NonNull
    public static CoinWalletTransactionDetailBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean b) {
        return inflateInternal(inflater, parent, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the detail layout and casts the result. The binding the library builds for that
     * layout must be this type, or the cast throws ClassCastException.
     */
    @Deprecated
    @NonNull
    public static CoinWalletTransactionDetailBinding inflateInternal(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean b, final Object component) {
        return (CoinWalletTransactionDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_coin_wallet_transaction_detail, parent, b, component);
    }

    /**
     * In CoinDetailBinding2 this stores the view model, marks its view-model dirty bit and
     * requests a rebind.
     */
    public abstract void setViewModel(final CoinOrderViewModel viewModel);

    /**
     * Returns the last value passed to setViewModel, or null before the first call.
     */
    public CoinOrderViewModel getViewModel() {
        return viewModel;
    }
}
