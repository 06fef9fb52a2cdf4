/*
 * Binds the fragment_favorite_shop layout to typed fields for its inner container, loading
 * animation, recycler list and pull-to-refresh wrapper. inflate builds the view tree from the
 * layout resource and hands it to bind, which looks up the four children in a fixed order and
 * stops at the first one missing. The root given to bind must itself be a ConstraintLayout,
 * because it is cast and kept as rootView rather than searched for.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomLoadingAnimationWithBackground;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.favorite.R;

public final class FragmentFavoriteShopBinding {
    @NonNull
    public final ConstraintLayout csLayoutFavorite;
    @NonNull
    public final CustomLoadingAnimationWithBackground customLoading;
    @NonNull
    public final RecyclerView rvCybeZaList;
    @NonNull
    public final RobinPullToRefreshLayout swipeRefresh;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * rootView is the view handed to bind, while csLayoutFavorite is a separate child found inside
     * it; because two arguments share one type, their order must match the call in bind or the two
     * would be swapped silently.
     */
    private FragmentFavoriteShopBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CustomLoadingAnimationWithBackground customLoadingAnimationWithBackground, @NonNull RecyclerView recyclerView, @NonNull RobinPullToRefreshLayout robinPullToRefreshLayout) {
        this.rootView = constraintLayout;
        this.csLayoutFavorite = constraintLayout2;
        this.customLoading = customLoadingAnimationWithBackground;
        this.rvCybeZaList = recyclerView;
        this.swipeRefresh = robinPullToRefreshLayout;
    }

    @NonNull
    public static FragmentFavoriteShopBinding bind(@NonNull View view) {
        // i holds the id of the view looked up last, reported if it is missing
        int i = R.id.csLayoutFavorite;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.csLayoutFavorite);
        if (constraintLayout != null) {
            i = R.id.customLoading;
            CustomLoadingAnimationWithBackground customLoadingAnimationWithBackground = (CustomLoadingAnimationWithBackground) ViewBindings.findChildViewById(view, R.id.customLoading);
            if (customLoadingAnimationWithBackground != null) {
                i = R.id.rvCybeZaList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCybeZaList);
                if (recyclerView != null) {
                    i = R.id.swipeRefresh;
                    RobinPullToRefreshLayout robinPullToRefreshLayout = (RobinPullToRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeRefresh);
                    if (robinPullToRefreshLayout != null) {
                        // All four children were found; if the root has another type, the cast
                        // here throws ClassCastException instead of the missing-view error.
                        return new FragmentFavoriteShopBinding((ConstraintLayout) view, constraintLayout, customLoadingAnimationWithBackground, recyclerView, robinPullToRefreshLayout);
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the id in i into a readable name,
        // for example the recycler's id when only rvCybeZaList is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static FragmentFavoriteShopBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToParent is false so that bind checks the tree before anything is added; addView
        // runs only when z is true, and then viewGroup must not be null.
        View inflate = layoutInflater.inflate(R.layout.fragment_favorite_shop, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
