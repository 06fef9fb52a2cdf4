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
import app.ui.binding.ChildViewFinder;

/**
 * Holds typed references to the views of item_landing_group. An instance exists only once every
 * listed child has been found, so none of the public fields is ever null.
 */
public final class ItemLandingGroupBinding {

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
     * Private so that bind is the only way in. Views arrive already checked and in field order:
     * the first LinearLayout is the root, the second is llBtRefresh.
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
     * Looks up each required child in turn and stops at the first null result. The nesting order
     * only decides which id is reported when several views are missing.
     */
    @NonNull
    public static ItemLandingGroupBinding bind(@NonNull View view) {
        // i always holds the id currently being looked up, so the failure message names the view
        // that was actually missing.
        int i = R.Id.btRefresh;
        Button button = (Button) ChildViewFinder.findChildViewById(view, R.Id.btRefresh);
        if (button != null) {
            i = R.Id.csLayoutError;
            ConstraintLayout constraintLayout = (ConstraintLayout) ChildViewFinder.findChildViewById(view,
                    R.Id.csLayoutError);
            if (constraintLayout != null) {
                i = R.Id.csLayoutHeaderSeeAll;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ChildViewFinder.findChildViewById(view,
                        R.Id.csLayoutHeaderSeeAll);
                if (constraintLayout2 != null) {
                    i = R.Id.csLayoutHeaderTitle;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ChildViewFinder.findChildViewById(view,
                            R.Id.csLayoutHeaderTitle);
                    if (constraintLayout3 != null) {
                        i = R.Id.ivSeeAll;
                        ImageView imageView = (ImageView) ChildViewFinder.findChildViewById(view, R.Id.ivSeeAll);
                        if (imageView != null) {
                            i = R.Id.llBtRefresh;
                            LinearLayout linearLayout = (LinearLayout) ChildViewFinder.findChildViewById(view, R.Id.llBtRefresh);
                            if (linearLayout != null) {
                                i = R.Id.shimmerViewContainerCircleCarousel;
                                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ChildViewFinder.findChildViewById(view,
                                        R.Id.shimmerViewContainerCircleCarousel);
                                if (shimmerFrameLayout != null) {
                                    i = R.Id.shimmerViewContainerLargeCarousel;
                                    ShimmerFrameLayout shimmerFrameLayout2 = (ShimmerFrameLayout) ChildViewFinder.findChildViewById(view,
                                            R.Id.shimmerViewContainerLargeCarousel);
                                    if (shimmerFrameLayout2 != null) {
                                        i = R.Id.shimmerViewContainerMediumCarousel;
                                        ShimmerFrameLayout shimmerFrameLayout3 = (ShimmerFrameLayout) ChildViewFinder.findChildViewById(view,
                                                R.Id.shimmerViewContainerMediumCarousel);
                                        if (shimmerFrameLayout3 != null) {
                                            i = R.Id.tvDescError;
                                            TextView textView = (TextView) ChildViewFinder.findChildViewById(view, R.Id.tvDescError);
                                            if (textView != null) {
                                                i = R.Id.tvTitle;
                                                TextView textView2 = (TextView) ChildViewFinder.findChildViewById(view, R.Id.tvTitle);
                                                if (textView2 != null) {
                                                    i = R.Id.vrChildList;
                                                    RecyclerView recyclerView = (RecyclerView) ChildViewFinder.findChildViewById(view,
                                                            R.Id.vrChildList);
                                                    if (recyclerView != null) {
                                                        // The root is cast to LinearLayout, so a layout with
                                                        // any other root type fails here with
                                                        // ClassCastException even when every child was
                                                        // found.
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
        // Reached only when a lookup returned null. The id is turned into its resource name so the
        // message shows a readable package:type/name instead of a raw int.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with attachToRoot false so the parent still supplies layout params, then attaches
     * by hand. Passing true with a null viewGroup throws NullPointerException at addView.
     */
    @NonNull
    public static ItemLandingGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_landing_group, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding runs after the optional attach, so if a child is missing the view has already
        // been added to the parent when the exception is thrown.
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
