/*
 * Binds a banner item layout in which a ViewPager and a DotsIndicator sit under a ConstraintLayout
 * root. inflate builds the tree. bind looks up both children by id and returns a holder only if
 * both exist; otherwise it throws with the missing id's resource name. The holder stores the pager
 * and the indicator as separate fields and does not connect them.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.pagerindicator.DotsIndicator;
import th.co.selrira.features.landing.R;

public final class ItemMainLandingBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DotsIndicator pageIndicator;

  @NonNull
  public final ViewPager vpBanner;

  private ItemMainLandingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DotsIndicator pageIndicator, @NonNull ViewPager vpBanner) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.vpBanner = vpBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done by the following addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_main_landing_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pageIndicator is looked up before vpBanner, so if both are missing the error names
      // pageIndicator.
      id = R.id.pageIndicator;
      DotsIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemMainLandingBannerBinding((ConstraintLayout) rootView, pageIndicator, vpBanner);
    }
    // Reached only through a break; id still holds the lookup that failed, turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
