/*
 * Declares the view references and the item variable for one basket review row. A subclass turns
 * setItem into view updates. The constructor only stores the views it is given, so each field is
 * assigned once and stays fixed for the binding's lifetime. The current item lives in mItem and is
 * read back through getItem.
 */
package app.basket.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.basket3.BasketOrderingReviewItemDisplay;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class BasketItemBinding extends ViewDataBinding {
  protected BasketItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrierPrice, Barrier barrierQty, LinearLayout lvOriginalPrice, LinearLayout lvPrice, CustomGradientTextView tvEdit, TextView tvTitle, TextView tvPrice, TextView tvChange, TextView tvSubtitle, CustomGradientTextView tvQuantity, TextView tvSide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierPrice = barrierPrice;
    this.barrierQty = barrierQty;
    this.lvOriginalPrice = lvOriginalPrice;
    this.lvPrice = lvPrice;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.tvPrice = tvPrice;
    this.tvChange = tvChange;
    this.tvSubtitle = tvSubtitle;
    this.tvQuantity = tvQuantity;
    this.tvSide = tvSide;
  }

  @NonNull
  public final Barrier barrierPrice;

  @NonNull
  public final Barrier barrierQty;

  @NonNull
  public final LinearLayout lvOriginalPrice;

  @NonNull
  public final LinearLayout lvPrice;

  @NonNull
  public final CustomGradientTextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final CustomGradientTextView tvQuantity;

  @NonNull
  public final TextView tvSide;

  /**
   * The subclass's setItem writes this field. It stays null until an item is set, and until then
   * getItem returns null.
   */
  protected BasketOrderingReviewItemDisplay mItem;

  /**
   * Each subclass decides how a new item reaches the views.
   */
  public abstract void setItem(BasketOrderingReviewItemDisplay item);

  public BasketOrderingReviewItemDisplay getItem() {
    return mItem;
  }
}
