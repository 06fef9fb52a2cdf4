/*
 * Holds the views of a compact shop card for data binding, plus the SearchMartItemDisplay they
 * show. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores the views it is given. setShop is left to a subclass, which decides
 * how the item reaches the views. Compared with ShopItemBinding, it has no right ribbon container,
 * shop name or status view, but it keeps the two right ribbon text lines.
 */
package app.search.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.search.SearchMartItemDisplay;

public abstract class ShopCompactBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csLayoutContent;

  @NonNull
  public final ConstraintLayout csLayoutRibbonOverlayLeft;

  @NonNull
  public final CardView cvShop;

  @NonNull
  public final ImageView ivShop;

  @NonNull
  public final TextView tvCloseShop;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvRatingScore;

  @NonNull
  public final TextView tvRibbonOverlayLeftLine1;

  @NonNull
  public final TextView tvRibbonOverlayLeftLine2;

  @NonNull
  public final TextView tvRibbonOverlayRightLine1;

  @NonNull
  public final TextView tvRibbonOverlayRightLine2;

  /**
   * Protected so a subclass's binding code can read it. Nothing in this class assigns it.
   */
  protected SearchMartItemDisplay shop;

  protected ShopCompactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csLayoutContent, ConstraintLayout csLayoutRibbonOverlayLeft, CardView cvShop,
      ImageView ivShop, TextView tvCloseShop, TextView tvDistance, TextView tvRatingScore,
      TextView tvRibbonOverlayLeftLine1, TextView tvRibbonOverlayLeftLine2,
      TextView tvRibbonOverlayRightLine1, TextView tvRibbonOverlayRightLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csLayoutContent = csLayoutContent;
    this.csLayoutRibbonOverlayLeft = csLayoutRibbonOverlayLeft;
    this.cvShop = cvShop;
    this.ivShop = ivShop;
    this.tvCloseShop = tvCloseShop;
    this.tvDistance = tvDistance;
    this.tvRatingScore = tvRatingScore;
    this.tvRibbonOverlayLeftLine1 = tvRibbonOverlayLeftLine1;
    this.tvRibbonOverlayLeftLine2 = tvRibbonOverlayLeftLine2;
    this.tvRibbonOverlayRightLine1 = tvRibbonOverlayRightLine1;
    this.tvRibbonOverlayRightLine2 = tvRibbonOverlayRightLine2;
  }

  /**
   * A subclass must implement this to accept the item; how it treats null is up to that subclass.
   */
  public abstract void setShop(SearchMartItemDisplay shop);
}
