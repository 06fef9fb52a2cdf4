/*
 * Holds the ConstraintLayout root and the three placeholder image views of a shimmer item, and is
 * obtained only through bind on an already inflated view. bind looks up each child by id in turn.
 * It either returns the holder or throws a NullPointerException naming the first missing view.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import th.in.robinhood.mart.R;

public final class ItemShimmerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShimmer;

  @NonNull
  public final ImageView shimmerTextLine1;

  @NonNull
  public final ImageView shimmerTextLine2;

  private ItemShimmerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivShimmer,
      @NonNull ImageView shimmerTextLine1, @NonNull ImageView shimmerTextLine2) {
    this.rootView = rootView;
    this.ivShimmer = ivShimmer;
    this.shimmerTextLine1 = shimmerTextLine1;
    this.shimmerTextLine2 = shimmerTextLine2;
  }

  @NonNull
  public static ItemShimmerBinding bind(@NonNull View rootView) {
    // id of the view that is looked up last, reported when it is missing
    int id = R.id.ivShimmer;
    // Lookups stop at the first miss, so id then names that view. For example, a layout lacking
    // shimmerTextLine2 reports the resource name of R.id.shimmerTextLine2.
    ImageView ivShimmer = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivShimmer);
    if (ivShimmer != null) {
      id = R.id.shimmerTextLine1;
      ImageView shimmerTextLine1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shimmerTextLine1);
      if (shimmerTextLine1 != null) {
        id = R.id.shimmerTextLine2;
        ImageView shimmerTextLine2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.shimmerTextLine2);
        if (shimmerTextLine2 != null) {
          // The cast assumes the root is a ConstraintLayout.
          return new ItemShimmerBinding((ConstraintLayout) rootView, ivShimmer, shimmerTextLine1,
              shimmerTextLine2);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
