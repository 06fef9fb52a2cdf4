/*
 * Binds a square banner item layout: an AppCompatImageView under a ConstraintLayout root. inflate
 * builds the tree, and bind casts the root and looks up the image, throwing if the image is
 * absent. The root is also exposed as csLayoutParent, so that field and getRoot return the same
 * view.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ItemMainLandingBannerSquareBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view; bind assigns the cast root rather than looking up an id.
   */
  @NonNull
  public final ConstraintLayout csLayoutParent;

  @NonNull
  public final AppCompatImageView ivBanner;

  private ItemMainLandingBannerSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLayoutParent, @NonNull AppCompatImageView ivBanner) {
    this.rootView = rootView;
    this.csLayoutParent = csLayoutParent;
    this.ivBanner = ivBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainLandingBannerSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainLandingBannerSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.item_main_landing_banner_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainLandingBannerSquareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when ivBanner is present.
      ConstraintLayout csLayoutParent = (ConstraintLayout) rootView;

      // This is the only lookup, so the throw below always reports this id.
      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      // The root is passed as both rootView and csLayoutParent.
      return new ItemMainLandingBannerSquareBinding((ConstraintLayout) rootView, csLayoutParent,
          ivBanner);
    }
    // Reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
