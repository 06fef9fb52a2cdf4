/*
 * Binds a tip-receipt detail row to a TipDetailViewModel. It observes the model's result LiveData
 * and shows its transaction date and time in thirdText. The other views are only exposed for
 * callers. Setting the model, invalidating, or a new LiveData value each set a dirty bit and
 * request a rebind. executeBindings then re-reads the value and updates the text.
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
import androidx.lifecycle.LiveData;

import app.rating.TipReceiptDisplay;
import th.in.robinhood.pelnerix.R;
import app.di.factories.TipDetailViewModel;

public class TipReceiptDetailBinding extends TipReceiptDetailBindingBase  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // firstText, wrapLayout and secondText are found by id in slots 2 to 4. Slot 1 holds
    // thirdText, the one view set by an expression.
    sViewsWithIds.put(R.id.firstText, 2);
    sViewsWithIds.put(R.id.wrapLayout, 3);
    sViewsWithIds.put(R.id.secondText, 4);
  }
  @NonNull
  private final ConstraintLayout mboundView0;
  // bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  public TipReceiptDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TipReceiptDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1, for the single result LiveData observed as field 0.
    super(bindingComponent, root, 1
      , (ConstraintLayout) bindings[3]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[1]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits: 0x1 receipt value changed, 0x2 view model set, 0x4 full rebind. All three fall in
      // the 0x7 mask.
      mDirtyFlags = 0x4L;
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
  public void setViewModel(@Nullable TipDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // Keeps any other pending bit. For example, with 0x4 pending the flags become 0x6.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(7143424);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the LiveData registered in executeBindings. Any other id reports no
        // change.
        return onChangeTipReceipt((androidx.lifecycle.MutableLiveData<TipReceiptDisplay>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTipReceipt(androidx.lifecycle.MutableLiveData<TipReceiptDisplay> ViewModelTipReceipt, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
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
    String viewModelTipReceiptTransactionDateTime = null;
    LiveData<TipReceiptDisplay> viewModelTipReceipt = null;
    TipDetailViewModel viewModel = this.viewModel;
    TipReceiptDisplay viewModelTipReceiptGetValue = null;

    // Any of the three bits refreshes the text. A new value alone gives 0x1 & 0x7 = 0x1.
    if ((dirtyFlags & 0x7L) != 0) {



        if (viewModel != null) {
            viewModelTipReceipt = viewModel.getResult();
        }
        // Registration follows the current model's LiveData. With a null model it passes null,
        // which ends observation of the earlier source.
        updateLiveDataRegistration(0, viewModelTipReceipt);


        if (viewModelTipReceipt != null) {
            viewModelTipReceiptGetValue = viewModelTipReceipt.getValue();
        }


        // A null receipt, or a null model, leaves the date null, so thirdText is set to null.
        if (viewModelTipReceiptGetValue != null) {
            viewModelTipReceiptTransactionDateTime = viewModelTipReceiptGetValue.getTransactionDateTime();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // Written under the same mask as the lookup above, so the text is never cleared on a pass
        // that skipped the lookup.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, viewModelTipReceiptTransactionDateTime);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7143424 == variableId) {
      setViewModel((TipDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
