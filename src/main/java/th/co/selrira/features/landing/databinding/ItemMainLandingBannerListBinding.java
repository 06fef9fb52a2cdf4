/*
 * Binds a banner list item layout made of a title, a shimmer CardView, a ViewPager and a
 * DotsIndicator under a ConstraintLayout root. inflate builds the tree and passes the root to
 * bind. bind finds the four children in a fixed order and builds the holder only if all of them
 * exist. Otherwise it throws with the resource name of the first missing child. Each field refers
 * to a view inside the tree that getRoot returns.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.pagerindicator.DotsIndicator;
import th.co.selrira.features.landing.R;

public final class ItemMainLandingBannerListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other field: bind throws if the layout has no view with this id.
   */
  @NonNull
  public final CardView cvBannerShimmer;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final TextView tvBannerTitle;

  @NonNull
  public final ViewPager vpBanner;

  private ItemMainLandingBannerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvBannerShimmer, @NonNull DotsIndicator pageIndicator,
      @NonNull TextView tvBannerTitle, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.cvBannerShimmer = cvBannerShimmer;
    this.pageIndicator = pageIndicator;
    this.tvBannerTitle = tvBannerTitle;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_landing_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingBannerListBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the throw after this block, and id still names the view that
    // failed.
    missingId: {
      // The lookup order is cvBannerShimmer, pageIndicator, tvBannerTitle, vpBanner. If
      // tvBannerTitle and vpBanner are both missing, only tvBannerTitle is reported.
      id = R.id.cvBannerShimmer;
      CardView cvBannerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (cvBannerShimmer == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvBannerTitle;
      TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTitle == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      // A view with this id that is not a ViewPager throws ClassCastException at this assignment,
      // not the missing-view error.
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemMainLandingBannerListBinding((ConstraintLayout) rootView, cvBannerShimmer,
          pageIndicator, tvBannerTitle, vpBanner);
    }
    // getResourceName turns the failed id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
