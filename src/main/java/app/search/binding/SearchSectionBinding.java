/*
 * Wraps an inflated search section, holding its root ConstraintLayout, a header container, an
 * arrow ImageView, a RecyclerView and a title TextView. inflate creates the view, optionally adds
 * it to the parent, and delegates to bind. bind looks up the four children by id in a fixed order
 * and throws a NullPointerException naming the first one missing.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.search.R;

public final class SearchSectionBinding {
    @NonNull
    public final ConstraintLayout csSectionName;

    @NonNull
    public final ImageView ivArrowSeeAll;

    @NonNull
    public final RecyclerView rvSection;

    @NonNull
    public final TextView tvSectionName;

    @NonNull
    private final ConstraintLayout rootView;

    private SearchSectionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csSectionName, @NonNull ImageView ivArrowSeeAll,
            @NonNull RecyclerView rvSection, @NonNull TextView tvSectionName) {
        this.rootView = rootView;

        this.csSectionName = csSectionName;

        this.ivArrowSeeAll = ivArrowSeeAll;

        this.rvSection = rvSection;

        this.tvSectionName = tvSectionName;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchSectionBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the parent supply layout parameters. The view is
        // added below only when attachToParent is true, and a null parent then fails at addView.
        View root = inflater.inflate(R.layout.item_search, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static SearchSectionBinding bind(@NonNull View rootView) {
        int id;

        // The lookups run header, arrow, list, title. id is updated before each one, so a break
        // reports the exact view that was absent.
        missingId: {
            id = R.id.csSectionName;

            ConstraintLayout csSectionName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csSectionName);

            if(csSectionName == null) {
                break missingId;
            }

            id = R.id.ivArrowSeeAll;

            ImageView ivArrowSeeAll = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivArrowSeeAll);

            if(ivArrowSeeAll == null) {
                break missingId;
            }

            id = R.id.rvSection;

            RecyclerView rvSection = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvSection);

            if(rvSection == null) {
                break missingId;
            }

            id = R.id.tvSectionName;

            TextView tvSectionName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvSectionName);

            if(tvSectionName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout,
            // even when all four children exist.
            return new SearchSectionBinding((ConstraintLayout)rootView, csSectionName, ivArrowSeeAll, rvSection, tvSectionName);
        }

        // Resolves the numeric id to its resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
