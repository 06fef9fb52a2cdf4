/*
 * Abstract data binding base for an order rows layout, exposing three icons, a container, three
 * row layouts and four labels as final fields. It also holds the OrderViewModel variable, whose
 * setter setViewModel each subclass defines.
 */
package app.order.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;

public abstract class OrderRowsBindingBase extends ViewDataBinding {
  /**
   * Parameters are positional: icons, container, rows and labels must be passed in the declared
   * order, and the first argument is the binding component despite its name.
   */
  protected OrderRowsBindingBase(Object statusBinding, View view, int localFieldCount, ImageView iconStart, ImageView iconMiddle, ImageView iconEnd, LinearLayout container, ConstraintLayout rowOne, ConstraintLayout rowTwo, ConstraintLayout rowThree, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour) {
    super(statusBinding, view, localFieldCount);
    this.iconStart = iconStart;
    this.iconMiddle = iconMiddle;
    this.iconEnd = iconEnd;
    this.container = container;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
  }

  @NonNull
  public final ImageView iconStart;

  @NonNull
  public final ImageView iconMiddle;

  @NonNull
  public final ImageView iconEnd;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout rowOne;

  @NonNull
  public final ConstraintLayout rowTwo;

  @NonNull
  public final ConstraintLayout rowThree;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * Null until assigned; there is no getter, so reads go through subclasses or this package.
   */
  protected OrderViewModel viewModel;

  public abstract void setViewModel(OrderViewModel viewModel);
}
