/*
 * Binds a menu-section row to a TipPaymentViewModel. It sets secondTextView from the model's tip
 * amount and leaves firstTextView untouched. setViewModel and invalidateAll set dirty bits and
 * request a rebind. executeBindings reads and clears those bits, then writes the text only when a
 * relevant bit was set. No observable fields are tracked, so a later tip-amount change shows up
 * only after setViewModel or invalidateAll runs again.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.pelnerix.R;
import app.di.factories.TipPaymentViewModel;

public class MenuSectionBinding extends MenuSectionBindingBase  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // tvMenuSectionTitle is found by id and stored in slot 2. Slot 1 is the tag-bound view that
    // receives the tip amount.
    sViewsWithIds.put(R.id.tvMenuSectionTitle, 2);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  // bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  public MenuSectionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root ConstraintLayout in slot 0 and the two text views in slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MenuSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because nothing is observed. firstTextView comes from slot 2 and
    // secondTextView from slot 1.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.secondTextView.setTag(null);
    setRootTag(root);
    // Clears the binding tags on the root and the bound text view before scheduling the first full
    // bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind and 0x1 marks a new view model. Both fall inside the 0x3 mask used
      // in executeBindings.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable TipPaymentViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // ORing keeps a pending full rebind. For example, with 0x2 pending, setViewModel leaves 0x3
      // rather than dropping the full-rebind bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(7143424);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No LiveData or observable fields are registered, so no change callback ever dirties this
    // binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelTipAmount = null;
    TipPaymentViewModel viewModel = this.viewModel;

    // With a null view model the amount stays null, and setText below is called with null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (viewModel != null) {
            viewModelTipAmount = viewModel.getTipAmount();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The same 0x3 mask guards the write, so the text is touched only on a pass that also
        // recomputed the amount.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTextView, viewModelTipAmount);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7143424 == variableId) {
      setViewModel((TipPaymentViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
