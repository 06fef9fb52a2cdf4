/*
 * Binds the coin section of a basket screen to a BasketMartViewModel through two observed
 * LiveData: the Boolean from getSubmitEnabledState and the basket display. Bits 0x1 (that
 * Boolean), 0x2 (basket display), 0x4 (view model) and 0x8 (full rebind) choose which views
 * executeBindings refreshes. The 0xd group depends on the Boolean, the 0xe group on the display,
 * and the availability text on both. While the Boolean is true, the balance shown is the remaining
 * balance turned into a string; otherwise it is the display's own balance string.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.basket3.BasketOrderingReviewDisplay;
import app.injection.providers.BasketMartViewModel;
import basket.coin.CoinViewBindings;
import th.in.robinhood.basket.R;

public class CoinSectionBinding extends CoinSectionBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // clWrapCoinSection and clCoinRate are found by id at indexes 7 and 8 of the nine-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clWrapCoinSection, 7);
    sViewsWithIds.put(R.id.clCoinRate, 8);
  }

  /**
   * -1 gives way to 0x8 in the constructor. Bits 0x10 to 0x80 are set only on the local copy
   * during executeBindings.
   */
  private long mDirtyFlags = -1;

  public CoinSectionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CoinSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field 0 is the Boolean LiveData, and local field 1 is the basket display.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (androidx.appcompat.widget.SwitchCompat) bindings[3]
        , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[4]
        , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[5]
    );
    this.rowLayout.setTag(null);
    this.icon.setTag(null);
    this.switchView.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.labelText.setTag(null);
    this.valueText.setTag(null);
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
        return onChangeCoinEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 1:
        return onChangeSummaryLiveData((LiveData<BasketOrderingReviewDisplay>) object,
            fieldId);
    }
    return false;
  }

  private boolean onChangeCoinEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CoinEnabled,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSummaryLiveData(
      LiveData<BasketOrderingReviewDisplay> SummaryLiveData,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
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
    LiveData<java.lang.Boolean> viewModelCoinEnabled = null;
    LiveData<BasketOrderingReviewDisplay> viewModelSummaryLiveData = null;
    BasketMartViewModel viewModel = mViewModel;
    boolean isCoinEnabled = false;
    java.lang.Boolean getValueCoinEnabled = null;
    BasketOrderingReviewDisplay getValueSummary = null;
    java.lang.String getValueSummaryCoinUsed = null;
    java.lang.String getValueSummaryServiceCoinStatus = null;
    java.lang.String getValueSummaryCoinRate = null;
    java.lang.String getValueSummaryCoinAmount = null;
    java.lang.String getValueSummaryCoinCurrency = null;
    int coinEnabledLabelTextVISIBLEGONE = 0;

    if ((dirtyFlags & 0xfL) != 0) {

      if (viewModel != null) {
        viewModelCoinEnabled = viewModel.getSubmitEnabledState();
        viewModelSummaryLiveData = viewModel.getBasketLiveData();
      }
      // Both LiveData are re-registered on each such pass, so a new view model moves both
      // observers, and a null view model registers null and stops observing.
      updateLiveDataRegistration(0, viewModelCoinEnabled);
      updateLiveDataRegistration(1, viewModelSummaryLiveData);

      getValueCoinEnabled = (viewModelCoinEnabled != null) ? viewModelCoinEnabled.getValue() : null;
      if (viewModelSummaryLiveData != null) {
        getValueSummary = viewModelSummaryLiveData.getValue();
      }

      // safeUnbox turns a null Boolean into false, so a missing view model or an unset value
      // counts as disabled.
      isCoinEnabled = ViewDataBinding.safeUnbox(getValueCoinEnabled);
      if ((dirtyFlags & 0xdL) != 0) {
        dirtyFlags |= isCoinEnabled ? 0x20L : 0x10L;
      }
      // The enclosing block tests the same mask, so exactly one of the two branch bits is always
      // set here.
      if ((dirtyFlags & 0xfL) != 0) {
        // 0x80 selects the remaining-balance text, 0x40 the balance text
        if (isCoinEnabled) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }

      if (getValueSummary != null) {
        getValueSummaryCoinCurrency = getValueSummary.getCoinCurrency();
        getValueSummaryServiceCoinStatus = getValueSummary.getServiceCoinStatus();
      }

      // For a display-only change (outside 0xd), the value stays 0 and is never applied, because
      // the setVisibility at the end also tests 0xd.
      if ((dirtyFlags & 0xdL) != 0) {
        coinEnabledLabelTextVISIBLEGONE = isCoinEnabled ? View.VISIBLE : View.GONE;
      } else {
        coinEnabledLabelTextVISIBLEGONE = 0;
      }

      // Coin used, rate and amount are read only for display-related changes; outside 0xe they
      // stay null and the views that use them are skipped.
      if ((dirtyFlags & 0xeL) != 0 && getValueSummary != null) {
        getValueSummaryCoinUsed = getValueSummary.getCoinUsed();
        getValueSummaryCoinRate = getValueSummary.getCoinRate();
        getValueSummaryCoinAmount = getValueSummary.getCoinAmount();
      }
    }

    // For example, a remaining balance of 12.5 becomes "12.5", and a missing display gives "0.0".
    java.lang.String coinEnabledGetValueSummaryCoinBalanceRemain = (dirtyFlags & 0x80L) != 0
        ? Double.toString(getValueSummary != null ? getValueSummary.getCoinBalanceRemain() : 0.0)
        : null;
    // Null whenever there is no display, even on the disabled branch.
    java.lang.String getValueSummaryCoinBalance = (dirtyFlags & 0x40L) != 0 && getValueSummary != null
        ? getValueSummary.getCoinBalance()
        : null;
    // Enabled replaces the value with the remaining-balance string, and disabled keeps the
    // display's balance; when no bit in 0xf is set, the value is null and is not applied.
    if ((dirtyFlags & 0xfL) != 0) {
      if (isCoinEnabled) {
        getValueSummaryCoinBalance = coinEnabledGetValueSummaryCoinBalanceRemain;
      }
    } else {
      getValueSummaryCoinBalance = null;
    }

    // These five views depend only on display fields, so only the 0xe bits refresh them.
    if ((dirtyFlags & 0xeL) != 0) {
      CoinViewBindings.tintCoinIcon(this.icon, getValueSummaryServiceCoinStatus);
      CoinViewBindings.setSwitchEnabledIfAvailable(this.switchView, getValueSummaryServiceCoinStatus);
      CoinViewBindings.bindPayByCoin(this.secondaryText, getValueSummaryCoinUsed, getValueSummaryCoinCurrency, getValueSummaryServiceCoinStatus);
      CoinViewBindings.bindCoinRate(this.labelText, getValueSummaryCoinRate, getValueSummaryCoinCurrency);
      CoinViewBindings.bindCoinDiscount(this.valueText, getValueSummaryCoinAmount);
    }
    if ((dirtyFlags & 0xfL) != 0) {
      // The availability text combines the enabled-dependent balance with display fields, so any
      // of the four bits refreshes it.
      CoinViewBindings.bindCoinAvailability(this.primaryText, getValueSummaryCoinBalance, getValueSummaryCoinCurrency, getValueSummaryServiceCoinStatus);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // valueText is visible while the Boolean is true and gone otherwise; for example,
      // getSubmitEnabledState holding null hides it.
      this.valueText.setVisibility(coinEnabledLabelTextVISIBLEGONE);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is in the 0xd, 0xe and 0xf masks, so a full rebind refreshes every view group.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (7536645 == variableId) {
      setViewModel((BasketMartViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
