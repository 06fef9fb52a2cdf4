/*
 * Exposes each view of the item_landing_large_carousel layout as a final field, so callers can
 * fill in names, ratings, delivery times, ribbons and the closed-shop state without repeated
 * lookups. inflate creates the layout and passes its root to bind. bind resolves twenty-seven
 * child views in a fixed order and throws a NullPointerException at the first one that is missing.
 * bind calls the private constructor only after every lookup returned a view, so each child field
 * refers to a view that was actually found.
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

public final class LargeCarouselItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind casts the root once and passes it in twice, so this
   * field and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout deliveryTimeLayout;

  @NonNull
  public final ConstraintLayout displacementLayout;

  @NonNull
  public final ConstraintLayout ratingLayout;

  @NonNull
  public final ConstraintLayout ribbonOverlayLeftLayout;

  @NonNull
  public final ConstraintLayout ribbonOverlayRightLayout;

  /**
   * Looked up by id cvLargeCarousel among the root's descendants; it is not the root itself.
   */
  @NonNull
  public final CardView largeCarousel;

  @NonNull
  public final ImageView bottomRibbonIcon;

  @NonNull
  public final ImageView closeShopIcon;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ImageView starIcon;

  @NonNull
  public final ImageView timeIcon;

  @NonNull
  public final TextView closeShopText;

  @NonNull
  public final TextView deliveryTimeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView displacementText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView ratingScoreText;

  @NonNull
  public final TextView restaurantRatingTotalText;

  @NonNull
  public final TextView ribbonText;

  @NonNull
  public final TextView ribbonOverlayLeftLine1Text;

  @NonNull
  public final TextView ribbonOverlayLeftLine2Text;

  @NonNull
  public final TextView ribbonOverlayRightLine1Text;

  @NonNull
  public final TextView ribbonOverlayRightLine2Text;

  @NonNull
  public final TextView sponsoredText;

  /**
   * Bound from the view whose id is R.id.view, which is the last lookup in bind.
   */
  @NonNull
  public final View divider;

  /**
   * Every argument is positional and many share a type, so this order must match the call at the
   * end of bind. Swapping two TextView arguments would still compile but wire each field to the
   * wrong view.
   */
  private LargeCarouselItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout deliveryTimeLayout, @NonNull ConstraintLayout displacementLayout,
      @NonNull ConstraintLayout ratingLayout, @NonNull ConstraintLayout ribbonOverlayLeftLayout,
      @NonNull ConstraintLayout ribbonOverlayRightLayout, @NonNull CardView largeCarousel,
      @NonNull ImageView bottomRibbonIcon, @NonNull ImageView closeShopIcon,
      @NonNull ImageView shopIcon, @NonNull ImageView starIcon, @NonNull ImageView timeIcon,
      @NonNull TextView closeShopText, @NonNull TextView deliveryTimeText,
      @NonNull TextView descriptionText, @NonNull TextView displacementText,
      @NonNull TextView distanceText, @NonNull TextView nameText, @NonNull TextView ratingScoreText,
      @NonNull TextView restaurantRatingTotalText, @NonNull TextView ribbonText,
      @NonNull TextView ribbonOverlayLeftLine1Text, @NonNull TextView ribbonOverlayLeftLine2Text,
      @NonNull TextView ribbonOverlayRightLine1Text, @NonNull TextView ribbonOverlayRightLine2Text,
      @NonNull TextView sponsoredText, @NonNull View divider) {
    this.rootView = rootView;
    this.root = root;
    this.contentLayout = contentLayout;
    this.deliveryTimeLayout = deliveryTimeLayout;
    this.displacementLayout = displacementLayout;
    this.ratingLayout = ratingLayout;
    this.ribbonOverlayLeftLayout = ribbonOverlayLeftLayout;
    this.ribbonOverlayRightLayout = ribbonOverlayRightLayout;
    this.largeCarousel = largeCarousel;
    this.bottomRibbonIcon = bottomRibbonIcon;
    this.closeShopIcon = closeShopIcon;
    this.shopIcon = shopIcon;
    this.starIcon = starIcon;
    this.timeIcon = timeIcon;
    this.closeShopText = closeShopText;
    this.deliveryTimeText = deliveryTimeText;
    this.descriptionText = descriptionText;
    this.displacementText = displacementText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.ratingScoreText = ratingScoreText;
    this.restaurantRatingTotalText = restaurantRatingTotalText;
    this.ribbonText = ribbonText;
    this.ribbonOverlayLeftLine1Text = ribbonOverlayLeftLine1Text;
    this.ribbonOverlayLeftLine2Text = ribbonOverlayLeftLine2Text;
    this.ribbonOverlayRightLine1Text = ribbonOverlayRightLine1Text;
    this.ribbonOverlayRightLine2Text = ribbonOverlayRightLine2Text;
    this.sponsoredText = sponsoredText;
    this.divider = divider;
  }

  /**
   * Returns the top-level ConstraintLayout that inflate created or that was handed to bind; this
   * is the view a caller places in the hierarchy.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LargeCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because false is fixed here, so parent only supplies layout
    // parameters. The addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_landing_large_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries these ids, not only one freshly inflated here. Each lookup
   * searches rootView's descendants for one id, and a null result leaves the labeled block
   * straight for the error path.
   */
  @NonNull
  public static LargeCarouselItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its resource name is reported below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id is present.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // id is written before each lookup, so after a break it still holds the id that was not
      // found. Example: if csLayoutContent exists but csLayoutDeliveryTime does not, the second
      // check breaks and the message names csLayoutDeliveryTime.
      id = R.id.csLayoutContent;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.csLayoutDeliveryTime;
      ConstraintLayout deliveryTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeLayout == null) {
        break missingId;
      }

      id = R.id.csLayoutDisplacement;
      ConstraintLayout displacementLayout = ViewBindings.findChildViewById(rootView, id);
      if (displacementLayout == null) {
        break missingId;
      }

      id = R.id.csLayoutRating;
      ConstraintLayout ratingLayout = ViewBindings.findChildViewById(rootView, id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.csLayoutRibbonOverlayLeft;
      ConstraintLayout ribbonOverlayLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (ribbonOverlayLeftLayout == null) {
        break missingId;
      }

      id = R.id.csLayoutRibbonOverlayRight;
      ConstraintLayout ribbonOverlayRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (ribbonOverlayRightLayout == null) {
        break missingId;
      }

      // The card view is required like every other child. No lookup here is optional, so a layout
      // without this id cannot be bound at all.
      id = R.id.cvLargeCarousel;
      CardView largeCarousel = ViewBindings.findChildViewById(rootView, id);
      if (largeCarousel == null) {
        break missingId;
      }

      id = R.id.ivBottomRibbon;
      ImageView bottomRibbonIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomRibbonIcon == null) {
        break missingId;
      }

      id = R.id.ivCloseShop;
      ImageView closeShopIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeShopIcon == null) {
        break missingId;
      }

      id = R.id.ivShop;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.ivStarIcon;
      ImageView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      id = R.id.ivTime;
      ImageView timeIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeIcon == null) {
        break missingId;
      }

      id = R.id.tvCloseShop;
      TextView closeShopText = ViewBindings.findChildViewById(rootView, id);
      if (closeShopText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      TextView deliveryTimeText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvDisplacement;
      TextView displacementText = ViewBindings.findChildViewById(rootView, id);
      if (displacementText == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvRatingScore;
      TextView ratingScoreText = ViewBindings.findChildViewById(rootView, id);
      if (ratingScoreText == null) {
        break missingId;
      }

      id = R.id.tvRestaurantRatingTotal;
      TextView restaurantRatingTotalText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantRatingTotalText == null) {
        break missingId;
      }

      id = R.id.tvRibbon;
      TextView ribbonText = ViewBindings.findChildViewById(rootView, id);
      if (ribbonText == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayLeftLine1;
      TextView ribbonOverlayLeftLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (ribbonOverlayLeftLine1Text == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayLeftLine2;
      TextView ribbonOverlayLeftLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (ribbonOverlayLeftLine2Text == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine1;
      TextView ribbonOverlayRightLine1Text = ViewBindings.findChildViewById(rootView, id);
      if (ribbonOverlayRightLine1Text == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine2;
      TextView ribbonOverlayRightLine2Text = ViewBindings.findChildViewById(rootView, id);
      if (ribbonOverlayRightLine2Text == null) {
        break missingId;
      }

      id = R.id.tvSponsored;
      TextView sponsoredText = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private field; it is the same object that root
      // already holds.
      return new LargeCarouselItemBinding((ConstraintLayout) rootView, root, contentLayout,
          deliveryTimeLayout, displacementLayout, ratingLayout, ribbonOverlayLeftLayout,
          ribbonOverlayRightLayout, largeCarousel, bottomRibbonIcon, closeShopIcon, shopIcon,
          starIcon, timeIcon, closeShopText, deliveryTimeText, descriptionText, displacementText,
          distanceText, nameText, ratingScoreText, restaurantRatingTotalText, ribbonText,
          ribbonOverlayLeftLine1Text, ribbonOverlayLeftLine2Text, ribbonOverlayRightLine1Text,
          ribbonOverlayRightLine2Text, sponsoredText, divider);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable. If the id is unknown to these resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is raised instead of returning null, so callers of bind and inflate never
    // receive a partly bound item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
