/*
 * Gives typed access to the item_transaction_header layout's ConstraintLayout root and its single
 * TextView. A caller either inflates the layout through inflate, which hands the new view to bind,
 * or passes an already inflated view to bind. Either way the private constructor receives every
 * view or is never reached.
 */
package app.virtualaccount.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.virtualaccount.R;
import androidx.viewbinding.ViewBindings;

public final class ItemTransactionHeaderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView transactionTypeText;

    private ItemTransactionHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull TextView transactionTypeText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.transactionTypeText = transactionTypeText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attaching deferred to the next step.
        // With attachToParent true, a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_transaction_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionHeaderBinding bind(@NonNull View rootView) {
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;

        int id;
        // If the TextView is absent, control leaves this block and an exception names the missing
        // resource. Otherwise the method returns inside the block.
        missingId: {
            id = R.id.tvTransactionType;
            TextView transactionTypeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (transactionTypeText == null) {
                break missingId;
            }

            return new ItemTransactionHeaderBinding((ConstraintLayout) rootView, rootLayout,
                    transactionTypeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
