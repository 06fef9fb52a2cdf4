/*
 * Binds a layout that shows a driver note beside an included address layout, keeping both in step
 * with a BasketMartViewModel. Each source of change sets its own bit in mDirtyFlags: the included
 * binding sets 0x1, the basket LiveData 0x2, setViewModel 0x4 and invalidateAll 0x8. requestRebind
 * then leads to executeBindings, which takes and clears the bits under the lock and refreshes only
 * the views those bits affect. The included binding receives the same view model and lifecycle
 * owner, and its pending work runs at the end of every pass.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.basket3.BasketOrderingReviewDisplay;
import app.injection.providers.BasketMartViewModel;
import basket.coin.CoinViewBindings;
import th.in.robinhood.basket.R;

public class BasketEditNoteBinding extends ItemBasketAddressMartBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// The included address layout sits under the view at index 0 (the root), and its binding
		// is stored at index 4 of the six-slot array that mapBindings fills.
		sIncludes = new ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(0, new String[]{"item_basket_mart_address"}, new int[]{4}, new int[]{th.in.robinhood.basket.R.layout.item_basket_mart_address});
		// tvEditNote is located by id rather than by binding tag and lands at index 5, which is
		// passed to the parent constructor as the fourth view.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tvEditNote, 5);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Starts as -1 (every bit set), but the constructor's invalidateAll replaces it with 0x8
	 * before any pass runs.
	 */
	private long mDirtyFlags = -1;

	public BasketEditNoteBinding(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}

	private BasketEditNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the number of observable local fields: id 0 is the included address binding and
		// id 1 the basket LiveData, matching the cases in onFieldChange.
		super(bindingComponent, root, 2
				, (app.basket.binding.ViewOrderBindingBase) bindings[4]
				, (android.widget.RelativeLayout) bindings[2]
				, (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[1]
				, (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[5]
				, (android.widget.TextView) bindings[3]
		);
		// Once this container is set, a rebind requested by the included binding is forwarded
		// here, and executeBindingsOn then runs it.
		setContainedBinding(addressBinding);
		// mapBindings found these views through their layout tags, and the tags are cleared once
		// the references are held.
		this.noteLayout.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.noteEditLabel.setTag(null);
		this.noteText.setTag(null);
		setRootTag(root);
		// Schedules the first full bind, so the views are filled even if no variable is ever set.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included address binding also counts, so true means either binding
		// still has work to run.
		if (addressBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable BasketMartViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		// Uses the same variable id that setVariable matches.
		notifyPropertyChanged(7536645);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This is an assignment, not an OR, so earlier bits are dropped; 0x8 is in every mask
			// executeBindings tests, so nothing is missed.
			mDirtyFlags = 0x8L;
		}
		// The included binding is invalidated as well, so a full rebind also refreshes the address
		// section.
		addressBinding.invalidateAll();
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeAddressBinding((app.basket.binding.ViewOrderBindingBase) object, fieldId);
			case 1:
				return onChangeSummaryLiveData((LiveData<BasketOrderingReviewDisplay>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeAddressBinding(app.basket.binding.ViewOrderBindingBase AddressBinding, int fieldId) {
		// Field id 0 (BR._all) is the only one acted on; any other id returns false and requests
		// no rebind.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSummaryLiveData(LiveData<BasketOrderingReviewDisplay> SummaryLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarded so that the included layout observes LiveData with the same owner.
		addressBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing the bits under the lock means changes that arrive during this pass
		// set fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData<BasketOrderingReviewDisplay> viewModelSummaryLiveData = null;
		BasketOrderingReviewDisplay getSummaryLiveDataValue = null;
		BasketMartViewModel viewModel = mViewModel;
		java.lang.String getSummaryLiveDataDriverNote = null;

		// 0xe covers the LiveData, view model and full-rebind bits. The LiveData is re-registered
		// at local id 1, so a new view model moves the observer; with no view model, LiveData or
		// value, the note stays null.
		if ((dirtyFlags & 0xeL) != 0) {

			if (viewModel != null) {
				viewModelSummaryLiveData = viewModel.getBasketLiveData();
			}
			updateLiveDataRegistration(1, viewModelSummaryLiveData);

			if (viewModelSummaryLiveData != null) {
				getSummaryLiveDataValue = viewModelSummaryLiveData.getValue();
			}

			if (getSummaryLiveDataValue != null) {
				getSummaryLiveDataDriverNote = getSummaryLiveDataValue.getDriverNote();
			}
		}
		// 0xc: only a view model change or a full rebind pushes the view model into the included
		// binding; a LiveData change alone does not.
		if ((dirtyFlags & 0xcL) != 0) {
			this.addressBinding.setViewModel(viewModel);
		}
		if ((dirtyFlags & 0xeL) != 0) {
			// All three views are driven by the same note string.
			CoinViewBindings.updateVisibilityFromText(this.noteLayout, getSummaryLiveDataDriverNote);
			CoinViewBindings.updateInverseVisibilityFromText(this.noteEditLabel, getSummaryLiveDataDriverNote);
			TextViewBindingAdapter.setText(this.noteText, getSummaryLiveDataDriverNote);
		}
		// Runs on every pass, even when only bit 0x1 (the included binding) was dirty and none of
		// this layout's own views changed.
		executeBindingsOn(addressBinding);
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
