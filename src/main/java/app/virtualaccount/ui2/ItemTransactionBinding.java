/*
 * Holds the four views of one virtual-account transaction row, implementing ViewBinding so it can
 * be used wherever a ViewBinding is expected. inflate builds the row from item_transaction without
 * attaching, optionally adds it to the parent, and the constructor then finds the icon and text
 * views once.
 */
package app.virtualaccount.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import th.in.robinhood.virtualaccount.R;

/** View binding of item_transaction (absent from the tree; written from TransactionListAdapter): one virtual-account transaction row. */
public final class ItemTransactionBinding implements ViewBinding {
    @NonNull private final View root;
    @NonNull public final ImageView ivTransactionIcon;
    @NonNull public final TextView tvTransactionType;
    @NonNull public final TextView tvTransactionDate;
    @NonNull public final TextView tvTransactionAmount;

    /**
     * The lookups are plain findViewById calls, so an id absent from the layout leaves that field
     * null instead of failing here.
     */
    private ItemTransactionBinding(@NonNull View root) {
        this.root = root;
        this.ivTransactionIcon = root.findViewById(R.id.ivTransactionIcon);
        this.tvTransactionType = root.findViewById(R.id.tvTransactionType);
        this.tvTransactionDate = root.findViewById(R.id.tvTransactionDate);
        this.tvTransactionAmount = root.findViewById(R.id.tvTransactionAmount);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps root as the row view itself, so the lookups search the row.
        View root = inflater.inflate(R.layout.item_transaction, parent, false);
        // This branch needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return new ItemTransactionBinding(root);
    }
}
