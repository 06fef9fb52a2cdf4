/*
 * Wraps the inflated transaction detail layout. Its root is the FrameLayout container itself,
 * which is why flContainer and getRoot hand back one and the same view.
 */
package app.coin.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.R;

/** View binding of activity_my_coin_wallet_transaction_detail: the screen's fragment container. */
public final class ActivityMyCoinWalletTransactionDetailBinding implements ViewBinding {

    @NonNull public final FrameLayout flContainer;

    private ActivityMyCoinWalletTransactionDetailBinding(@NonNull final FrameLayout root) {
        this.flContainer = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return flContainer;
    }

    @NonNull
    public static ActivityMyCoinWalletTransactionDetailBinding inflate(@NonNull final LayoutInflater inflater) {
        // With a null parent, the root receives no parent layout params. The cast fails unless the
        // layout's top view is a FrameLayout.
        return new ActivityMyCoinWalletTransactionDetailBinding((FrameLayout) inflater.inflate(R.layout.activity_my_coin_wallet_transaction_detail, null, false));
    }
}
