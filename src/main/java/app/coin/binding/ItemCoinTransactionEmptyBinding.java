/*
 * View binding for the empty transaction list item. It checks that the root holds the
 * transaction-type text view and exposes that view alongside the root, which also serves as
 * transactionLayout.
 */
package app.coin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.coin.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCoinTransactionEmptyBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout transactionLayout;
    @NonNull
    public final TextView tvTransactionType;

    private ItemCoinTransactionEmptyBinding(@NonNull final ConstraintLayout rootView, @NonNull final ConstraintLayout transactionLayout, @NonNull final TextView tvTransactionType) {
        this.rootView = rootView;
        this.transactionLayout = transactionLayout;
        this.tvTransactionType = tvTransactionType;
    }

    /**
     * The root itself is cast to ConstraintLayout and fills both rootView and transactionLayout. A
     * missing tvTransactionType child fails at once with a NullPointerException that names the
     * resource.
     */
    @NonNull
    public static ItemCoinTransactionEmptyBinding bind(@NonNull final View rootView) {
        final ConstraintLayout transactionLayout = (ConstraintLayout) rootView;
        final TextView tvTransactionType = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTransactionType);
        if (tvTransactionType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTransactionType)));
        }
        return new ItemCoinTransactionEmptyBinding(transactionLayout, transactionLayout, tvTransactionType);
    }

    @NonNull
    public static ItemCoinTransactionEmptyBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Always inflates unattached and adds the view by hand when attachToParent is true. A null
        // parent with true throws NullPointerException.
        final View root = inflater.inflate(R.layout.item_coin_transaction_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same view that bind received.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
