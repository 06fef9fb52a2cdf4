/*
 * Binds a row with an icon, a switch and two texts to a checked Boolean and to the basket display
 * in a BasketMartViewModel. Bits 0x1 (basket LiveData), 0x2 (checked), 0x4 (view model) and 0x8
 * (full rebind) split the work in executeBindings. The checked value controls only primaryText's
 * visibility, while the display's wallet balance, error code, error message and toggle amount feed
 * the four CoinViewBindings calls. Either variable can be set directly or through setVariable by
 * id.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.basket3.BasketOrderingReviewDisplay;
import app.basket3.BasketOrderingReviewVaToggleOnDisplay;
import app.injection.providers.BasketMartViewModel;
import basket.coin.CoinViewBindings;

public class SwitchRowBinding extends SwitchRowBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * No views are found by id; all five slots come from binding tags: root at 0, icon at 1,
   * secondaryText at 2, switchView at 3 and primaryText at 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * -1 is replaced with 0x8 in the constructor, and 0x10 and 0x20 exist only on the local copy in
   * executeBindings.
   */
  private long mDirtyFlags = -1;

  public SwitchRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one observable local field, id 0, the basket LiveData; checked is a plain variable
    // and is not observed.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[4]
        , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[2]
    );
    this.icon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.switchView.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setChecked(@Nullable Boolean checked) {
    this.mChecked = checked;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    // Notifies with the id that setVariable uses for checked.
    notifyPropertyChanged(7536642);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BasketMartViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7536645);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeSummaryLiveData((LiveData<BasketOrderingReviewDisplay>) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeSummaryLiveData(
      LiveData<BasketOrderingReviewDisplay> SummaryLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LiveData<BasketOrderingReviewDisplay> viewModelSummaryLiveData = null;
    double getValueVaBalance = 0;
    BasketOrderingReviewVaToggleOnDisplay getValueVaToggleOn = null;
    double getValueVaToggleOnVaAmount = 0;
    java.lang.String getValueErrorCode = null;
    java.lang.String getValueErrorMessage = null;
    java.lang.Boolean checked = mChecked;
    BasketMartViewModel viewModel = mViewModel;
    int checkedPrimaryTextVISIBLEGONE = 0;
    BasketOrderingReviewDisplay getValue = null;

    // 0xa means a change to checked or a full rebind. safeUnbox maps null to false, so an unset
    // value hides primaryText.
    if ((dirtyFlags & 0xaL) != 0) {
      boolean checkedSafeUnbox = ViewDataBinding.safeUnbox(checked);
      if ((dirtyFlags & 0xaL) != 0) {
        dirtyFlags |= checkedSafeUnbox ? 0x20L : 0x10L;
      }
      // the primary text is shown only while the switch is checked
      checkedPrimaryTextVISIBLEGONE = checkedSafeUnbox ? View.VISIBLE : View.GONE;
    }
    // 0xd covers the LiveData value, the view model and a full rebind. A change to checked alone
    // skips the display read and leaves the four display-driven views untouched.
    if ((dirtyFlags & 0xdL) != 0) {

      viewModelSummaryLiveData = (viewModel != null) ? viewModel.getBasketLiveData() : null;
      updateLiveDataRegistration(0, viewModelSummaryLiveData);

      getValue = (viewModelSummaryLiveData != null) ? viewModelSummaryLiveData.getValue() : null;

      // With no display, the balance stays 0 and the error code and message stay null; with no
      // toggle-on data, the amount stays 0.
      if (getValue != null) {
        getValueVaToggleOn = getValue.getVaToggleOn();
        getValueVaBalance = getValue.getVaBalance();
        getValueErrorCode = getValue.getErrorCode();
        getValueErrorMessage = getValue.getErrorMessage();
      }

      if (getValueVaToggleOn != null) {
        getValueVaToggleOnVaAmount = getValueVaToggleOn.getVaAmount();
      }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      CoinViewBindings.setCoinIcon(this.icon, getValueVaBalance, getValueErrorCode);
      CoinViewBindings.setSwitchEnabledForBalance(this.switchView, getValueVaBalance, getValueErrorCode);
      // primaryText gets its text here from the toggle amount but its visibility only from checked
      // below, so the two can update on separate passes.
      CoinViewBindings.setNegativeAmountLabel(this.primaryText, getValueVaToggleOnVaAmount);
      CoinViewBindings.bindWalletBalance(this.secondaryText, getValueVaBalance, getValueErrorCode, getValueErrorMessage);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.primaryText.setVisibility(checkedPrimaryTextVISIBLEGONE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is part of both 0xa and 0xd, so a full rebind runs both blocks.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Two ids are accepted; any other id returns false without changing state.
    if (7536642 == variableId) {
      setChecked((Boolean) variable);
    }
    else if (7536645 == variableId) {
      setViewModel((BasketMartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
