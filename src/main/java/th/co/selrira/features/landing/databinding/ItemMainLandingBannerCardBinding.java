/*
 * Binds a banner card item layout: a CardView and an ImageView under a ConstraintLayout root.
 * inflate builds the tree, and bind casts the root and looks up both children. It throws with the
 * name of the first child that is missing. The root is also exposed as csLayoutParent, so that
 * field and getRoot return the same view.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingBannerCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view; bind casts the root instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout csLayoutParent;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView ivBanner;

  private ItemMainLandingBannerCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLayoutParent, @NonNull CardView cvBanner,
      @NonNull ImageView ivBanner) {
    this.rootView = rootView;
    this.csLayoutParent = csLayoutParent;
    this.cvBanner = cvBanner;
    this.ivBanner = ivBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingBannerCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingBannerCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_main_landing_banner_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingBannerCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first without any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any child is checked.
      ConstraintLayout csLayoutParent = (ConstraintLayout) rootView;

      // cvBanner is checked before ivBanner, and the first one missing is the one reported.
      id = R.id.cvBanner;
      CardView cvBanner = ViewBindings.findChildViewById(rootView, id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      // The search covers all descendants of the root, so ivBanner is found whether or not it sits
      // inside cvBanner.
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root is passed both as rootView and as csLayoutParent.
      return new ItemMainLandingBannerCardBinding((ConstraintLayout) rootView, csLayoutParent,
          cvBanner, ivBanner);
    }
    // Runs only after a break, with id naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
