/*
 * Shows the basket's order amount in the subtitle view. setViewModel and changes to the view
 * model's basket LiveData set dirty bits and request a rebind; executeBindings clears the bits,
 * re-observes the LiveData and formats the current order amount through CoinViewBindings. The
 * title view is only held for callers and is never written here.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import basket.coin.CoinViewBindings;
import app.basket3.BasketOrderingReviewDisplay;
import app.injection.providers.BasketMartViewModel;

import th.in.robinhood.basket.R;

public class BasketSectionBindingImpl extends BasketSectionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 is a LiveData change, 0x2 a new view model and 0x4 invalidateAll; the initial -1
     * forces the first pass to bind.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // The title is located by id into slot 2; the root and subtitle carry binding tags and
        // take slots 0 and 1.
        sViewsWithIds.put(R.id.tvMenuSectionTitle, 2);
    }

    public BasketSectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object prefix, int i) {
        switch (fieldId) {
            case 0:
                return onChangeReviewDisplay((LiveData<BasketOrderingReviewDisplay>) prefix, i);
            default:
                return false;
        }
    }

    /**
     * Only change id 0, the form LiveData notifications take, marks the LiveData bit and triggers
     * a rebind.
     */
    private boolean onChangeReviewDisplay(LiveData<BasketOrderingReviewDisplay> prefix, int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override public void setViewModel(BasketMartViewModel viewModel) {
        mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same variable id that setVariable matches before scheduling a binding pass.
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        LiveData<BasketOrderingReviewDisplay> basketOrderingReviewDisplay;
        double orderAmount;
        synchronized (this) {
            // Taking and clearing the flags under the lock means changes flagged during the pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults to 0, so a missing view model or an empty LiveData shows a formatted zero
        // rather than keeping old text.
        orderAmount = 0;
        BasketMartViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                basketOrderingReviewDisplay = viewModel.getBasketLiveData();
            } else {
                basketOrderingReviewDisplay = null;
            }
            // Observes the current view model's LiveData in slot 0; a null argument drops the
            // previous observer.
            updateLiveDataRegistration(0, basketOrderingReviewDisplay);

            BasketOrderingReviewDisplay display = null;
            if (basketOrderingReviewDisplay != null) {
                display = basketOrderingReviewDisplay.getValue();
            }
            if (display != null) {
                orderAmount = display.getOrderAmount();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CoinViewBindings.setFormattedAmount(subtitleView, orderAmount);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the pending bits with 0x4, which is enough for every check against 0x7 to
            // pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private BasketSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is title then subtitle, taken from slots 2 and 1.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view is not cleared because it was found by id, not by tag.
        this.subtitleView.setTag(null);
        setRootTag(root);
        // All flags are set so the subtitle is filled on the first pass.
        invalidateAll();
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
