package app.coin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import coin.TransactionHistoryViewModel;

/** Data binding of custom_coin_transaction_toolbar: the title bar that fades in as the app bar collapses, with the balance. */
public abstract class CoinTitleBinding extends ViewDataBinding {

    protected TransactionHistoryViewModel viewModel;
    @NonNull public final View titleLayout;
    @NonNull public final TextView tvTitleBalance;

    protected CoinTitleBinding(final Object bindingComponent, final View root, final int localFieldCount, final View titleLayout, final TextView tvTitleBalance) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
        this.tvTitleBalance = tvTitleBalance;
    }

    public abstract void setViewModel(TransactionHistoryViewModel viewModel);
}
