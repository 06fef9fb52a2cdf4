/*
 * Binds a two-text row used in the basket order summary: inflate creates the row, and bind fetches
 * its title and value text views by id into public final fields. The root is a ConstraintLayout
 * returned by getRoot, and a missing child aborts with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class ItemBasketOrderSummaryNormalBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final TextView sectionValue;

    private ItemBasketOrderSummaryNormalBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView sectionTitle,
                                                @NonNull TextView sectionValue) {
        this.rootView = rootView;
        this.sectionTitle = sectionTitle;
        this.sectionValue = sectionValue;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBasketOrderSummaryNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                              ViewGroup parent,
                                                              boolean attachToParent) {
        // The parent, when given, only provides layout params here. Attaching happens afterwards,
        // so the row root, not the parent, is bound.
        View root = inflater.inflate(R.layout.item_basket_order_summary_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBasketOrderSummaryNormalBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The title is looked up first, so a layout lacking both ids reports
            // tvMenuSectionTitle.
            id = R.id.tvMenuSectionTitle;
            TextView sectionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionTitle == null) {
                break missingId;
            }

            id = R.id.tvMenuSectionValue;
            TextView sectionValue = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (sectionValue == null) {
                break missingId;
            }

            // Throws ClassCastException if the row root is not a ConstraintLayout.
            return new ItemBasketOrderSummaryNormalBinding((ConstraintLayout) rootView, sectionTitle,
                    sectionValue);
        }
        // Only reached by a break, with id holding whichever of the two lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
