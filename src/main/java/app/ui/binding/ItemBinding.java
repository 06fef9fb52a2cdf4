/*
 * Keeps direct references to the 21 child views of one search-result row, so code filling the row
 * never searches the tree again. inflate builds the row from item_landing_search_result and passes
 * its root to bind. bind looks up every child id in a fixed order and stops at the first one it
 * cannot find, throwing with that id's resource name. It builds a binding only when all 21 lookups
 * succeed, so every public field holds a view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * Binding for a search result row (R.layout.item_landing_search_result), absent from the tree and
 * written from banner.carousel.LandingAdapter, which binds these views.
 */
public final class ItemBinding {
  /**
   * The row's root, returned by getRoot; it is typed LinearLayout because bind casts the root it
   * is given to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is the child with the matching id. The lookup happens once in bind,
   * and construction only follows a non-null check for every field.
   */
  @NonNull
  public final View view;
  @NonNull
  public final ConstraintLayout csLayoutShop;
  @NonNull
  public final ImageView ivShop;
  @NonNull
  public final TextView tvShopName;
  @NonNull
  public final TextView tvSponsored;
  @NonNull
  public final ImageView ivTime;
  @NonNull
  public final TextView tvDeliveryTime;
  @NonNull
  public final TextView tvDisplacement;
  @NonNull
  public final ConstraintLayout csLayoutRating;
  @NonNull
  public final ImageView ivStarIcon;
  @NonNull
  public final TextView tvRatingScore;
  @NonNull
  public final TextView tvRestaurantRatingTotal;
  @NonNull
  public final ConstraintLayout csLayoutCloseShop;
  @NonNull
  public final ImageView ivCloseShop;
  @NonNull
  public final TextView tvCloseShop;
  @NonNull
  public final ConstraintLayout csLayoutRibbonOverlayRight;
  @NonNull
  public final TextView tvRibbonOverlayRightLine1;
  @NonNull
  public final TextView tvRibbonOverlayRightLine2;
  @NonNull
  public final ConstraintLayout csLayoutRibbonOverlayLeft;
  @NonNull
  public final TextView tvRibbonOverlayLeftLine1;
  @NonNull public final TextView tvRibbonOverlayLeftLine2;
  /**
   * Private, so bind is the only way to get an instance. The parameter order must match the
   * argument order in bind's constructor call, since most parameters share a type and a swap would
   * still compile.
   */
  private ItemBinding(@NonNull LinearLayout rootView, @NonNull View view, @NonNull ConstraintLayout csLayoutShop, @NonNull ImageView ivShop, @NonNull TextView tvShopName, @NonNull TextView tvSponsored, @NonNull ImageView ivTime, @NonNull TextView tvDeliveryTime, @NonNull TextView tvDisplacement, @NonNull ConstraintLayout csLayoutRating, @NonNull ImageView ivStarIcon, @NonNull TextView tvRatingScore, @NonNull TextView tvRestaurantRatingTotal, @NonNull ConstraintLayout csLayoutCloseShop, @NonNull ImageView ivCloseShop, @NonNull TextView tvCloseShop, @NonNull ConstraintLayout csLayoutRibbonOverlayRight, @NonNull TextView tvRibbonOverlayRightLine1, @NonNull TextView tvRibbonOverlayRightLine2, @NonNull ConstraintLayout csLayoutRibbonOverlayLeft, @NonNull TextView tvRibbonOverlayLeftLine1, @NonNull TextView tvRibbonOverlayLeftLine2) {
    this.rootView = rootView;
    this.view = view;
    this.csLayoutShop = csLayoutShop;
    this.ivShop = ivShop;
    this.tvShopName = tvShopName;
    this.tvSponsored = tvSponsored;
    this.ivTime = ivTime;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDisplacement = tvDisplacement;
    this.csLayoutRating = csLayoutRating;
    this.ivStarIcon = ivStarIcon;
    this.tvRatingScore = tvRatingScore;
    this.tvRestaurantRatingTotal = tvRestaurantRatingTotal;
    this.csLayoutCloseShop = csLayoutCloseShop;
    this.ivCloseShop = ivCloseShop;
    this.tvCloseShop = tvCloseShop;
    this.csLayoutRibbonOverlayRight = csLayoutRibbonOverlayRight;
    this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;
    this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;
    this.csLayoutRibbonOverlayLeft = csLayoutRibbonOverlayLeft;
    this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;
    this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;
  }

  /**
   * The row root, which is the view to place in a list or parent.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToParent false, so the inflater returns the row root rather than the
   * parent, and bind can search from the row itself.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_landing_search_result, parent, false);
    // Adding the row here instead of during inflation keeps root pointing at the row. This branch
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either returns a complete binding or throws, so inflate never returns a partial one.
    return bind(root);
  }

  @NonNull
  public static ItemBinding bind(@NonNull View rootView) {
    // Each lookup assigns the id it is about to search for, so when a check fails, id still names
    // the missing view for the message below.
    int id;
    // Any break jumps past the return to the error path after the block. The block ends in a
    // return, so the code after it runs only on a break.
    missingId: {
      // findChildViewById searches rootView's descendants. The order of these lookups decides
      // which id gets reported: if both ivShop and tvShopName were absent, the message would name
      // ivShop.
      View view = ViewBindings.findChildViewById(rootView, id = R.id.view);
      if (view == null) break missingId;
      ConstraintLayout csLayoutShop = ViewBindings.findChildViewById(rootView, id = R.id.csLayoutShop);
      if (csLayoutShop == null) break missingId;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id = R.id.ivShop);
      if (ivShop == null) break missingId;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id = R.id.tvShopName);
      if (tvShopName == null) break missingId;
      TextView tvSponsored = ViewBindings.findChildViewById(rootView, id = R.id.tvSponsored);
      if (tvSponsored == null) break missingId;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id = R.id.ivTime);
      if (ivTime == null) break missingId;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id = R.id.tvDeliveryTime);
      if (tvDeliveryTime == null) break missingId;
      TextView tvDisplacement = ViewBindings.findChildViewById(rootView, id = R.id.tvDisplacement);
      if (tvDisplacement == null) break missingId;
      ConstraintLayout csLayoutRating = ViewBindings.findChildViewById(rootView, id = R.id.csLayoutRating);
      if (csLayoutRating == null) break missingId;
      ImageView ivStarIcon = ViewBindings.findChildViewById(rootView, id = R.id.ivStarIcon);
      if (ivStarIcon == null) break missingId;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id = R.id.tvRatingScore);
      if (tvRatingScore == null) break missingId;
      TextView tvRestaurantRatingTotal = ViewBindings.findChildViewById(rootView, id = R.id.tvRestaurantRatingTotal);
      if (tvRestaurantRatingTotal == null) break missingId;
      ConstraintLayout csLayoutCloseShop = ViewBindings.findChildViewById(rootView, id = R.id.csLayoutCloseShop);
      if (csLayoutCloseShop == null) break missingId;
      ImageView ivCloseShop = ViewBindings.findChildViewById(rootView, id = R.id.ivCloseShop);
      if (ivCloseShop == null) break missingId;
      TextView tvCloseShop = ViewBindings.findChildViewById(rootView, id = R.id.tvCloseShop);
      if (tvCloseShop == null) break missingId;
      ConstraintLayout csLayoutRibbonOverlayRight = ViewBindings.findChildViewById(rootView, id = R.id.csLayoutRibbonOverlayRight);
      if (csLayoutRibbonOverlayRight == null) break missingId;
      TextView tvRibbonOverlayRightLine1 = ViewBindings.findChildViewById(rootView, id = R.id.tvRibbonOverlayRightLine1);
      if (tvRibbonOverlayRightLine1 == null) break missingId;
      TextView tvRibbonOverlayRightLine2 = ViewBindings.findChildViewById(rootView, id = R.id.tvRibbonOverlayRightLine2);
      if (tvRibbonOverlayRightLine2 == null) break missingId;
      ConstraintLayout csLayoutRibbonOverlayLeft = ViewBindings.findChildViewById(rootView, id = R.id.csLayoutRibbonOverlayLeft);
      if (csLayoutRibbonOverlayLeft == null) break missingId;
      TextView tvRibbonOverlayLeftLine1 = ViewBindings.findChildViewById(rootView, id = R.id.tvRibbonOverlayLeftLine1);
      if (tvRibbonOverlayLeftLine1 == null) break missingId;
      TextView tvRibbonOverlayLeftLine2 = ViewBindings.findChildViewById(rootView, id = R.id.tvRibbonOverlayLeftLine2);
      if (tvRibbonOverlayLeftLine2 == null) break missingId;

      // The cast requires rootView to be a LinearLayout. Any other root type fails here with
      // ClassCastException instead of the missing-view error.
      return new ItemBinding((LinearLayout) rootView, view, csLayoutShop, ivShop, tvShopName, tvSponsored, ivTime, tvDeliveryTime, tvDisplacement, csLayoutRating, ivStarIcon, tvRatingScore, tvRestaurantRatingTotal, csLayoutCloseShop, ivCloseShop, tvCloseShop, csLayoutRibbonOverlayRight, tvRibbonOverlayRightLine1, tvRibbonOverlayRightLine2, csLayoutRibbonOverlayLeft, tvRibbonOverlayLeftLine1, tvRibbonOverlayLeftLine2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
