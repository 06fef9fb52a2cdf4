/*
 * Wraps an inflated search result card, holding its root ConstraintLayout and sixteen child views
 * found by id. inflate creates the view and, if asked, adds it to the parent, then delegates to
 * bind. bind treats the root itself as csLayoutRoot and then looks up each child in a fixed order.
 * The first missing child stops the search, and its resource name goes into a
 * NullPointerException. Nothing here writes data into the views; callers fill them through the
 * public fields.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.search.R;

public final class SearchContentBinding {
  @NonNull
  public final ConstraintLayout csLayoutContent;

  /**
   * Refers to the same object as rootView, because bind uses the root itself for this field
   * instead of a child lookup.
   */
  @NonNull
  public final ConstraintLayout csLayoutRoot;

  @NonNull
  public final ConstraintLayout csRibbonOverlayLeft;

  @NonNull
  public final ConstraintLayout csRibbonOverlayRight;

  @NonNull
  public final CardView cvContent;

  @NonNull
  public final ImageView ivCloseShop;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvCloseShopTitle;

  @NonNull
  public final TextView tvContentDescription;

  @NonNull
  public final TextView tvContentName;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvRibbon;

  @NonNull
  public final TextView tvRibbonOverlayLeftLine1;

  @NonNull
  public final TextView tvRibbonOverlayLeftLine2;

  @NonNull
  public final TextView tvRibbonOverlayRightLine1;

  @NonNull
  public final TextView tvRibbonOverlayRightLine2;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Receives the root twice, as rootView and as csLayoutRoot. When built by bind, both arguments
   * are the same view.
   */
  private SearchContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csLayoutRoot, @NonNull ConstraintLayout csLayoutContent,
      @NonNull ConstraintLayout csRibbonOverlayLeft,
      @NonNull ConstraintLayout csRibbonOverlayRight, @NonNull CardView cvContent,
      @NonNull ImageView ivCloseShop, @NonNull ImageView ivContent,
      @NonNull TextView tvCloseShopTitle, @NonNull TextView tvContentDescription,
      @NonNull TextView tvContentName, @NonNull TextView tvDistance,
      @NonNull TextView tvRatingScore, @NonNull TextView tvRibbon,
      @NonNull TextView tvRibbonOverlayLeftLine1, @NonNull TextView tvRibbonOverlayLeftLine2,
      @NonNull TextView tvRibbonOverlayRightLine1,
      @NonNull TextView tvRibbonOverlayRightLine2) {
    this.rootView = rootView;
    this.csLayoutRoot = csLayoutRoot;
    this.csLayoutContent = csLayoutContent;
    this.csRibbonOverlayLeft = csRibbonOverlayLeft;
    this.csRibbonOverlayRight = csRibbonOverlayRight;
    this.cvContent = cvContent;
    this.ivCloseShop = ivCloseShop;
    this.ivContent = ivContent;
    this.tvCloseShopTitle = tvCloseShopTitle;
    this.tvContentDescription = tvContentDescription;
    this.tvContentName = tvContentName;
    this.tvDistance = tvDistance;
    this.tvRatingScore = tvRatingScore;
    this.tvRibbon = tvRibbon;
    this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;
    this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;
    this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;
    this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;
  }

  /**
   * Returns the view a caller attaches to a list or screen. It is the same object as csLayoutRoot.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout parameters but without attaching, then adds the view
    // manually only when attachToParent is true. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_search_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed because the root is this view. A root of another type throws
      // ClassCastException before any child is searched.
      ConstraintLayout csLayoutRoot = (ConstraintLayout) rootView;

      // Each step sets id before its lookup, so a break leaves the failing id in place for the
      // message below.
      id = R.id.csLayoutContent;
      ConstraintLayout csLayoutContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csLayoutContent == null) {
        break missingId;
      }

      id = R.id.csRibbonOverlayLeft;
      ConstraintLayout csRibbonOverlayLeft = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csRibbonOverlayLeft == null) {
        break missingId;
      }

      id = R.id.csRibbonOverlayRight;
      ConstraintLayout csRibbonOverlayRight = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (csRibbonOverlayRight == null) {
        break missingId;
      }

      // The lookups stop at the first null. If both cvContent and ivContent were missing, only
      // cvContent would be reported.
      id = R.id.cvContent;
      CardView cvContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ivCloseShop;
      ImageView ivCloseShop = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCloseShop == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      // Every view in this chain is required. A layout that omits any of them, such as this
      // close-shop title, cannot be bound at all.
      id = R.id.tvCloseShopTitle;
      TextView tvCloseShopTitle = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCloseShopTitle == null) {
        break missingId;
      }

      id = R.id.tvContentDescription;
      TextView tvContentDescription = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContentDescription == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextView tvContentName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvRatingScore;
      TextView tvRatingScore = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRatingScore == null) {
        break missingId;
      }

      id = R.id.tvRibbon;
      TextView tvRibbon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRibbon == null) {
        break missingId;
      }

      // Both ribbon overlay sides need two line views each; the left pair is checked before the
      // right pair.
      id = R.id.tvRibbonOverlayLeftLine1;
      TextView tvRibbonOverlayLeftLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayLeftLine1 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayLeftLine2;
      TextView tvRibbonOverlayLeftLine2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayLeftLine2 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine1;
      TextView tvRibbonOverlayRightLine1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayRightLine1 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine2;
      TextView tvRibbonOverlayRightLine2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvRibbonOverlayRightLine2 == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups returned a view.
      return new SearchContentBinding((ConstraintLayout) rootView, csLayoutRoot, csLayoutContent,
          csRibbonOverlayLeft, csRibbonOverlayRight, cvContent, ivCloseShop, ivContent,
          tvCloseShopTitle, tvContentDescription, tvContentName, tvDistance, tvRatingScore, tvRibbon,
          tvRibbonOverlayLeftLine1, tvRibbonOverlayLeftLine2, tvRibbonOverlayRightLine1,
          tvRibbonOverlayRightLine2);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It can
    // itself throw Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
