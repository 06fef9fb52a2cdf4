/*
 * Abstract data-binding base for the coin wallet fragment. Its constructor receives the
 * coordinator, the nested app-bar, toolbar and title bindings, the pull-to-refresh layout, an
 * image, the nested error binding and the transaction RecyclerView. inflate builds the concrete
 * binding through the default data-binding component, and setViewModel is left to the concrete
 * class. The layout id comes from the coin module's R, not the app's.
 */
package app.coin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import coin.TransactionHistoryViewModel;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.coin.R;

/** Data binding of fragment_my_coin_wallet (the coin wallet's balance and transaction list); CoinTransactionListBinding binds it. */
public abstract class FragmentMyCoinWalletBinding extends ViewDataBinding {

    /**
     * Stays null until the concrete setViewModel stores a model.
     */
    protected TransactionHistoryViewModel viewModel;
    @NonNull public final CoordinatorLayout coordinatorLayout;
    /**
     * appBar and coinTitle each declare their own setViewModel for their balance text.
     */
    @NonNull public final CoinDetailBinding appBar;
    @NonNull public final ToolbarNormalTitleBinding toolbarNormal;
    @NonNull public final CoinTitleBinding coinTitle;
    @NonNull public final RobinPullToRefreshLayout refreshLayout;
    @NonNull public final ImageView imageView;
    /**
     * The error and empty view; its pullToRefresh is separate from refreshLayout above.
     */
    @NonNull public final LayoutCoinErrorBinding emptyState;
    @NonNull public final RecyclerView recyclerView;

    protected FragmentMyCoinWalletBinding(final Object bindingComponent, final View root, final int localFieldCount, final CoordinatorLayout coordinatorLayout, final CoinDetailBinding appBar, final ToolbarNormalTitleBinding toolbarNormal, final CoinTitleBinding coinTitle, final RobinPullToRefreshLayout refreshLayout, final ImageView imageView, final LayoutCoinErrorBinding emptyState, final RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.toolbarNormal = toolbarNormal;
        this.coinTitle = coinTitle;
        this.refreshLayout = refreshLayout;
        this.imageView = imageView;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMyCoinWalletBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Attaching to the parent is left to inflateInternal according to attachToParent. The
        // result must be a FragmentMyCoinWalletBinding, so the layout id and this type have to
        // match.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_coin_wallet, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(TransactionHistoryViewModel viewModel);
}
