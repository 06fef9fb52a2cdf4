/*
 * Inflates the header row and keeps only its root, since the header exposes no child views.
 */
package app.coin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.R;

/** View binding of item_coin_transaction_header: the row above the coin wallet's transactions. */
public final class ItemHeaderBinding implements ViewBinding {

    @NonNull private final View root;

    private ItemHeaderBinding(@NonNull final View root) {
        this.root = root;
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // The parent only lends layout params here; addView below needs a non-null parent when
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.item_coin_transaction_header, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemHeaderBinding(root);
    }
}
