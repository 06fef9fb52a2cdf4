/*
 * Binds the banner_promotion_viewpager layout: a header row with a title, a dots page indicator
 * and a ViewPager for banners. inflate creates the tree without attaching it and defers to bind.
 * bind resolves the four children by ID in order and returns a holder of final fields. If it
 * cannot find an ID, it throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import th.co.selrira.common.view.custom.pagerindicator.DotsIndicator;
import th.in.robinhood.R;

public final class BannerPromotionViewpagerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * bind's cast fails with ClassCastException if the layout declares another view type under
   * pageIndicator.
   */
  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager bannerPager;

  private BannerPromotionViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull DotsIndicator pageIndicator,
      @NonNull TextView title, @NonNull ViewPager bannerPager) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.pageIndicator = pageIndicator;
    this.title = title;
    this.bannerPager = bannerPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerPromotionViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // No inflater-only overload exists here, so callers always pass parent and the attach flag.
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.banner_promotion_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerPromotionViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run llLayoutHeader, pageIndicator, tvTitle, vp_banner. With both tvTitle and
    // vp_banner absent, the block breaks at tvTitle and only that name appears in the message.
    missingId: {
      id = R.id.llLayoutHeader;
      LinearLayout layoutHeader = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      DotsIndicator pageIndicator = (DotsIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_banner;
      ViewPager bannerPager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      return new BannerPromotionViewpagerBinding((ConstraintLayout) rootView, layoutHeader,
          pageIndicator, title, bannerPager);
    }
    // getResourceName turns the numeric ID into its full package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
