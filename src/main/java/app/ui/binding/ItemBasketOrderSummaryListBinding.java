/*
 * Binds an item layout holding a single RecyclerView for a basket summary list: inflate builds the
 * view tree, then bind finds the list by id and wraps it together with the ConstraintLayout root.
 * A missing list raises a NullPointerException naming rvBasketSummaryList.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.R;

public final class ItemBasketOrderSummaryListBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView basketSummaryList;

    private ItemBasketOrderSummaryListBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull RecyclerView basketSummaryList) {
        this.rootView = rootView;
        this.basketSummaryList = basketSummaryList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBasketOrderSummaryListBinding inflate(@NonNull LayoutInflater inflater,
                                                            ViewGroup parent,
                                                            boolean attachToParent) {
        // Always inflates unattached, so the returned view is the item's own root. When
        // attachToParent is true the root is added to parent, which must then be non-null.
        View root = inflater.inflate(R.layout.item_basket_order_summary_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBasketOrderSummaryListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.rvBasketSummaryList;
            // A view with this id that is not a RecyclerView throws ClassCastException here
            // instead of reaching the error path below.
            RecyclerView basketSummaryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (basketSummaryList == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ItemBasketOrderSummaryListBinding((ConstraintLayout) rootView,
                    basketSummaryList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
