/*
 * Binds the item_main_landing_playlist_list layout to a holder for its header title and see-all
 * containers, see-all icon, title text, shimmer container and RecyclerView child list, with
 * csLayoutParent aliasing the ConstraintLayout root. Either inflate overload routes into bind.
 * bind looks up six children in a fixed order and stops at the first absent one, throwing with
 * that view's resource name, so a returned holder has every field set.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingPlaylistListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout csLayoutHeaderSeeAll;

  @NonNull
  public final ConstraintLayout csLayoutHeaderTitle;

  @NonNull
  public final ConstraintLayout csLayoutParent;

  @NonNull
  public final ImageView ivSeeAll;

  @NonNull
  public final ShimmerFrameLayout shimmerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView vrChildList;

  private ItemMainLandingPlaylistListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLayoutHeaderSeeAll,
      @NonNull ConstraintLayout csLayoutHeaderTitle, @NonNull ConstraintLayout csLayoutParent,
      @NonNull ImageView ivSeeAll, @NonNull ShimmerFrameLayout shimmerView,
      @NonNull TextView tvTitle, @NonNull RecyclerView vrChildList) {
    this.rootView = rootView;
    this.csLayoutHeaderSeeAll = csLayoutHeaderSeeAll;
    this.csLayoutHeaderTitle = csLayoutHeaderTitle;
    this.csLayoutParent = csLayoutParent;
    this.ivSeeAll = ivSeeAll;
    this.shimmerView = shimmerView;
    this.tvTitle = tvTitle;
    this.vrChildList = vrChildList;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingPlaylistListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingPlaylistListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, is returned and passed to bind.
    // Attaching is left to the branch below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_landing_playlist_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingPlaylistListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
      int id;
      // Lookup order decides which name is reported. If both ivSeeAll and tvTitle are absent, id
      // is R.id.ivSeeAll when the break runs, tvTitle is never looked up, and the exception text
      // ends in id/ivSeeAll.
      missingId: {
      id = R.id.csLayoutHeaderSeeAll;
      ConstraintLayout csLayoutHeaderSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutHeaderSeeAll == null) {
        break missingId;
      }

      id = R.id.csLayoutHeaderTitle;
      ConstraintLayout csLayoutHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutHeaderTitle == null) {
        break missingId;
      }

      // csLayoutParent is the root cast, taken between lookups. It cannot be missing and needs no
      // id check.
      ConstraintLayout csLayoutParent = (ConstraintLayout) rootView;

      id = R.id.ivSeeAll;
      ImageView ivSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSeeAll == null) {
        break missingId;
      }

      id = R.id.shimmerView;
      ShimmerFrameLayout shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vrChildList;
      RecyclerView vrChildList = ViewBindings.findChildViewById(rootView, id);
      if (vrChildList == null) {
        break missingId;
      }

      return new ItemMainLandingPlaylistListBinding((ConstraintLayout) rootView,
          csLayoutHeaderSeeAll, csLayoutHeaderTitle, csLayoutParent, ivSeeAll, shimmerView, tvTitle,
          vrChildList);
    }
    // This is reached only via break, so id holds the id of the failed lookup. getResourceName
    // turns it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
