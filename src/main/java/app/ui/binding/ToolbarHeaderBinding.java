/*
 * Binds four required children of a view that already exists: an AppBarLayout, a
 * CollapsingToolbarLayout, an ImageView and a TabLayout. No inflate method is offered, so callers
 * pass in a view tree they built. bind searches for the children in order and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import th.in.robinhood.R;

public final class ToolbarHeaderBinding {

    /**
     * Kept as a plain View because bind does not cast the root, so a root of any class is
     * accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout clLayout;

    @NonNull
    public final ImageView ivShadowToolbar;

    @NonNull
    public final TabLayout tabHeader;

    private ToolbarHeaderBinding(@NonNull View view, @NonNull AppBarLayout appBarLayout,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull ImageView imageView, @NonNull TabLayout tabLayout) {
        this.rootView = view;
        this.appBarLayout = appBarLayout;
        this.clLayout = collapsingToolbarLayout;
        this.ivShadowToolbar = imageView;
        this.tabHeader = tabLayout;
    }

    @NonNull
    public static ToolbarHeaderBinding bind(@NonNull View view) {
        // i is set to each ID before its lookup. If appBarLayout and clLayout are found but
        // ivShadowToolbar is not, the exception names ivShadowToolbar and tabHeader is never
        // searched.
        int i = R.id.appBarLayout;
        AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            i = R.id.clLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) androidx.viewbinding.ViewBindings.findChildViewById(
                    view, R.id.clLayout);
            if (collapsingToolbarLayout != null) {
                i = R.id.ivShadowToolbar;
                ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivShadowToolbar);
                if (imageView != null) {
                    i = R.id.tabHeader;
                    TabLayout tabLayout = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabHeader);
                    if (tabLayout != null) {
                        // The root is passed through uncast, so only the children's classes can
                        // cause a ClassCastException in bind.
                        return new ToolbarHeaderBinding(view, appBarLayout, collapsingToolbarLayout, imageView,
                                tabLayout);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
