/*
 * Inflates the item_landing_medium_carousel layout, or wraps a root already inflated, and exposes
 * its named child views through public final fields and the root through getRoot. Only the
 * three-argument inflate exists, so callers always state a parent and whether to attach. Both
 * paths end in bind. bind casts the root first, then looks up each child by id in a fixed order,
 * throws on the first missing one, and otherwise passes everything to the private constructor. The
 * root ends up in two fields, rootView and rootContainer, which hold the same instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class LandingMediumCarouselBinding {
  /**
   * Private, and read only through getRoot; it holds the same instance as rootContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, produced by the cast at the start of bind, so callers can reach the
   * root either through this field or through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Bound from R.id.csLayoutContent; the field name does not match the id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field and the four ConstraintLayout fields after it use the same names as their ids.
   */
  @NonNull
  public final ConstraintLayout csLayoutDeliveryTime;

  @NonNull
  public final ConstraintLayout csLayoutDisplacement;

  @NonNull
  public final ConstraintLayout csLayoutRating;

  @NonNull
  public final ConstraintLayout csLayoutRibbonOverlayLeft;

  @NonNull
  public final ConstraintLayout csLayoutRibbonOverlayRight;

  /**
   * Bound from R.id.cvMediumCarousel; the field name drops the prefix of its id.
   */
  @NonNull
  public final CardView mediumCarousel;

  @NonNull
  public final ImageView ivCloseShop;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final ImageView ivStarIcon;

  @NonNull
  public final ImageView ivTime;

  /**
   * This TextView and the ImageView ivCloseShop are separate required lookups; bind fails if
   * either is absent.
   */
  @NonNull
  public final TextView tvCloseShop;

  @NonNull
  public final TextView tvDeliveryTime;

  @NonNull
  public final TextView tvDisplacement;

  /**
   * Bound from R.id.tvName, so searching the layout for an id called shopName finds nothing.
   */
  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvRestaurantRatingTotal;

  /**
   * The left and right ribbon overlays each have a Line1 and a Line2 TextView, and bind looks up
   * all four separately; all four are required.
   */
  @NonNull
  public final TextView tvRibbonOverlayLeftLine1;

  @NonNull
  public final TextView tvRibbonOverlayLeftLine2;

  @NonNull
  public final TextView tvRibbonOverlayRightLine1;

  @NonNull
  public final TextView tvRibbonOverlayRightLine2;

  @NonNull
  public final TextView tvSponsored;

  /**
   * Private, so instances come only from bind, after every argument has been found and checked
   * against null.
   */
  private LandingMediumCarouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootContainer,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout csLayoutDeliveryTime,
      @NonNull ConstraintLayout csLayoutDisplacement, @NonNull ConstraintLayout csLayoutRating,
      @NonNull ConstraintLayout csLayoutRibbonOverlayLeft,
      @NonNull ConstraintLayout csLayoutRibbonOverlayRight, @NonNull CardView mediumCarousel,
      @NonNull ImageView ivCloseShop, @NonNull ImageView ivShop,
      @NonNull ImageView ivStarIcon, @NonNull ImageView ivTime, @NonNull TextView tvCloseShop,
      @NonNull TextView tvDeliveryTime, @NonNull TextView tvDisplacement,
      @NonNull TextView shopName,
      @NonNull TextView tvRatingScore, @NonNull TextView tvRestaurantRatingTotal,
      @NonNull TextView tvRibbonOverlayLeftLine1, @NonNull TextView tvRibbonOverlayLeftLine2,
      @NonNull TextView tvRibbonOverlayRightLine1, @NonNull TextView tvRibbonOverlayRightLine2,
      @NonNull TextView tvSponsored) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.contentLayout = contentLayout;
    this.csLayoutDeliveryTime = csLayoutDeliveryTime;
    this.csLayoutDisplacement = csLayoutDisplacement;
    this.csLayoutRating = csLayoutRating;
    this.csLayoutRibbonOverlayLeft = csLayoutRibbonOverlayLeft;
    this.csLayoutRibbonOverlayRight = csLayoutRibbonOverlayRight;
    this.mediumCarousel = mediumCarousel;
    this.ivCloseShop = ivCloseShop;
    this.ivShop = ivShop;
    this.ivStarIcon = ivStarIcon;
    this.ivTime = ivTime;
    this.tvCloseShop = tvCloseShop;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvDisplacement = tvDisplacement;
    this.shopName = shopName;
    this.tvRatingScore = tvRatingScore;
    this.tvRestaurantRatingTotal = tvRestaurantRatingTotal;
    this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;
    this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;
    this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;
    this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;
    this.tvSponsored = tvSponsored;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent is used for layout params even when attachToParent is false. When attachToParent is
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static LandingMediumCarouselBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then attaches by hand, so the returned root is the inflated
    // view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_landing_medium_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go through ViewBindings.findChildViewById, which searches the root's descendants but
   * not the root. The assigned variable's type fixes the cast, so a view with the expected id but
   * another class throws ClassCastException.
   */
  @NonNull
  public static LandingMediumCarouselBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    missingId: {
      // The cast happens before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any lookup runs, never the missing-view error below.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      // The block runs lookups in a fixed order. On the first null, the break leaves id holding
      // that view's id, and no later view is searched.
      id = R.id.csLayoutContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.csLayoutDeliveryTime;
      ConstraintLayout csLayoutDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutDeliveryTime == null) {
        break missingId;
      }

      id = R.id.csLayoutDisplacement;
      ConstraintLayout csLayoutDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutDisplacement == null) {
        break missingId;
      }

      id = R.id.csLayoutRating;
      ConstraintLayout csLayoutRating = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutRating == null) {
        break missingId;
      }

      id = R.id.csLayoutRibbonOverlayLeft;
      ConstraintLayout csLayoutRibbonOverlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutRibbonOverlayLeft == null) {
        break missingId;
      }

      id = R.id.csLayoutRibbonOverlayRight;
      ConstraintLayout csLayoutRibbonOverlayRight = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutRibbonOverlayRight == null) {
        break missingId;
      }

      id = R.id.cvMediumCarousel;
      CardView mediumCarousel = ViewBindings.findChildViewById(rootView, id);
      if (mediumCarousel == null) {
        break missingId;
      }

      id = R.id.ivCloseShop;
      ImageView ivCloseShop = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseShop == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView ivShop = ViewBindings.findChildViewById(rootView, id);
      if (ivShop == null) {
        break missingId;
      }

      id = R.id.ivStarIcon;
      ImageView ivStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStarIcon == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.tvCloseShop;
      TextView tvCloseShop = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseShop == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvDisplacement;
      TextView tvDisplacement = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplacement == null) {
        break missingId;
      }

      // The id here is tvName, while the local and the field are called shopName.
      id = R.id.tvName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.tvRatingScore;
      TextView tvRatingScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tvRestaurantRatingTotal;
      TextView tvRestaurantRatingTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantRatingTotal == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayLeftLine1;
      TextView tvRibbonOverlayLeftLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayLeftLine1 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayLeftLine2;
      TextView tvRibbonOverlayLeftLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayLeftLine2 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine1;
      TextView tvRibbonOverlayRightLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayRightLine1 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine2;
      TextView tvRibbonOverlayRightLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayRightLine2 == null) {
        break missingId;
      }

      id = R.id.tvSponsored;
      TextView tvSponsored = ViewBindings.findChildViewById(rootView, id);
      if (tvSponsored == null) {
        break missingId;
      }

      // Passes the root twice: once cast again for rootView and once as rootView0 for
      // rootContainer, so both fields refer to one instance.
      return new LandingMediumCarouselBinding((ConstraintLayout) rootView, rootView0,
          contentLayout, csLayoutDeliveryTime, csLayoutDisplacement, csLayoutRating,
          csLayoutRibbonOverlayLeft, csLayoutRibbonOverlayRight, mediumCarousel, ivCloseShop,
          ivShop, ivStarIcon, ivTime, tvCloseShop, tvDeliveryTime, tvDisplacement, shopName,
          tvRatingScore, tvRestaurantRatingTotal, tvRibbonOverlayLeftLine1,
          tvRibbonOverlayLeftLine2, tvRibbonOverlayRightLine1, tvRibbonOverlayRightLine2,
          tvSponsored);
    }
    // Example: if tvRatingScore is missing, id is R.id.tvRatingScore when the block breaks. The
    // five later lookups are skipped, and the exception message ends with tvRatingScore's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
