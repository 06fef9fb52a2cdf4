/*
 * Implements the select-payment binding. It tracks changes in a bit set guarded by this object's
 * monitor. Setting the view model or invalidating marks bits and requests a rebind.
 * executeBindings later reads and clears the bits, forwards the view model to the selected-payment
 * child, and runs each of the three included bindings. hasPendingBindings and setLifecycleOwner
 * also walk the three children, so the parent and its includes are treated as one unit.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import th.in.robinhood.pelnerix.R;
import app.di.factories.PaymentMethodViewModel;

public class FragmentSelectPaymentBindingImpl extends FragmentSelectPaymentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Registers three includes under the root at index 0, each with a layout name, a
    // bindings-array slot and a layout resource.
    sIncludes.setIncludes(0, new String[]{"item_header_select_payment", "item_selected_payment_details", "item_help_select_payment"}, new int[]{1, 2, 3}, new int[]{R.layout.item_header_select_payment, R.layout.item_selected_payment_details, R.layout.item_help_select_payment});
    sViewsWithIds = null;
  }
  // bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  /**
   * mapBindings walks root and returns a four-element array of views and included bindings, which
   * the private constructor unpacks.
   */
  public FragmentSelectPaymentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSelectPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 3, matching the three cases handled in onFieldChange.
    super(bindingComponent, root, 3
      , (LinearLayout) bindings[0]
      , (GradientTextBaseBinding) bindings[3]
      , (RatingTippingBinding) bindings[2]
      , (PaymentMethodBaseBinding) bindings[1]
      );
    this.rootLayout.setTag(null);
    setContainedBinding(this.headerBinding);
    setContainedBinding(this.selectedPaymentDetailsBinding);
    setContainedBinding(this.helpBinding);
    setRootTag(root);
    // mDirtyFlags starts at -1 with every bit set. invalidateAll narrows it to 0x10 and schedules
    // the first full bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 marks a full rebind. The lower bits are: 0x1 help include changed, 0x2
      // selected-details include changed, 0x4 header include changed, 0x8 view model set.
      mDirtyFlags = 0x10L;
    }
    helpBinding.invalidateAll();
    selectedPaymentDetailsBinding.invalidateAll();
    headerBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are checked only after the own bits are clear, so the method returns true as
    // soon as any level has work pending.
    if (helpBinding.hasPendingBindings()) {
        return true;
    }
    if (selectedPaymentDetailsBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable PaymentMethodViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Bits are ORed under the lock, so a change made while executeBindings runs is kept for the
      // next pass instead of being lost.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(7143424);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Each include gets the same owner, so LiveData observed inside the children follows this
    // fragment's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    helpBinding.setLifecycleOwner(lifecycleOwner);
    selectedPaymentDetailsBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0, 1 and 2 map to the help, selected-details and header includes. Any other id
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeHelpBinding((PaymentMethodBaseBinding) object, fieldId);
      case 1 :
        return onChangeSelectedPaymentDetails((RatingTippingBinding) object, fieldId);
      case 2 :
        return onChangeHeaderBinding((GradientTextBaseBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeHelpBinding(PaymentMethodBaseBinding HelpBinding, int fieldId) {
    // Only fieldId 0 marks the include dirty and returns true. Any other field id is ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSelectedPaymentDetails(RatingTippingBinding SelectedPaymentDetailsBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeaderBinding(GradientTextBaseBinding HeaderBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PaymentMethodViewModel viewModel = this.viewModel;
    // 0x18 covers the view-model bit and the full-rebind bit. For example, flags 0x8 give 0x8 &
    // 0x18 = 0x8, so the child gets the new model. Flags 0x1 alone give 0, so the model is not
    // re-sent.
    if ((dirtyFlags & 0x18L) != 0) {

        this.selectedPaymentDetailsBinding.setViewModel(viewModel);
    }
    // Each child's pending bindings run on every pass, whether or not a bit of this binding was
    // set.
    executeBindingsOn(helpBinding);
    executeBindingsOn(selectedPaymentDetailsBinding);
    executeBindingsOn(headerBinding);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the view-model id is accepted. Any other id returns false and leaves this binding
    // unchanged.
    if (7143424 == variableId) {
      setViewModel((PaymentMethodViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
