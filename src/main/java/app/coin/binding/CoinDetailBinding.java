/*
 * Abstract data-binding base for the collapsing app bar. It holds the AppBarLayout and the balance
 * TextView that the subclass passes in, plus the view model that the subclass's setViewModel
 * stores; CoinDetailBindingImpl supplies the lookup and rebinding logic.
 */
package app.coin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import coin.TransactionHistoryViewModel;

/** Data binding of custom_coin_collapse_toolbar: the wallet's app bar with the coin balance. */
public abstract class CoinDetailBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel runs; it is read again on every rebind.
     */
    protected TransactionHistoryViewModel viewModel;
    @NonNull public final AppBarLayout appBarLayout;
    @NonNull public final TextView tvCoinBalance;

    protected CoinDetailBinding(final Object bindingComponent, final View root, final int localFieldCount, final AppBarLayout appBarLayout, final TextView tvCoinBalance) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.tvCoinBalance = tvCoinBalance;
    }

    public abstract void setViewModel(TransactionHistoryViewModel viewModel);
}
