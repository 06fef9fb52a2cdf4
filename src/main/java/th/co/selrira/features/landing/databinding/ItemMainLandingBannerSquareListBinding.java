/*
 * Binds a square banner list item layout under a ConstraintLayout root. The layout holds a title,
 * a shimmer CardView, an image, an AutoScrollViewPager and a LargeIndicator. inflate builds the
 * tree and passes its root to bind. bind casts the root, which also becomes csLayoutParent, then
 * finds the five children in a fixed order. It throws with the name of the first child it cannot
 * find. All fields are final and refer into the tree returned by getRoot.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.custom.AutoScrollViewPager;
import th.co.selrira.common.view.custom.pagerindicator.LargeIndicator;
import th.co.selrira.features.landing.R;

public final class ItemMainLandingBannerSquareListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, assigned from the cast root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout csLayoutParent;

  @NonNull
  public final CardView cvBannerShimmer;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final LargeIndicator pageIndicator;

  @NonNull
  public final TextView tvBannerTitle;

  /**
   * Typed as AutoScrollViewPager, so a view with this id of any other class throws
   * ClassCastException in bind instead of the missing-view error.
   */
  @NonNull
  public final AutoScrollViewPager vpBanner;

  private ItemMainLandingBannerSquareListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLayoutParent, @NonNull CardView cvBannerShimmer,
      @NonNull AppCompatImageView ivBanner, @NonNull LargeIndicator pageIndicator,
      @NonNull TextView tvBannerTitle, @NonNull AutoScrollViewPager vpBanner) {
    this.rootView = rootView;
    this.csLayoutParent = csLayoutParent;
    this.cvBannerShimmer = cvBannerShimmer;
    this.ivBanner = ivBanner;
    this.pageIndicator = pageIndicator;
    this.tvBannerTitle = tvBannerTitle;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingBannerSquareListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingBannerSquareListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_landing_banner_square_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingBannerSquareListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first without a lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout csLayoutParent = (ConstraintLayout) rootView;

      // The lookups run in the order cvBannerShimmer, ivBanner, pageIndicator, tvBannerTitle,
      // vpBanner. If ivBanner and vpBanner are both missing, only ivBanner is reported.
      id = R.id.cvBannerShimmer;
      CardView cvBannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerShimmer == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      // The search covers all descendants of the root, so ivBanner is found wherever it is nested.
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      LargeIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      AutoScrollViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root is passed both as rootView and as csLayoutParent.
      return new ItemMainLandingBannerSquareListBinding((ConstraintLayout) rootView, csLayoutParent,
          cvBannerShimmer, ivBanner, pageIndicator, tvBannerTitle, vpBanner);
    }
    // Runs only after a break, with id holding the lookup that returned null; getResourceName
    // turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
