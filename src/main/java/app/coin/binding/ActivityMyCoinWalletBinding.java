/*
 * Wraps the inflated activity_my_coin_wallet layout, whose root is itself the FrameLayout
 * container, so flContainer and getRoot return the same view.
 */
package app.coin.binding;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.R;

/** View binding of activity_my_coin_wallet: the screen's fragment container. */
public final class ActivityMyCoinWalletBinding implements ViewBinding {

    @NonNull public final FrameLayout flContainer;

    private ActivityMyCoinWalletBinding(@NonNull final FrameLayout root) {
        this.flContainer = root;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return flContainer;
    }

    @NonNull
    public static ActivityMyCoinWalletBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no parent layout params; the cast requires the
        // layout's root to be a FrameLayout.
        return new ActivityMyCoinWalletBinding((FrameLayout) inflater.inflate(R.layout.activity_my_coin_wallet, null, false));
    }
}
