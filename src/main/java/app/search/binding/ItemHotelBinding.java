/*
 * Binds one hotel list item layout to typed references: a root ConstraintLayout holding two chips,
 * a card, an image, name and description text, a rating list, the ivCloseShop image, a ribbon
 * label, and left and right ribbon overlays with two text lines each. bind looks up every child in
 * a fixed order and fails on the first one that is absent. inflate creates the tree and delegates
 * to bind. The root is exposed both through getRoot and as csLayoutRoot.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import th.in.robinhood.search.R;

/**
 * Instances cannot change once built: every field is final, and after a successful bind each one
 * is non-null.
 */
public final class ItemHotelBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Chip chipView;

  @NonNull
  public final Chip chipViewSecond;

  /**
   * Same object as root; this view is never looked up separately.
   */
  @NonNull
  public final ConstraintLayout csLayoutRoot;

  @NonNull
  public final ConstraintLayout csLayoutContent;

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

  /**
   * Declared as a RecyclerView, so casting it to a RatingBar would fail.
   */
  @NonNull
  public final RecyclerView ratingbar;

  @NonNull
  public final TextView tvContentDescription;

  @NonNull
  public final TextView tvContentName;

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

  /**
   * Argument order must match the field order that bind's call below uses. Many adjacent
   * parameters share a type, so a swap would still compile.
   */
  private ItemHotelBinding(@NonNull ConstraintLayout root, @NonNull Chip chipView,
      @NonNull Chip chipViewSecond, @NonNull ConstraintLayout csLayoutRoot,
      @NonNull ConstraintLayout csLayoutContent, @NonNull ConstraintLayout csRibbonOverlayLeft,
      @NonNull ConstraintLayout csRibbonOverlayRight, @NonNull CardView cvContent,
      @NonNull ImageView ivCloseShop, @NonNull ImageView ivContent,
      @NonNull RecyclerView ratingbar, @NonNull TextView tvContentDescription,
      @NonNull TextView tvContentName, @NonNull TextView tvRibbon,
      @NonNull TextView tvRibbonOverlayLeftLine1, @NonNull TextView tvRibbonOverlayLeftLine2,
      @NonNull TextView tvRibbonOverlayRightLine1, @NonNull TextView tvRibbonOverlayRightLine2) {
    this.root = root;
    this.chipView = chipView;
    this.chipViewSecond = chipViewSecond;
    this.csLayoutRoot = csLayoutRoot;
    this.csLayoutContent = csLayoutContent;
    this.csRibbonOverlayLeft = csRibbonOverlayLeft;
    this.csRibbonOverlayRight = csRibbonOverlayRight;
    this.cvContent = cvContent;
    this.ivCloseShop = ivCloseShop;
    this.ivContent = ivContent;
    this.ratingbar = ratingbar;
    this.tvContentDescription = tvContentDescription;
    this.tvContentName = tvContentName;
    this.tvRibbon = tvRibbon;
    this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;
    this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;
    this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;
    this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;
  }

  /**
   * Returns the same view that csLayoutRoot holds.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHotelBinding bind(@NonNull View rootView) {
    // On the first missing required view the labeled block is left and its ID is reported.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters, and id is updated before each
      // one so that a break leaves it naming the failed view. For example, if chipView and
      // chipViewSecond are found but csLayoutContent is not, id is R.id.csLayoutContent and no
      // later lookup runs.
      id = R.id.chipView;
      Chip chipView = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.chipView);
      if (chipView == null) {
        break missingId;
      }

      id = R.id.chipViewSecond;
      Chip chipViewSecond = (Chip) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.chipViewSecond);
      if (chipViewSecond == null) {
        break missingId;
      }

      id = R.id.csLayoutContent;
      ConstraintLayout csLayoutContent = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csLayoutContent);
      if (csLayoutContent == null) {
        break missingId;
      }

      id = R.id.csRibbonOverlayLeft;
      ConstraintLayout csRibbonOverlayLeft = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csRibbonOverlayLeft);
      if (csRibbonOverlayLeft == null) {
        break missingId;
      }

      id = R.id.csRibbonOverlayRight;
      ConstraintLayout csRibbonOverlayRight = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csRibbonOverlayRight);
      if (csRibbonOverlayRight == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cvContent);
      if (cvContent == null) {
        break missingId;
      }

      id = R.id.ivCloseShop;
      ImageView ivCloseShop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivCloseShop);
      if (ivCloseShop == null) {
        break missingId;
      }

      id = R.id.ivContent;
      ImageView ivContent = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivContent);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ratingbar;
      // A view of a different type registered under this ID passes the null check but fails this
      // cast with ClassCastException; the same holds for every cast in this block.
      RecyclerView ratingbar = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ratingbar);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvContentDescription;
      TextView tvContentDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvContentDescription);
      if (tvContentDescription == null) {
        break missingId;
      }

      id = R.id.tvContentName;
      TextView tvContentName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvContentName);
      if (tvContentName == null) {
        break missingId;
      }

      id = R.id.tvRibbon;
      TextView tvRibbon = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRibbon);
      if (tvRibbon == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayLeftLine1;
      TextView tvRibbonOverlayLeftLine1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRibbonOverlayLeftLine1);
      if (tvRibbonOverlayLeftLine1 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayLeftLine2;
      TextView tvRibbonOverlayLeftLine2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRibbonOverlayLeftLine2);
      if (tvRibbonOverlayLeftLine2 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine1;
      TextView tvRibbonOverlayRightLine1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRibbonOverlayRightLine1);
      if (tvRibbonOverlayRightLine1 == null) {
        break missingId;
      }

      id = R.id.tvRibbonOverlayRightLine2;
      // The last of sixteen lookups; the constructor runs only when all of them found a view.
      TextView tvRibbonOverlayRightLine2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvRibbonOverlayRightLine2);
      if (tvRibbonOverlayRightLine2 == null) {
        break missingId;
      }

      // No lookup is made for csLayoutRoot, whose field receives the root view itself;
      // findChildViewById searches only below the root and would not return it. Both casts require
      // rootView to be a ConstraintLayout.
      return new ItemHotelBinding((ConstraintLayout) rootView, chipView, chipViewSecond,
          (ConstraintLayout) rootView, csLayoutContent, csRibbonOverlayLeft, csRibbonOverlayRight,
          cvContent, ivCloseShop, ivContent, ratingbar, tvContentDescription, tvContentName,
          tvRibbon, tvRibbonOverlayLeftLine1, tvRibbonOverlayLeftLine2, tvRibbonOverlayRightLine1,
          tvRibbonOverlayRightLine2);
    }
    // Reached only after a break. getResourceName turns the numeric ID into a package:type/name
    // string, and throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHotelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the item root that bind expects. With
    // attachToParent true, the root is added to parent at once, and a null parent causes a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_hotel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
