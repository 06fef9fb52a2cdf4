/*
 * Abstract data binding base for a layout with two constraint sections, an outline edit text, an
 * icon, a container and three labels, bound to a PaymentMethodViewModel. The constructor passes
 * the binding component, root and local field count to ViewDataBinding and stores the child views;
 * a concrete subclass must implement setViewModel.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.factories.PaymentMethodViewModel;
import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditTextWithOutTitle;

public abstract class RatingTippingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final CustomCommonOutlineEditTextWithOutTitle titleEditText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final TextView labelOneText;

  @NonNull
  public final TextView labelTwoText;

  @NonNull
  public final TextView labelThreeText;

  /**
   * Protected so subclasses can keep the view model passed to setViewModel; it is null until
   * assigned.
   */
  protected PaymentMethodViewModel mViewModel;

  protected RatingTippingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutOne, ConstraintLayout layoutTwo,
      CustomCommonOutlineEditTextWithOutTitle titleEditText, ImageView iconImage,
      LinearLayout containerLayout, TextView labelOneText, TextView labelTwoText,
      TextView labelThreeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.titleEditText = titleEditText;
    this.iconImage = iconImage;
    this.containerLayout = containerLayout;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
  }

  /**
   * Declared abstract, so each concrete binding decides how the view model is stored and applied
   * to the views.
   */
  public abstract void setViewModel(PaymentMethodViewModel viewModel);
}
