/*
 * Binds the item_main_landing_service layout, a ConstraintLayout root, to a holder for a card, an
 * image and three text views. inflate produces the tree and delegates to bind. bind resolves the
 * five children in declaration order and returns a holder only when every lookup succeeds;
 * otherwise it throws a NullPointerException that names the first absent id.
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

import th.co.selrira.features.landing.R;

public final class ItemMainLandingServiceBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final CardView cvService;

   @NonNull
   public final AppCompatImageView ivService;

   @NonNull
   public final TextView tvServiceImageTitle;

   @NonNull
   public final TextView tvServiceSubTitle;

   @NonNull
   public final TextView tvServiceTitle;

   private ItemMainLandingServiceBinding(@NonNull ConstraintLayout rootView,
       @NonNull CardView cvService, @NonNull AppCompatImageView ivService,
       @NonNull TextView tvServiceImageTitle, @NonNull TextView tvServiceSubTitle,
       @NonNull TextView tvServiceTitle) {
      this.rootView = rootView;
      this.cvService = cvService;
      this.ivService = ivService;
      this.tvServiceImageTitle = tvServiceImageTitle;
      this.tvServiceSubTitle = tvServiceSubTitle;
      this.tvServiceTitle = tvServiceTitle;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ItemMainLandingServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemMainLandingServiceBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value while still
    // using parent's layout params. addView below attaches it and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_main_landing_service, parent, false);
   if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
   }

   @NonNull
   public static ItemMainLandingServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
      int id;
      missingId: {
     // Each step writes id before the lookup, so at any break id names the view just searched for.
     // With cvService present but ivService absent, the message names ivService and the three text
     // views are never searched.
     id = R.id.cvService;
     CardView cvService = ViewBindings.findChildViewById(rootView, id);
     if (cvService == null) {
       break missingId;
     }

     id = R.id.ivService;
     AppCompatImageView ivService = ViewBindings.findChildViewById(rootView, id);
     if (ivService == null) {
       break missingId;
     }

     id = R.id.tvServiceImageTitle;
     TextView tvServiceImageTitle = ViewBindings.findChildViewById(rootView, id);
     if (tvServiceImageTitle == null) {
       break missingId;
     }

     id = R.id.tvServiceSubTitle;
     TextView tvServiceSubTitle = ViewBindings.findChildViewById(rootView, id);
     if (tvServiceSubTitle == null) {
       break missingId;
     }

     id = R.id.tvServiceTitle;
     TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
     if (tvServiceTitle == null) {
       break missingId;
     }

     // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
     // fails with ClassCastException rather than a missing-view error.
     return new ItemMainLandingServiceBinding((ConstraintLayout) rootView, cvService, ivService,
         tvServiceImageTitle, tvServiceSubTitle, tvServiceTitle);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
