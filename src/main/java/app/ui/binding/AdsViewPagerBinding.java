/*
 * Holds the ads_viewpager layout: a ConstraintLayout root with a native-ads LinearLayout, a dots
 * indicator and two auto-scrolling pagers. inflate creates the tree and delegates to bind, which
 * looks up the four children by id in a fixed order. bind builds an instance only when all four
 * are present and otherwise throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.custom.AutoScrollViewPager;
import th.co.selrira.common.view.custom.pagerindicator.DotsIndicator;
import th.in.robinhood.R;

public final class AdsViewPagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout llAdsNative;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final AutoScrollViewPager vpAdsBanner;

  @NonNull
  public final AutoScrollViewPager vpLargeAdsBanner;

  private AdsViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout llAdsNative,
      @NonNull DotsIndicator pageIndicator, @NonNull AutoScrollViewPager vpAdsBanner,
      @NonNull AutoScrollViewPager vpLargeAdsBanner) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llAdsNative = llAdsNative;
    this.pageIndicator = pageIndicator;
    this.vpAdsBanner = vpAdsBanner;
    this.vpLargeAdsBanner = vpLargeAdsBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdsViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.ads_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdsViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are missing, rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.llAdsNative;
      LinearLayout llAdsNative = ViewBindings.findChildViewById(rootView, id);
      if (llAdsNative == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vpAdsBanner;
      AutoScrollViewPager vpAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpAdsBanner == null) {
        break missingId;
      }

      id = R.id.vpLargeAdsBanner;
      AutoScrollViewPager vpLargeAdsBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpLargeAdsBanner == null) {
        break missingId;
      }

      return new AdsViewPagerBinding((ConstraintLayout) rootView, rootLayout, llAdsNative,
          pageIndicator, vpAdsBanner, vpLargeAdsBanner);
    }
    // id holds the id tried last. For example, if llAdsNative and pageIndicator are found but
    // vpAdsBanner is not, it is R.id.vpAdsBanner, and getResourceName turns it into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
