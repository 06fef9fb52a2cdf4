/*
 * Binds three required views of the activity_search_place_delivery_point layout, rooted at a
 * ConstraintLayout: a CustomStateLayout, a LinearLayout and a RecyclerView. Both inflate forms
 * build that layout and pass it to bind. bind stops at the first missing ID and throws a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.R;

public final class SearchPlaceDeliveryPointBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final CustomStateLayout customErrorState;

    @NonNull
    public final LinearLayout llToolbarLayout;

    @NonNull
    public final RecyclerView rvItemSearchResult;

    private SearchPlaceDeliveryPointBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull CustomStateLayout customStateLayout,
            @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = constraintLayout;
        this.customErrorState = customStateLayout;
        this.llToolbarLayout = linearLayout;
        this.rvItemSearchResult = recyclerView;
    }

    @NonNull
    public static SearchPlaceDeliveryPointBinding bind(@NonNull View view) {
        // Lookups run customErrorState, then llToolbarLayout, then rvItemSearchResult, with i
        // updated before each. A missing llToolbarLayout is therefore reported by that name, and
        // rvItemSearchResult is never searched.
        int i = R.id.customErrorState;
        CustomStateLayout customStateLayout = (CustomStateLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                R.id.customErrorState);
        if (customStateLayout != null) {
            i = R.id.llToolbarLayout;
            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llToolbarLayout);
            if (linearLayout != null) {
                i = R.id.rvItemSearchResult;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvItemSearchResult);
                if (recyclerView != null) {
                    // The root is cast to ConstraintLayout only here, after all three children
                    // were found. A root of another class throws ClassCastException.
                    return new SearchPlaceDeliveryPointBinding((ConstraintLayout) view, customStateLayout, linearLayout, recyclerView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SearchPlaceDeliveryPointBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and no attachment, so the caller has to place getRoot() in a
        // hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static SearchPlaceDeliveryPointBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToRoot is fixed to false, so the inflated root, not the parent, reaches bind. z
        // then decides whether the root is added to viewGroup, which must be non-null when z is
        // true.
        View inflate = layoutInflater.inflate(R.layout.activity_search_place_delivery_point, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
