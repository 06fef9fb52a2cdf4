/*
 * Binds a toolbar with a search view: bind takes an already-inflated view and finds the custom
 * search view and the AppCompat Toolbar beneath it, throwing a NullPointerException named after
 * the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.co.selrira.common.view.custom.CustomCommonSearch;
import th.in.robinhood.R;

/**
 * Offers no inflate or getRoot, so callers keep their own reference to the root they passed in.
 */
public final class ToolbarWithSearchBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final CustomCommonSearch searchView;
    @NonNull
    public final Toolbar toolbar;

    private ToolbarWithSearchBinding(@NonNull View rootView,
                                     @NonNull CustomCommonSearch searchView,
                                     @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarWithSearchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The search view is looked up before the toolbar, so a root lacking both reports
            // customSearch.
            id = R.id.customSearch;
            CustomCommonSearch searchView = (CustomCommonSearch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.toolbarWithSearch;
            Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast.
            return new ToolbarWithSearchBinding(rootView, searchView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
