/*
 * Wraps the navigation_bar_menu layout around its single RecyclerView. inflate creates the layout
 * detached, adds it to parent when asked, then calls bind. bind finds R.id.recycler_view and
 * throws with its resource name if it is absent. It implements no ViewBinding interface and
 * accepts any View as its root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.R;

/**
 * View binding for navigation_bar_menu (the bottom navigation bar's row of menu items), written from
 * RobinNavigationBarMenu, which inflates it into itself and reads its recyclerView.
 */
public final class NavigationBarMenuBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    private final View root;

    private NavigationBarMenuBinding(View root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static NavigationBarMenuBinding bind(@NonNull View view) {
        // The search covers the root's descendants but not the root itself, so the RecyclerView
        // must sit inside the root view.
        RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler_view));
        }
        return new NavigationBarMenuBinding(view, recyclerView);
    }

    @NonNull
    public static NavigationBarMenuBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.navigation_bar_menu, parent, false);
        // When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
