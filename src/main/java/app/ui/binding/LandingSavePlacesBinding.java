/*
 * Collects the views of the save-places landing screen into one holder: an app bar with collapsing
 * toolbar areas, back and pin controls, search and toolbar containers, and a custom save-places
 * list. It offers only bind, never inflate, so the caller must supply an existing view tree. bind
 * checks sixteen ids in a fixed order and throws on the first one absent. The root is stored as a
 * plain View with no cast, so its class is unconstrained.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import th.co.selrira.view.custom.CustomLandingListMySavePlacesLayout;
import th.in.robinhood.R;

public final class LandingSavePlacesBinding {
    /**
     * Unlike the other fields, rootView is not looked up; it is the view passed to bind, kept as
     * View so any root class is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * collapseToolbarLayout, layoutMySavePlaces and layoutToolbar are bound to ids with a cs
     * prefix (csCollapseToolbarLayout, csLayoutMySavePlaces, csLayoutToolbar), so these field
     * names do not match their layout ids.
     */
    @NonNull
    public final ConstraintLayout collapseToolbarLayout;

    @NonNull
    public final ConstraintLayout layoutMySavePlaces;

    @NonNull
    public final ConstraintLayout layoutToolbar;

    @NonNull
    public final CustomLandingListMySavePlacesLayout customLandingListLocationLayout;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivBgToolbar;

    @NonNull
    public final ImageView ivBgWhite;

    /**
     * ivPin is an ImageButton rather than an ImageView like the other iv fields. The view under
     * that id must be an ImageButton or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final ImageButton ivPin;

    @NonNull
    public final LinearLayout llCollapsingBack;

    /**
     * llLayoutSearch is typed ConstraintLayout while llLayoutToolbar is a LinearLayout. The
     * declared type, not the prefix, decides what class the layout must provide under each id.
     */
    @NonNull
    public final ConstraintLayout llLayoutSearch;

    @NonNull
    public final LinearLayout llLayoutToolbar;

    /**
     * This is the androidx appcompat Toolbar, so a platform Toolbar under this id would fail the
     * cast in bind.
     */
    @NonNull
    public final Toolbar toolbarLandingCollapsing;

    @NonNull
    public final TextView tvToolbarLocationCollapsing;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final View vwSeparator;

    /**
     * Parameter order matches field order. Several neighbours share a type (three
     * ConstraintLayouts in a row, three ImageViews in a row), so swapping arguments in bind would
     * compile and misbind without any error.
     */
    private LandingSavePlacesBinding(@NonNull View rootView, @NonNull AppBarLayout appBarLayout,
            @NonNull ConstraintLayout collapseToolbarLayout,
            @NonNull ConstraintLayout layoutMySavePlaces, @NonNull ConstraintLayout layoutToolbar,
            @NonNull CustomLandingListMySavePlacesLayout customLandingListLocationLayout,
            @NonNull ImageView ivBack, @NonNull ImageView ivBgToolbar,
            @NonNull ImageView ivBgWhite, @NonNull ImageButton ivPin,
            @NonNull LinearLayout llCollapsingBack, @NonNull ConstraintLayout llLayoutSearch,
            @NonNull LinearLayout llLayoutToolbar, @NonNull Toolbar toolbarLandingCollapsing,
            @NonNull TextView tvToolbarLocationCollapsing, @NonNull TextView tvToolbarTitle,
            @NonNull View vwSeparator) {
        // Only assignments; every view was already checked non-null in bind.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.collapseToolbarLayout = collapseToolbarLayout;
        this.layoutMySavePlaces = layoutMySavePlaces;
        this.layoutToolbar = layoutToolbar;
        this.customLandingListLocationLayout = customLandingListLocationLayout;
        this.ivBack = ivBack;
        this.ivBgToolbar = ivBgToolbar;
        this.ivBgWhite = ivBgWhite;
        this.ivPin = ivPin;
        this.llCollapsingBack = llCollapsingBack;
        this.llLayoutSearch = llLayoutSearch;
        this.llLayoutToolbar = llLayoutToolbar;
        this.toolbarLandingCollapsing = toolbarLandingCollapsing;
        this.tvToolbarLocationCollapsing = tvToolbarLocationCollapsing;
        this.tvToolbarTitle = tvToolbarTitle;
        this.vwSeparator = vwSeparator;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The sole factory. It does not inflate, attach or detach anything; it only reads the tree it
     * is given.
     */
    @NonNull
    public static LandingSavePlacesBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // id is set before each lookup, so a break leaves the failed id in it. The first missing
        // id in order, from appBarLayout through vwSeparator, is the one reported.
        missingId: {
            id = R.id.appBarLayout;
            // The generic lookup result is cast on assignment, so a view of another class under
            // this id throws ClassCastException instead of breaking out.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.csCollapseToolbarLayout;
            ConstraintLayout collapseToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapseToolbarLayout == null) {
                break missingId;
            }

            id = R.id.csLayoutMySavePlaces;
            ConstraintLayout layoutMySavePlaces = ViewBindings.findChildViewById(rootView, id);
            if (layoutMySavePlaces == null) {
                break missingId;
            }

            id = R.id.csLayoutToolbar;
            ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }

            id = R.id.customLandingListLocationLayout;
            CustomLandingListMySavePlacesLayout customLandingListLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (customLandingListLocationLayout == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBgToolbar;
            ImageView ivBgToolbar = ViewBindings.findChildViewById(rootView, id);
            if (ivBgToolbar == null) {
                break missingId;
            }

            id = R.id.ivBgWhite;
            ImageView ivBgWhite = ViewBindings.findChildViewById(rootView, id);
            if (ivBgWhite == null) {
                break missingId;
            }

            id = R.id.ivPin;
            ImageButton ivPin = ViewBindings.findChildViewById(rootView, id);
            if (ivPin == null) {
                break missingId;
            }

            id = R.id.llCollapsingBack;
            LinearLayout llCollapsingBack = ViewBindings.findChildViewById(rootView, id);
            if (llCollapsingBack == null) {
                break missingId;
            }

            id = R.id.llLayoutSearch;
            ConstraintLayout llLayoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutSearch == null) {
                break missingId;
            }

            id = R.id.llLayoutToolbar;
            LinearLayout llLayoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutToolbar == null) {
                break missingId;
            }

            id = R.id.toolbarLandingCollapsing;
            Toolbar toolbarLandingCollapsing = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLandingCollapsing == null) {
                break missingId;
            }

            id = R.id.tvToolbarLocationCollapsing;
            TextView tvToolbarLocationCollapsing = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarLocationCollapsing == null) {
                break missingId;
            }

            id = R.id.tvToolbarTitle;
            TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvToolbarTitle == null) {
                break missingId;
            }

            id = R.id.vwSeparator;
            View vwSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vwSeparator == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; rootView goes in unchanged as the
            // root.
            return new LandingSavePlacesBinding(rootView, appBarLayout, collapseToolbarLayout,
                    layoutMySavePlaces, layoutToolbar, customLandingListLocationLayout, ivBack,
                    ivBgToolbar, ivBgWhite, ivPin, llCollapsingBack, llLayoutSearch, llLayoutToolbar,
                    toolbarLandingCollapsing, tvToolbarLocationCollapsing, tvToolbarTitle, vwSeparator
            );
        }
        // getResourceName converts the integer id left by the failed lookup into its resource
        // name, which becomes the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
