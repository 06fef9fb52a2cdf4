/*
 * Abstract data binding for the promo code card layout. It exposes the card container, the image,
 * three text views and the gradient use button, plus a PromotionCodeDisplay variable. The concrete
 * subclass stores the variable through setViewModel, and getViewModel returns whatever was last
 * stored, which may be null.
 */
package app.promotions.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.promotion3.PromotionCodeDisplay;

import th.co.selrira.view.custom.CustomGradientTextView;

public abstract class RobinPromoCodeCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRobinPromoCodeCard;

  @NonNull
  public final ImageView ivRobinPromoCode;

  @NonNull
  public final RelativeLayout rlWrapContent;

  @NonNull
  public final TextView tvPromoCodeExpire;

  @NonNull
  public final TextView tvPromoCodeSubtitle;

  @NonNull
  public final TextView tvPromoCodeTitle;

  @NonNull
  public final CustomGradientTextView tvUsePromoCode;

  /**
   * Written by the subclass's setViewModel and returned as is by getViewModel.
   */
  protected PromotionCodeDisplay viewModel;

  protected RobinPromoCodeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRobinPromoCodeCard, ImageView ivRobinPromoCode,
      RelativeLayout rlWrapContent, TextView tvPromoCodeExpire, TextView tvPromoCodeSubtitle,
      TextView tvPromoCodeTitle, CustomGradientTextView tvUsePromoCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRobinPromoCodeCard = clRobinPromoCodeCard;
    this.ivRobinPromoCode = ivRobinPromoCode;
    this.rlWrapContent = rlWrapContent;
    this.tvPromoCodeExpire = tvPromoCodeExpire;
    this.tvPromoCodeSubtitle = tvPromoCodeSubtitle;
    this.tvPromoCodeTitle = tvPromoCodeTitle;
    this.tvUsePromoCode = tvUsePromoCode;
  }

  /**
   * Implementations decide whether setting the model also triggers a rebind.
   */
  public abstract void setViewModel(PromotionCodeDisplay viewModel);

  public PromotionCodeDisplay getViewModel() {
    return viewModel;
  }
}
