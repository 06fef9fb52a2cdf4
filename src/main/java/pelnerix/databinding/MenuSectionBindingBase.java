/*
 * Declares the abstract binding for a two-text menu section backed by a TipPaymentViewModel. It
 * exposes both text views and leaves storing the model and rebinding to the subclass.
 */
package pelnerix.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.di.factories.TipPaymentViewModel;

public abstract class MenuSectionBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final TextView secondTextView;
  /**
   * Set by the subclass setViewModel and read in its executeBindings. It may be null.
   */
  protected TipPaymentViewModel viewModel;
  protected MenuSectionBindingBase(Object bindingComponent, View root,
      int localFieldCount, TextView firstTextView, TextView secondTextView) {
    super(bindingComponent, root, localFieldCount);
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public abstract void setViewModel(@Nullable TipPaymentViewModel viewModel);
}
