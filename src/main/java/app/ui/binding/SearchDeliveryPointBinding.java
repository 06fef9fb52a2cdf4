/*
 * Binds the activity_search_delivery_point layout: inflate builds the tree, with or without a
 * parent. bind finds eight child views by ID (two ConstraintLayouts, a custom state layout, two
 * LinearLayouts, two RecyclerViews and a NestedScrollView) before wrapping them with the root. The
 * views are reached through public final fields and getRoot. bind throws rather than return a
 * binding if any child is absent or the root is not a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.R;

/**
 * Constructed only in bind; the references it holds stay fixed for the life of the object.
 */
public final class SearchDeliveryPointBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout csLayoutHistory;

    @NonNull
    public final ConstraintLayout csRvLayout;

    /**
     * Typed as the custom state layout class, so the view under R.id.customErrorState must be that
     * class or a subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final CustomStateLayout customErrorState;

    @NonNull
    public final LinearLayout llLayoutSavePlace;

    @NonNull
    public final LinearLayout llToolbarLayout;

    @NonNull
    public final RecyclerView rvHistory;

    @NonNull
    public final RecyclerView rvItemSearchResult;

    @NonNull
    public final NestedScrollView scrollView;

    private SearchDeliveryPointBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout csLayoutHistory,
            @NonNull ConstraintLayout csRvLayout,
            @NonNull CustomStateLayout customErrorState,
            @NonNull LinearLayout llLayoutSavePlace,
            @NonNull LinearLayout llToolbarLayout,
            @NonNull RecyclerView rvHistory,
            @NonNull RecyclerView rvItemSearchResult,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.csLayoutHistory = csLayoutHistory;
        this.csRvLayout = csRvLayout;
        this.customErrorState = customErrorState;
        this.llLayoutSavePlace = llLayoutSavePlace;
        this.llToolbarLayout = llToolbarLayout;
        this.rvHistory = rvHistory;
        this.rvItemSearchResult = rvItemSearchResult;
        this.scrollView = scrollView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchDeliveryPointBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is left unattached and without
        // parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root; addView below is called on
        // parent, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_search_delivery_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchDeliveryPointBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID.
        int id;
        // Exiting this block by break skips the return; if csLayoutHistory is found and csRvLayout
        // is not, id holds R.id.csRvLayout and the lookups after it never run.
        missingId: {
            id = R.id.csLayoutHistory;
            ConstraintLayout csLayoutHistory = ViewBindings.findChildViewById(rootView, id);
            if (csLayoutHistory == null) {
                break missingId;
            }

            id = R.id.csRvLayout;
            ConstraintLayout csRvLayout = ViewBindings.findChildViewById(rootView, id);
            if (csRvLayout == null) {
                break missingId;
            }

            id = R.id.customErrorState;
            CustomStateLayout customErrorState = ViewBindings.findChildViewById(rootView, id);
            if (customErrorState == null) {
                break missingId;
            }

            id = R.id.llLayoutSavePlace;
            LinearLayout llLayoutSavePlace = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutSavePlace == null) {
                break missingId;
            }

            id = R.id.llToolbarLayout;
            LinearLayout llToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (llToolbarLayout == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.rvItemSearchResult;
            RecyclerView rvItemSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (rvItemSearchResult == null) {
                break missingId;
            }

            // Unlike the other lookups, this ID is read from another package's R class rather than
            // the app's own R. The search still matches that integer against the views under
            // rootView, and a miss reports the name that integer resolves to.
            id = com.appsflyer.R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The cast is the final check and throws ClassCastException when the root is not a
            // ConstraintLayout.
            return new SearchDeliveryPointBinding((ConstraintLayout) rootView, csLayoutHistory,
                    csRvLayout, customErrorState, llLayoutSavePlace, llToolbarLayout, rvHistory,
                    rvItemSearchResult, scrollView);
        }
        // getResourceName turns the failed integer into a package:type/entry name such as
        // <package>:id/rvHistory for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
