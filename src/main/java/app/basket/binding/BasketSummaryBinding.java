/*
 * Fills a basket price summary from the BasketOrderingReviewDisplay in the view model's basket
 * LiveData. Bits 0x1 (LiveData value), 0x2 (view model) and 0x4 (full rebind) all lead to the same
 * single pass: any one of them makes executeBindings read the whole display, derive two
 * visibilities and write every bound view. Missing data at any level falls back to 0.0 amounts and
 * a null voucher code, so a missing view model still produces a full write of zero amounts.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.basket3.BasketOrderingReviewDisplay;
import app.basket3.BasketOrderingReviewPromoDisplay;
import app.basket3.OrderType;
import app.basket3.SmallOrderFeeDisplay;
import app.injection.providers.BasketMartViewModel;
import basket.coin.CoinViewBindings;
import th.in.robinhood.basket.R;

public class BasketSummaryBinding extends ItemBasketSummarySpecialDiscountMartBinding {

	/**
	 * There are no included layouts, so each view is either tagged for binding or listed by id
	 * below.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Views found by id take indexes 10 to 17 of the 18-slot array; the tagged views fill
		// indexes 0 to 9.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvSmallOrderFeeTitle, 10);
		sViewsWithIds.put(R.id.clSmallOrderFeeImage, 11);
		sViewsWithIds.put(R.id.ivSmallOrderFee, 12);
		sViewsWithIds.put(R.id.clWrapSummaryLogisticTitle, 13);
		sViewsWithIds.put(R.id.tvSummaryLogisticTitle, 14);
		sViewsWithIds.put(R.id.vwSeparator, 15);
		sViewsWithIds.put(R.id.tvDeliveryFeeTitle, 16);
		sViewsWithIds.put(R.id.tvPromoCodeForDeliveryTitle, 17);
	}

	/**
	 * -1 is replaced with 0x4 by the constructor's invalidateAll. The bits 0x8/0x10 and 0x20/0x40
	 * are set only on the local copy inside executeBindings.
	 */
	private long mDirtyFlags = -1;

	public BasketSummaryBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private BasketSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// There is one observable local field: id 0, the basket LiveData.
		super(bindingComponent, root, 1
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
				, (android.widget.ImageView) bindings[12]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[3]
				, (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[7]
				, (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[6]
				, (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[17]
				, (android.widget.TextView) bindings[2]
				, (android.widget.TextView) bindings[10]
				, (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[8]
				, (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[9]
				, (android.widget.TextView) bindings[14]
				, (android.view.View) bindings[15]
		);
		// These views were found through binding tags, so their tags are cleared once the
		// references are stored.
		this.clSpecialDiscount.setTag(null);
		this.clDeliveryPromo.setTag(null);
		this.clPromoCode.setTag(null);
		this.tvPrice.setTag(null);
		this.tvDeliveryPrice.setTag(null);
		this.tvDiscountAmount.setTag(null);
		this.tvPromoCode.setTag(null);
		this.tvSmallOrderFee.setTag(null);
		this.tvSpecialDiscountTitle.setTag(null);
		this.tvSpecialDiscount.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Nothing is included here, so only this binding's own bits decide the result.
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
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(7536645);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeSummaryLiveData((LiveData<BasketOrderingReviewDisplay>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeSummaryLiveData(LiveData<BasketOrderingReviewDisplay> SummaryLiveData, int fieldId) {
		// Only field id 0 (BR._all) marks the LiveData bit; any other id is ignored.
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
		BasketMartViewModel viewModel = mViewModel;
		OrderType viewModelSummaryLiv4DiscountFor = null;
		double getSummaryLiveDataSmallOrderFeeAmount = 0.0;
		java.lang.String viewModelSummaryLiv1VoucherCode = null;
		double getSummaryLiveDataDiscountAmount = 0.0;
		double getSummaryLiveDataPrice = 0.0;
		double getSummaryLiveDataDeliveryPriceTotal = 0.0;
		double getSummaryLiveDataSpecialDiscount = 0.0;
		int clDeliveryPromoVisibility = 0;
		int tvSpecialDiscountVisibility = 0;

		// Every bit falls inside 0x7, so any change re-reads the whole display. The LiveData is
		// re-registered at local id 0 each time, which moves the observer when the view model
		// changes.
		if ((dirtyFlags & 0x7L) != 0) {
			LiveData<BasketOrderingReviewDisplay> viewModelSummaryLiveData = null;
			if (viewModel != null) {
				viewModelSummaryLiveData = viewModel.getBasketLiveData();
			}
			updateLiveDataRegistration(0, viewModelSummaryLiveData);

			BasketOrderingReviewDisplay getSummaryLiveDataValue = null;
			if (viewModelSummaryLiveData != null) {
				getSummaryLiveDataValue = viewModelSummaryLiveData.getValue();
			}

			BasketOrderingReviewPromoDisplay getSummaryLiveDataPromo = null;
			SmallOrderFeeDisplay getSummaryLiveDataSmallOrderFee = null;
			// With no value, every amount keeps its 0.0 default and the promo and small-order fee
			// stay null.
			if (getSummaryLiveDataValue != null) {
				getSummaryLiveDataDiscountAmount = getSummaryLiveDataValue.getDiscountAmount();
				getSummaryLiveDataPromo = getSummaryLiveDataValue.getPromo();
				getSummaryLiveDataPrice = getSummaryLiveDataValue.getPrice();
				getSummaryLiveDataDeliveryPriceTotal = getSummaryLiveDataValue.getDeliveryPriceTotal();
				getSummaryLiveDataSpecialDiscount = getSummaryLiveDataValue.getSpecialDiscount();
				getSummaryLiveDataSmallOrderFee = getSummaryLiveDataValue.getSmallOrderFee();
			}

			// With no promo, both the discount target and the voucher code stay null.
			if (getSummaryLiveDataPromo != null) {
				viewModelSummaryLiv4DiscountFor = getSummaryLiveDataPromo.getDiscountFor();
				viewModelSummaryLiv1VoucherCode = getSummaryLiveDataPromo.getVoucherCode();
			}

			// This is an exact comparison with 0.0. For example, 0.0 (also the default when there
			// is no data) gives true and hides the three special discount views, while 0.01 gives
			// false and shows them.
			boolean specialDiscountIsZero = getSummaryLiveDataSpecialDiscount == 0.0;
			if ((dirtyFlags & 0x7L) != 0) {
				// Records the branch taken in the local copy of the bits only; mDirtyFlags is not
				// touched.
				dirtyFlags |= specialDiscountIsZero ? 0x10L : 0x8L;
			}

			// A missing small-order fee leaves the fee amount at 0.0.
			if (getSummaryLiveDataSmallOrderFee != null) {
				getSummaryLiveDataSmallOrderFeeAmount = getSummaryLiveDataSmallOrderFee.getFeeAmount();
			}

			boolean isDeliveryDiscount;
			// A null target counts as not a delivery discount, so clDeliveryPromo is hidden;
			// equals is only ever called on a non-null enum value.
			if (viewModelSummaryLiv4DiscountFor != null) {
				isDeliveryDiscount = viewModelSummaryLiv4DiscountFor.equals(OrderType.DELIVERY);
			} else {
				isDeliveryDiscount = false;
			}
			if ((dirtyFlags & 0x7L) != 0) {
				dirtyFlags |= isDeliveryDiscount ? 0x40L : 0x20L;
			}

			// special discount rows are hidden when there is no special discount
			tvSpecialDiscountVisibility = specialDiscountIsZero ? View.GONE : View.VISIBLE;
			// the delivery promo row is shown only for delivery discounts
			clDeliveryPromoVisibility = !isDeliveryDiscount ? View.GONE : View.VISIBLE;
		}
		if ((dirtyFlags & 0x7L) != 0) {
			// clSpecialDiscount's visibility follows the special discount amount, the same input
			// used for tvSpecialDiscount.
			this.clSpecialDiscount.setVisibility(tvSpecialDiscountVisibility);
			this.clDeliveryPromo.setVisibility(clDeliveryPromoVisibility);
			// The amounts are passed as raw doubles, and the text they turn into is decided inside
			// CoinViewBindings.
			CoinViewBindings.setFormattedAmount(this.tvPrice, getSummaryLiveDataPrice);
			CoinViewBindings.bindCostLabel(this.tvDeliveryPrice, getSummaryLiveDataDeliveryPriceTotal);
			CoinViewBindings.setNegativeAmountText(this.tvDiscountAmount, getSummaryLiveDataDiscountAmount);
			TextViewBindingAdapter.setText(this.tvPromoCode, viewModelSummaryLiv1VoucherCode);
			// tvSmallOrderFee takes both its text and its visibility from the same fee amount, in
			// that order.
			CoinViewBindings.setFormattedAmount(this.tvSmallOrderFee, getSummaryLiveDataSmallOrderFeeAmount);
			CoinViewBindings.setVisibleIfNonZero(this.tvSmallOrderFee, getSummaryLiveDataSmallOrderFeeAmount);
			// The title uses the same visibility value as the amount two lines below, so the two
			// are always shown or hidden together.
			this.tvSpecialDiscountTitle.setVisibility(tvSpecialDiscountVisibility);
			CoinViewBindings.setNegativeAmountText(this.tvSpecialDiscount, getSummaryLiveDataSpecialDiscount);
			this.tvSpecialDiscount.setVisibility(tvSpecialDiscountVisibility);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces the bits with 0x4, which lies inside 0x7, the mask that gates all the work
			// in executeBindings.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only the view model id is accepted; any other id returns false and nothing changes.
		if (7536645 == variableId) {
			setViewModel((BasketMartViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
}
