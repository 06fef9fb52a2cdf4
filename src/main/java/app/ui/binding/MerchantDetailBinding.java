/*
 * Collects the views of a merchant detail area: a toolbar container, the location block, and the
 * rating, distance, duration, delivery price and status texts. Three of these are
 * CustomGradientTextView rather than plain TextView. Binding is available only through bind, so
 * the caller must supply a view that already contains these ids. The root is kept as a plain View
 * and is never cast. bind looks up sixteen children in a fixed order and throws on the first one
 * that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class MerchantDetailBinding {
  /**
   * Stored exactly as passed to bind, so any View type is accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout collapseToolbar;

  @NonNull
  public final ConstraintLayout merchantLocationDetail;

  /**
   * Typed as View, so whatever widget carries id ivHorizontalLine binds here without a type check.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView toolbarIcon;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView addressSubDistrictText;

  @NonNull
  public final CustomGradientTextView deliveryPriceText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView merchantNameText;

  @NonNull
  public final TextView payWithPointText;

  @NonNull
  public final CustomGradientTextView restaurantDetailText;

  @NonNull
  public final TextView restaurantRatingText;

  @NonNull
  public final TextView restaurantRatingTotalText;

  @NonNull
  public final TextView shopCategoryText;

  @NonNull
  public final CustomGradientTextView statusText;

  /**
   * All seventeen arguments are positional and several share a type, so this order must match the
   * call at the end of bind. A swapped pair of TextViews would compile and silently bind the wrong
   * views.
   */
  private MerchantDetailBinding(@NonNull View rootView,
      @NonNull ConstraintLayout collapseToolbar,
      @NonNull ConstraintLayout merchantLocationDetail, @NonNull View horizontalLine,
      @NonNull ImageView toolbarIcon, @NonNull LinearLayout infoLayout,
      @NonNull TextView addressSubDistrictText, @NonNull CustomGradientTextView deliveryPriceText,
      @NonNull TextView distanceText, @NonNull TextView durationText,
      @NonNull TextView merchantNameText, @NonNull TextView payWithPointText,
      @NonNull CustomGradientTextView restaurantDetailText,
      @NonNull TextView restaurantRatingText, @NonNull TextView restaurantRatingTotalText,
      @NonNull TextView shopCategoryText, @NonNull CustomGradientTextView statusText) {
    this.rootView = rootView;
    this.collapseToolbar = collapseToolbar;
    this.merchantLocationDetail = merchantLocationDetail;
    this.horizontalLine = horizontalLine;
    this.toolbarIcon = toolbarIcon;
    this.infoLayout = infoLayout;
    this.addressSubDistrictText = addressSubDistrictText;
    this.deliveryPriceText = deliveryPriceText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.merchantNameText = merchantNameText;
    this.payWithPointText = payWithPointText;
    this.restaurantDetailText = restaurantDetailText;
    this.restaurantRatingText = restaurantRatingText;
    this.restaurantRatingTotalText = restaurantRatingTotalText;
    this.shopCategoryText = shopCategoryText;
    this.statusText = statusText;
  }

  /**
   * Because the root is never cast, failures come from a child that is missing
   * (NullPointerException naming its id) or a child of the wrong type (ClassCastException at its
   * assignment).
   */
  @NonNull
  public static MerchantDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its resource name is reported below.
    int id;
    missingId: {
      // Lookups run from csCollapseToolbar down to tvStatus. If both ivToolbar and tvStatus were
      // missing, the message would name ivToolbar, because the block is left at the first null.
      id = R.id.csCollapseToolbar;
      ConstraintLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.csWrapMerchantLocationDetail;
      ConstraintLayout merchantLocationDetail = ViewBindings.findChildViewById(rootView, id);
      if (merchantLocationDetail == null) {
        break missingId;
      }

      id = R.id.ivHorizontalLine;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.ivToolbar;
      ImageView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      // The id is linearLayout while the field is infoLayout. When renaming or moving this view,
      // search the layout for linearLayout.
      id = R.id.linearLayout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.tvAddressSubDistrict;
      TextView addressSubDistrictText = ViewBindings.findChildViewById(rootView, id);
      if (addressSubDistrictText == null) {
        break missingId;
      }

      id = R.id.tvDeliveryPrice;
      // findChildViewById is generic, so this assignment casts the found view to
      // CustomGradientTextView. A plain TextView with this id would throw ClassCastException here
      // rather than the missing-view error.
      CustomGradientTextView deliveryPriceText = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceText == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView merchantNameText = ViewBindings.findChildViewById(rootView, id);
      if (merchantNameText == null) {
        break missingId;
      }

      id = R.id.tvPayWithPoint;
      TextView payWithPointText = ViewBindings.findChildViewById(rootView, id);
      if (payWithPointText == null) {
        break missingId;
      }

      id = R.id.tvRestaurantDetail;
      CustomGradientTextView restaurantDetailText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantDetailText == null) {
        break missingId;
      }

      id = R.id.tvRestaurantRating;
      TextView restaurantRatingText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantRatingText == null) {
        break missingId;
      }

      id = R.id.tvRestaurantRatingTotal;
      TextView restaurantRatingTotalText = ViewBindings.findChildViewById(rootView, id);
      if (restaurantRatingTotalText == null) {
        break missingId;
      }

      id = R.id.tvShopCategory;
      TextView shopCategoryText = ViewBindings.findChildViewById(rootView, id);
      if (shopCategoryText == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      CustomGradientTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView goes in uncast. At this point each of the sixteen children has passed its null
      // check.
      return new MerchantDetailBinding(rootView, collapseToolbar, merchantLocationDetail,
          horizontalLine, toolbarIcon, infoLayout, addressSubDistrictText, deliveryPriceText,
          distanceText, durationText, merchantNameText, payWithPointText, restaurantDetailText,
          restaurantRatingText, restaurantRatingTotalText, shopCategoryText, statusText);
    }
    // The int id is turned back into its package:type/entry name for the message. An id unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
