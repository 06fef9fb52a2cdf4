/*
 * Abstract holder for twenty views of a layout, each a final public field: the root
 * ConstraintLayout clRoot, five more ConstraintLayouts, a CardView, two ImageViews, a
 * RecyclerView, nine TextViews and a plain View. A subclass looks the views up and passes them
 * through the constructor, which only stores them. The class declares no variable fields, so all
 * it gives is typed access to the views.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ShopItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clLayoutRibbonOverlayLeft;

  @NonNull
  public final ConstraintLayout clLayoutRibbonOverlayRight;

  @NonNull
  public final ConstraintLayout csShop;

  @NonNull
  public final ConstraintLayout csShopImageClose;

  @NonNull
  public final ConstraintLayout csShopRecycleViewClose;

  @NonNull
  public final CardView cvShop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRibbonOverlayLeftLine1;

  @NonNull
  public final TextView tvRibbonOverlayLeftLine2;

  @NonNull
  public final TextView tvRibbonOverlayRightLine1;

  @NonNull
  public final TextView tvRibbonOverlayRightLine2;

  @NonNull
  public final TextView tvShopRating;

  @NonNull
  public final TextView tvShopStatus;

  @NonNull
  public final View vDivider;

  /**
   * Parameters follow the field order. With six ConstraintLayouts and nine TextViews in the list,
   * a caller that swaps two of the same type still compiles but fills the wrong fields, so the
   * subclass's argument order must match this signature exactly.
   */
  protected ShopItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, ConstraintLayout clLayoutRibbonOverlayLeft,
      ConstraintLayout clLayoutRibbonOverlayRight, ConstraintLayout csShop,
      ConstraintLayout csShopImageClose, ConstraintLayout csShopRecycleViewClose,
      CardView cvShop, ImageView ivArrow, ImageView ivSearch, RecyclerView rvMenu,
      TextView tvDescription, TextView tvDistance, TextView tvName,
      TextView tvRibbonOverlayLeftLine1, TextView tvRibbonOverlayLeftLine2,
      TextView tvRibbonOverlayRightLine1, TextView tvRibbonOverlayRightLine2,
      TextView tvShopRating, TextView tvShopStatus, View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.clLayoutRibbonOverlayLeft = clLayoutRibbonOverlayLeft;
    this.clLayoutRibbonOverlayRight = clLayoutRibbonOverlayRight;
    this.csShop = csShop;
    this.csShopImageClose = csShopImageClose;
    this.csShopRecycleViewClose = csShopRecycleViewClose;
    this.cvShop = cvShop;
    this.ivArrow = ivArrow;
    this.ivSearch = ivSearch;
    this.rvMenu = rvMenu;
    this.tvDescription = tvDescription;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;
    this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;
    this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;
    this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;
    this.tvShopRating = tvShopRating;
    this.tvShopStatus = tvShopStatus;
    this.vDivider = vDivider;
  }
}
