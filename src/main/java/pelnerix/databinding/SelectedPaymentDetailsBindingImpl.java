/*
 * Binds the selected-payment details layout to a PaymentMethodViewModel through two LiveData
 * sources. A processing flag controls whether the third label is visible. A DefaultPaymentDisplay
 * supplies the icon, the name and nickname, and the card mask. Each source is registered as an
 * observed local field, so its emissions set a dirty bit and trigger a rebind. executeBindings
 * uses the bit masks to refresh only the views whose source changed.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.paymentview.PaymentViewUtilsKt;
import th.co.selrira.common.view.custom.edittext.CustomCommonOutlineEditTextWithOutTitle;
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay;
import th.in.robinhood.pelnerix.R;
import app.di.factories.PaymentMethodViewModel;

public class SelectedPaymentDetailsBindingImpl extends RatingTippingBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 7 hold views found by id. Slots 0 to 4 are the root and the four views bound by
    // expressions.
    sViewsWithIds.put(R.id.clTipPaymentMethod, 5);
    sViewsWithIds.put(R.id.llCardMaskNumber, 6);
    sViewsWithIds.put(R.id.etPhoneNumber, 7);
  }
  // bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  public SelectedPaymentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private SelectedPaymentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 2: field 0 is the processing LiveData and field 1 is the display
    // LiveData.
    super(bindingComponent, root, 2
      , (ConstraintLayout) bindings[0]
      , (ConstraintLayout) bindings[5]
      , (CustomCommonOutlineEditTextWithOutTitle) bindings[7]
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[6]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      );
    this.layoutOne.setTag(null);
    this.iconImage.setTag(null);
    this.labelOneText.setTag(null);
    this.labelTwoText.setTag(null);
    this.labelThreeText.setTag(null);
    setRootTag(root);
    // Tags on the root and the four expression-bound views are cleared, and the first full bind is
    // scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bits: 0x1 processing changed, 0x2 display changed, 0x4 view model set, 0x8 full rebind.
      mDirtyFlags = 0x8L;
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
  public void setViewModel(@Nullable PaymentMethodViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The model is stored in mViewModel, not a field named viewModel, and executeBindings reads
      // it from there.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7143424);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The unchecked casts rely on updateLiveDataRegistration registering the processing source
        // under id 0 and the display source under id 1.
        return onChangeEnabled((LiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeDisplay((LiveData<DefaultPaymentDisplay>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEnabled(LiveData<Boolean> ViewModelEnabled, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDisplay(LiveData<DefaultPaymentDisplay> ViewModelDisplay, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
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
    boolean viewModelEnabledSafeUnbox = false;
    String viewModelDisplayNickname = null;
    LiveData<DefaultPaymentDisplay> viewModelDisplay = null;
    Boolean viewModelEnabledGetValue = null;
    int viewModelEnabledVisibility = 0;
    String viewModelDisplayCardMask = null;
    String viewModelDisplayName = null;
    LiveData<Boolean> viewModelEnabled = null;
    PaymentMethodViewModel viewModel = this.mViewModel;
    DefaultPaymentDisplay viewModelDisplayGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {
    // 0xd is 0x1, 0x4 and 0x8, so the display bit alone skips this block. For example, flags 0x2
    // give 0x2 & 0xd = 0.
    if ((dirtyFlags & 0xdL) != 0) {
            viewModelEnabled = (viewModel != null) ? viewModel.getProcessingLiveData() : null;
        
        // Re-registers observation on whichever LiveData the current model returns. Registering
        // null stops observing the previous one.
        updateLiveDataRegistration(0, viewModelEnabled);
        

        if (viewModelEnabled != null) {
            viewModelEnabledGetValue = viewModelEnabled.getValue();
        }

        // safeUnbox turns a null value into false, so a missing model or an unset flag leaves the
        // label visible.
        viewModelEnabledSafeUnbox = safeUnbox(viewModelEnabledGetValue);
        if ((dirtyFlags & 0xdL) != 0) {
            dirtyFlags |= viewModelEnabledSafeUnbox ? 0x20L : 0x10L;
        }

        // the third label is hidden while the flag is set
        viewModelEnabledVisibility = viewModelEnabledSafeUnbox ? View.GONE : View.VISIBLE;
    }

    // 0xe is 0x2, 0x4 and 0x8, so the processing bit alone skips the display lookup.
    if ((dirtyFlags & 0xeL) != 0) {
            viewModelDisplay = (viewModel != null) ? viewModel.getPaymentDisplayLiveData() : null;
        
        updateLiveDataRegistration(1, viewModelDisplay);
        

        if (viewModelDisplay != null) {
            viewModelDisplayGetValue = viewModelDisplay.getValue();
        }
        

        // With no display value the three strings stay null, and the icon setter receives null.
        if (viewModelDisplayGetValue != null) {
            viewModelDisplayNickname = viewModelDisplayGetValue.getNickname();
            viewModelDisplayCardMask = viewModelDisplayGetValue.getCardMask();
            viewModelDisplayName = viewModelDisplayGetValue.getName();
        }
    }
    }
    // Icon and both texts are refreshed together whenever the display, the model or a full rebind
    // is pending.
    if ((dirtyFlags & 0xeL) != 0) {

        PaymentViewUtilsKt.setDisplayIcon(this.iconImage, viewModelDisplayGetValue);
        PaymentViewUtilsKt.setDisplayText(this.labelOneText, viewModelDisplayName, viewModelDisplayNickname);
        PaymentViewUtilsKt.setTextOrHide(this.labelTwoText, viewModelDisplayCardMask);
    }
    // The visibility is applied only under the same mask that computed it. Otherwise the default 0
    // would be written.
    if ((dirtyFlags & 0xdL) != 0) {

        this.labelThreeText.setVisibility(viewModelEnabledVisibility);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7143424 == variableId) {
      setViewModel((PaymentMethodViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
