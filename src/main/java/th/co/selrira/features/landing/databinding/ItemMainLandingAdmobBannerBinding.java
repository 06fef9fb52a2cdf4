/*
 * Binds the ad banner item layout. inflate builds the tree, and bind finds the one FrameLayout
 * container under a LinearLayout root, throwing if that container is absent. Callers reach the
 * container through llMainLandingAdView and the whole item through getRoot.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingAdmobBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout found by id below the root; it is the only child bind requires.
   */
  @NonNull
  public final FrameLayout llMainLandingAdView;

  private ItemMainLandingAdmobBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llMainLandingAdView) {
    this.rootView = rootView;
    this.llMainLandingAdView = llMainLandingAdView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingAdmobBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingAdmobBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that parent only supplies layout params; attachToParent true needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_main_landing_admob_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingAdmobBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the throw below can report no other id.
      id = R.id.llMainLandingAdView;
      FrameLayout llMainLandingAdView = ViewBindings.findChildViewById(rootView, id);
      if (llMainLandingAdView == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new ItemMainLandingAdmobBannerBinding((LinearLayout) rootView, llMainLandingAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
