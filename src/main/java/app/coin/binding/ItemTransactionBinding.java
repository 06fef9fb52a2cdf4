/*
 * Inflates one transaction row and caches its icon and four text views, so code that fills the row
 * does not repeat the lookups. The constructor finds them with findViewById right after inflation.
 */
package app.coin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.R;

/** View binding of item_coin_transaction: one row of the coin wallet's transaction list. */
public final class ItemTransactionBinding implements ViewBinding {

    @NonNull private final View root;
    @NonNull public final ImageView ivIcon;
    @NonNull public final TextView tvTransactionType;
    @NonNull public final TextView tvTransactionDate;
    @NonNull public final TextView tvTransactionValue;
    @NonNull public final TextView tvTransactionAmount;

    /**
     * Each lookup searches the whole row under root, so each id must be unique within
     * item_coin_transaction.
     */
    private ItemTransactionBinding(@NonNull final View root) {
        this.root = root;
        this.ivIcon = root.findViewById(R.id.ivIcon);
        this.tvTransactionType = root.findViewById(R.id.tvTransactionType);
        this.tvTransactionDate = root.findViewById(R.id.tvTransactionDate);
        this.tvTransactionValue = root.findViewById(R.id.tvTransactionValue);
        this.tvTransactionAmount = root.findViewById(R.id.tvTransactionAmount);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Detached inflation; the parent only supplies layout params, and addView needs a non-null
        // parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.item_coin_transaction, parent, false);
        if (attachToParent) parent.addView(root);
        return new ItemTransactionBinding(root);
    }
}
