/*
 * Binds the landing fragment layout. inflate expands R.layout.fragment_landing, and bind requires
 * a RecyclerView and a pull-to-refresh layout by id, then wraps them with the root FrameLayout.
 * Lookups run in order and the first missing id is named in the thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.R;

public final class LandingListBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final RecyclerView landingList;

    @NonNull
    public final RobinPullToRefreshLayout swipeRefreshLayout;

    private LandingListBinding(@NonNull FrameLayout root, @NonNull RecyclerView landingList,
            @NonNull RobinPullToRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.landingList = landingList;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static LandingListBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach false makes the inflater return the fragment's root view. The manual addView
        // below runs only when attachToParent is true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.rvLandingList;
            RecyclerView landingList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (landingList == null) {
                break missingId;
            }

            // Looked up only after rvLandingList is found; if both are missing the message names
            // rvLandingList.
            id = R.id.swipeRefresh;
            RobinPullToRefreshLayout swipeRefreshLayout = (RobinPullToRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root cast happens here, after both lookups, so a non-FrameLayout root surfaces
            // only when both children exist.
            return new LandingListBinding((FrameLayout) rootView, landingList, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
