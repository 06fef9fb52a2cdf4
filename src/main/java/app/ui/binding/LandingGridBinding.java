/*
 * Binds a landing grid section. inflate expands R.layout.item_landing_grid, and bind looks up
 * eight child views in order (four FrameLayouts, a guideline, a shimmer container, the title text
 * and a child RecyclerView), throwing at the first missing id. The result is an immutable holder
 * whose public fields give callers direct access to those views, while getRoot returns the
 * ConstraintLayout at the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import th.in.robinhood.R;

public final class LandingGridBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * One of four FrameLayouts found by ids flShimmer1 to flShimmer4; the digit in the field
     * matches the digit in the id.
     */
    @NonNull
    public final FrameLayout shimmerFrame1;

    @NonNull
    public final FrameLayout shimmerFrame2;

    @NonNull
    public final FrameLayout shimmerFrame3;

    @NonNull
    public final FrameLayout shimmerFrame4;

    /**
     * A ConstraintLayout Guideline; it is a view, so it is found and held like the others.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Declared before shimmerView but passed last to the constructor. Field order and argument
     * order differ, and only the argument order must match bind.
     */
    @NonNull
    public final RecyclerView childList;

    @NonNull
    public final ShimmerFrameLayout shimmerView;

    @NonNull
    public final TextView titleText;

    /**
     * The four FrameLayout arguments share a type, so passing them in the wrong order still
     * compiles and silently swaps fields; bind passes them as flShimmer1 to flShimmer4.
     */
    private LandingGridBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout shimmerFrame1,
            @NonNull FrameLayout shimmerFrame2, @NonNull FrameLayout shimmerFrame3,
            @NonNull FrameLayout shimmerFrame4, @NonNull Guideline guideline,
            @NonNull ShimmerFrameLayout shimmerView, @NonNull TextView titleText,
            @NonNull RecyclerView childList) {
        this.root = root;
        this.shimmerFrame1 = shimmerFrame1;
        this.shimmerFrame2 = shimmerFrame2;
        this.shimmerFrame3 = shimmerFrame3;
        this.shimmerFrame4 = shimmerFrame4;
        this.guideline = guideline;
        this.shimmerView = shimmerView;
        this.titleText = titleText;
        this.childList = childList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static LandingGridBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater gets attach false so it returns the item's own root. parent is used only
        // for layout params unless attachToParent is true, in which case parent must not be null.
        View root = inflater.inflate(R.layout.item_landing_grid, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingGridBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.flShimmer1;
            FrameLayout shimmerFrame1 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame1 == null) {
                break missingId;
            }

            id = R.id.flShimmer2;
            FrameLayout shimmerFrame2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame2 == null) {
                break missingId;
            }

            id = R.id.flShimmer3;
            FrameLayout shimmerFrame3 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame3 == null) {
                break missingId;
            }

            id = R.id.flShimmer4;
            FrameLayout shimmerFrame4 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerFrame4 == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            // Cast to the shimmer library's frame layout; a different view type under this id
            // throws ClassCastException instead of the missing-view exception.
            id = R.id.shimmerView;
            ShimmerFrameLayout shimmerView = (ShimmerFrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (shimmerView == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Last lookup, so a layout missing both tvTitle and vrChildList reports tvTitle.
            id = R.id.vrChildList;
            RecyclerView childList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (childList == null) {
                break missingId;
            }

            return new LandingGridBinding((ConstraintLayout) rootView, shimmerFrame1, shimmerFrame2,
                    shimmerFrame3, shimmerFrame4, guideline, shimmerView, titleText, childList);
        }
        // id holds the first id that failed, turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
