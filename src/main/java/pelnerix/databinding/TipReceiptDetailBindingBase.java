/*
 * Declares the abstract binding for a tip-receipt detail row. It exposes its wrapping
 * ConstraintLayout and three text views, plus a TipDetailViewModel slot. A subclass stores the
 * model and binds it to the views.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipDetailViewModel;

public abstract class TipReceiptDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout wrapLayout;
  @NonNull
  public final TextView firstText;
  @NonNull
  public final TextView secondText;
  @NonNull
  public final TextView thirdText;
  /**
   * Null until the subclass setViewModel runs. The subclass reads it when bindings execute.
   */
  protected TipDetailViewModel viewModel;
  protected TipReceiptDetailBindingBase(Object bindingComponent, View root,
      int localFieldCount, ConstraintLayout wrapLayout, TextView firstText, TextView secondText,
      TextView thirdText) {
    super(bindingComponent, root, localFieldCount);
    this.wrapLayout = wrapLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * A subclass must store the model, mark it dirty and request a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable TipDetailViewModel viewModel);
}
