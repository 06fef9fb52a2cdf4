/*
 * Holds typed references to the twelve required child views of the item_landing_group layout,
 * whose root is a LinearLayout. inflate builds the layout under an optional parent and passes it
 * to bind, which searches for each child by ID in a fixed order. A binding is returned only when
 * all twelve are found; the first missing ID stops the search and is reported by resource name in
 * a NullPointerException. Only the three-argument inflate exists here, so every caller chooses the
 * parent and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import th.in.robinhood.R;

public final class ItemLandingGroupBinding {

    /**
     * The LinearLayout passed to bind, cast at construction. It is distinct from llBtRefresh and
     * is reached only through getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final Button btRefresh;

    @NonNull
    public final ConstraintLayout csLayoutError;

    @NonNull
    public final ConstraintLayout csLayoutHeaderSeeAll;

    @NonNull
    public final ConstraintLayout csLayoutHeaderTitle;

    @NonNull
    public final ImageView ivSeeAll;

    @NonNull
    public final LinearLayout llBtRefresh;

    /**
     * Three ShimmerFrameLayout containers are bound, each under its own ID. bind requires all
     * three, so a layout carrying only one of them fails.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainerCircleCarousel;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainerLargeCarousel;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainerMediumCarousel;

    @NonNull
    public final TextView tvDescError;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView vrChildList;

    /**
     * Private and reached only from bind after every lookup succeeded. The three ConstraintLayout
     * parameters arrive in the order error, see-all header, title header, matching the fields.
     */
    private ItemLandingGroupBinding(@NonNull LinearLayout linearLayout, @NonNull Button button,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2,
            @NonNull ShimmerFrameLayout shimmerFrameLayout, @NonNull ShimmerFrameLayout shimmerFrameLayout2,
            @NonNull ShimmerFrameLayout shimmerFrameLayout3, @NonNull TextView textView, @NonNull TextView textView2,
            @NonNull RecyclerView recyclerView) {
        this.rootLayout = linearLayout;
        this.btRefresh = button;
        this.csLayoutError = constraintLayout;
        this.csLayoutHeaderSeeAll = constraintLayout2;
        this.csLayoutHeaderTitle = constraintLayout3;
        this.ivSeeAll = imageView;
        this.llBtRefresh = linearLayout2;
        this.shimmerViewContainerCircleCarousel = shimmerFrameLayout;
        this.shimmerViewContainerLargeCarousel = shimmerFrameLayout2;
        this.shimmerViewContainerMediumCarousel = shimmerFrameLayout3;
        this.tvDescError = textView;
        this.tvTitle = textView2;
        this.vrChildList = recyclerView;
    }

    /**
     * Twelve nested null checks run in field order, with i reassigned just before each lookup. For
     * example, if everything up to llBtRefresh is found but shimmerViewContainerCircleCarousel is
     * absent, the message names shimmerViewContainerCircleCarousel and the remaining five lookups
     * are never made.
     */
    @NonNull
    public static ItemLandingGroupBinding bind(@NonNull View view) {
        int i = R.id.btRefresh;
        // findChildViewById returns null when no child of view has this ID. A child with the ID
        // but a different class makes the cast throw ClassCastException instead.
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btRefresh);
        if (button != null) {
            i = R.id.csLayoutError;
            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                    R.id.csLayoutError);
            if (constraintLayout != null) {
                i = R.id.csLayoutHeaderSeeAll;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                        R.id.csLayoutHeaderSeeAll);
                if (constraintLayout2 != null) {
                    i = R.id.csLayoutHeaderTitle;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                            R.id.csLayoutHeaderTitle);
                    if (constraintLayout3 != null) {
                        i = R.id.ivSeeAll;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivSeeAll);
                        if (imageView != null) {
                            i = R.id.llBtRefresh;
                            LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.llBtRefresh);
                            if (linearLayout != null) {
                                i = R.id.shimmerViewContainerCircleCarousel;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                        R.id.shimmerViewContainerCircleCarousel);
                                if (shimmerFrameLayout != null) {
                                    i = R.id.shimmerViewContainerLargeCarousel;
                                    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.shimmerViewContainerLargeCarousel);
                                    if (shimmerFrameLayout2 != null) {
                                        i = R.id.shimmerViewContainerMediumCarousel;
                                        ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.shimmerViewContainerMediumCarousel);
                                        if (shimmerFrameLayout3 != null) {
                                            i = R.id.tvDescError;
                                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvDescError);
                                            if (textView != null) {
                                                i = R.id.tvTitle;
                                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
                                                if (textView2 != null) {
                                                    i = R.id.vrChildList;
                                                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.vrChildList);
                                                    if (recyclerView != null) {
                                                        // The root cast to LinearLayout comes last, so a
                                                        // wrong root class surfaces as ClassCastException
                                                        // only after all twelve children were found.
                                                        return new ItemLandingGroupBinding((LinearLayout) view, button, constraintLayout, constraintLayout2, constraintLayout3, imageView, linearLayout, shimmerFrameLayout, shimmerFrameLayout2, shimmerFrameLayout3, textView, textView2, recyclerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the first missing ID. getResourceName turns it into a readable name for the
        // exception text.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ItemLandingGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the result is the item root itself. A non-null viewGroup still
        // supplies its LayoutParams. When z is true the root is added with addView, which needs a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.item_landing_group, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
