/*
 * Gives typed access to the fragment_main_favorite layout, whose root is a LinearLayout holding
 * the vpFavorite pager. inflate builds the tree and passes it to bind, which fails with a
 * NullPointerException naming vpFavorite if that child is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import th.in.robinhood.favorite.R;

public final class FragmentMainFavoriteBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ViewPager2 vpFavorite;

    private FragmentMainFavoriteBinding(@NonNull LinearLayout linearLayout, @NonNull ViewPager2 viewPager2) {
        this.rootView = linearLayout;
        this.vpFavorite = viewPager2;
    }

    @NonNull
    public static FragmentMainFavoriteBinding bind(@NonNull View view) {
        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.vpFavorite);
        if (viewPager2 != null) {
            // The root is cast rather than looked up, so bind needs a LinearLayout root or it
            // throws ClassCastException.
            return new FragmentMainFavoriteBinding((LinearLayout) view, viewPager2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vpFavorite)));
    }

    @NonNull
    public static FragmentMainFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches; addView runs only when z is true, and a null viewGroup at
        // that point would throw.
        View inflate = layoutInflater.inflate(R.layout.fragment_main_favorite, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
