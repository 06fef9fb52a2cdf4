/*
 * Holds the constraint barriers, container and text views of an order summary layout as public
 * final fields set through the constructor. Its bound variable is a single
 * MartOrderDetailItemDisplay stored in viewModel. The abstract setViewModel leaves storing it and
 * scheduling a rebind to a subclass.
 */
package app.order.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import app.mart.order.MartOrderDetailItemDisplay;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class OrderSummaryBinding2 extends ViewDataBinding {
  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecondary;

  @NonNull
  public final TextView tvTertiary;

  @NonNull
  public final CustomGradientTextView gradientStatus;

  @NonNull
  public final TextView tvFooter;

  /**
   * Null until setViewModel runs; subclasses read it during their binding pass.
   */
  protected MartOrderDetailItemDisplay viewModel;

  protected OrderSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTop, Barrier barrierBottom, LinearLayout layoutContainer, TextView tvPrimary,
      TextView tvSecondary, TextView tvTertiary, CustomGradientTextView gradientStatus,
      TextView tvFooter) {
    // The local field count passed up sizes the table of observed fields for the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTop = barrierTop;
    this.barrierBottom = barrierBottom;
    this.layoutContainer = layoutContainer;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
    this.tvTertiary = tvTertiary;
    this.gradientStatus = gradientStatus;
    this.tvFooter = tvFooter;
  }

  public abstract void setViewModel(@Nullable MartOrderDetailItemDisplay viewModel);
}
