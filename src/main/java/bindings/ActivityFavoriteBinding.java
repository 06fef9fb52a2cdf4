/*
 * Holds typed references to the views of the activity_favorite layout: inflate turns the layout
 * resource into a view tree, then bind finds the flContainer child and wraps it together with the
 * root. bind can also be called on a tree inflated elsewhere, as long as its root is a
 * LinearLayout, since it is cast rather than looked up.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.favorite.R;

public final class ActivityFavoriteBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    private final LinearLayout rootView;

    private ActivityFavoriteBinding(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout) {
        this.rootView = linearLayout;
        this.flContainer = frameLayout;
    }

    @NonNull
    public static ActivityFavoriteBinding bind(@NonNull View view) {
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.flContainer);
        if (frameLayout != null) {
            return new ActivityFavoriteBinding((LinearLayout) view, frameLayout);
        }
        // Reached only when flContainer is absent; the message carries that id's resource name, so
        // bind never returns a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flContainer)));
    }

    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches here, so attachment depends only on z; when z is true
        // viewGroup must be non-null or addView throws.
        View inflate = layoutInflater.inflate(R.layout.activity_favorite, viewGroup, false);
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
