/*
 * Binds the item_main_landing_banner_static_image layout to a typed holder whose root is a
 * ConstraintLayout and whose one child field is the ivBanner image view. Either inflate overload
 * builds the view tree and hands it to bind. bind looks up the child and throws if it is absent,
 * so a holder that is returned always has both references filled.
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

public final class ItemMainLandingBannerStaticImageBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final AppCompatImageView ivBanner;

   private ItemMainLandingBannerStaticImageBinding(@NonNull ConstraintLayout rootView,
       @NonNull AppCompatImageView ivBanner) {
      this.rootView = rootView;
      this.ivBanner = ivBanner;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemMainLandingBannerStaticImageBinding inflate(
       @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMainLandingBannerStaticImageBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the layout root comes back rather than the parent,
    // while the parent's layout params still apply. The optional addView below attaches it, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_main_landing_banner_static_image, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
   }

   @NonNull
   public static ItemMainLandingBannerStaticImageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
     id = R.id.ivBanner;
     AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
     if (ivBanner == null) {
       break missingId;
     }

     // The root is cast only after the lookup succeeds, so a root that is not a ConstraintLayout
     // fails here with ClassCastException.
     return new ItemMainLandingBannerStaticImageBinding((ConstraintLayout) rootView, ivBanner);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
