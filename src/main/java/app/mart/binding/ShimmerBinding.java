/*
 * View-binding holder for a shimmer placeholder layout. bind looks up the image and two text-line
 * placeholders by ID inside the given root and wraps them, failing at once if any is absent. No
 * data binding or dirty state is involved, so the views are only referenced and never written.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.mart.R;

public final class ShimmerBinding {

    @NonNull
    public final ImageView shimmerImage;

    @NonNull
    public final ImageView shimmerLine1;

    @NonNull
    public final ImageView shimmerLine2;

    @NonNull
    private final ConstraintLayout rootLayout;

    private ShimmerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView shimmerImage, @NonNull ImageView shimmerLine1, @NonNull ImageView shimmerLine2) {
        this.rootLayout = rootLayout;
        this.shimmerImage = shimmerImage;
        this.shimmerLine1 = shimmerLine1;
        this.shimmerLine2 = shimmerLine2;
    }

    @NonNull
    public static ShimmerBinding bind(@NonNull View view) {
        // ivShimmer is reused to track the ID being looked up, so the exception names the first
        // missing view, and lookups stop at that point.
        int ivShimmer = R.id.ivShimmer;
        ImageView view2 = (ImageView) ViewBindings.findChildViewById(view, ivShimmer);
        if (view2 != null) {
            ivShimmer = R.id.shimmerTextLine1;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, ivShimmer);
            if (imageView != null) {
                ivShimmer = R.id.shimmerTextLine2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, ivShimmer);
                if (imageView2 != null) {
                    // The root itself must be a ConstraintLayout, or the cast throws
                    // ClassCastException.
                    return new ShimmerBinding((ConstraintLayout) view, view2, imageView, imageView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ivShimmer)));
    }
}
