/*
 * Fills the price block from the view model's basket LiveData. setViewModel and LiveData changes
 * set bits in mDirtyFlags and ask for a rebind; executeBindings then takes and clears the flags,
 * re-registers the LiveData observer, and pulls the discount amount and promo fields from the
 * current value. It chooses the visibility of three views from the promo's OrderType and applies
 * the text and the CoinViewBindings helpers. Every pass rewrites all bound views, whichever bit
 * caused it.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import basket.coin.CoinViewBindings;
import app.basket3.BasketOrderingReviewDisplay;
import app.basket3.BasketOrderingReviewPromoDisplay;
import app.basket3.OrderType;
import app.injection.providers.BasketMartViewModel;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.basket.R;

public class BasketMartPriceBindingImpl extends BasketMartPriceBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; clWrapPromotionCode is found by id and
     * lands in slot 6, while the tagged views fill slots 0 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 marks a LiveData change, 0x2 a new view model and 0x4 invalidateAll. Starting at -1
     * sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout5;

    static {
        sViewsWithIds.put(R.id.clWrapPromotionCode, 6);
    }

    public BasketMartPriceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a seven-slot array that the private constructor
        // unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object prefix, int i) {
        switch (fieldId) {
            case 0:
                // Local field 0 is the basket LiveData registered in executeBindings, so only that
                // slot is handled.
                return onChangeReviewDisplay((LiveData<BasketOrderingReviewDisplay>) prefix, i);
            default:
                return false;
        }
    }

    private boolean onChangeReviewDisplay(LiveData<BasketOrderingReviewDisplay> prefix, int i) {
        switch (i) {
            // LiveData changes arrive with id 0; marking bit 0x1 and returning true makes the base
            // class schedule a rebind.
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
        // Notifies listeners with the same variable id that setVariable accepts, then schedules a
        // binding pass.
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        LiveData<BasketOrderingReviewDisplay> basketOrderingReviewDisplay;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change flagged while this pass
            // runs sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasketMartViewModel viewModel = mViewModel;
        OrderType basketPromoDisplayDiscountFor = null;
        String basketPromoDisplayPromotionCode = null;
        double discountAmount = 0;
        String basketPromoDisplayDiscountType;
        BasketOrderingReviewPromoDisplay basketOrderingReviewDisplayPromo;
        int orderTypeOrderVisibility;
        int orderTypeEmptyVisibility;

        // Any of the three bits leads to the same full recomputation.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                basketOrderingReviewDisplay = viewModel.getBasketLiveData();
            } else {
                basketOrderingReviewDisplay = null;
            }
            // Re-registers slot 0 on the current view model's LiveData; with a null view model the
            // previous observer is dropped and nothing is observed.
            updateLiveDataRegistration(0, basketOrderingReviewDisplay);

            BasketOrderingReviewDisplay display = null;
            if (basketOrderingReviewDisplay != null) {
                display = basketOrderingReviewDisplay.getValue();
            }
            // With no LiveData value or no promo, discountAmount stays 0 and the promo fields stay
            // null.
            if (display != null) {
                discountAmount = display.getDiscountAmount();
                basketOrderingReviewDisplayPromo = display.getPromo();
            } else {
                basketOrderingReviewDisplayPromo = null;
            }
            if (basketOrderingReviewDisplayPromo != null) {
                basketPromoDisplayDiscountType = basketOrderingReviewDisplayPromo.getDiscountType();
                basketPromoDisplayDiscountFor = basketOrderingReviewDisplayPromo.getDiscountFor();
                basketPromoDisplayPromotionCode = basketOrderingReviewDisplayPromo.getPromotionCode();
            } else {
                basketPromoDisplayDiscountType = null;
            }
            boolean basketOrderTypeEMPTY = false;
            boolean basketOrderTypeORDER = false;
            // A null OrderType leaves both flags false. For example, a null promo hides priceView,
            // discountView and totalView alike.
            if (basketPromoDisplayDiscountFor != null) {
                basketOrderTypeEMPTY = basketPromoDisplayDiscountFor.equals(OrderType.EMPTY);
                basketOrderTypeORDER = basketPromoDisplayDiscountFor.equals(OrderType.ORDER);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (basketOrderTypeEMPTY) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (basketOrderTypeORDER) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // 0 and 8 are View.VISIBLE and View.GONE. A promo for ORDER shows discountView and
            // totalView, while priceView is shown only for EMPTY.
            if (basketOrderTypeORDER) {
                orderTypeOrderVisibility = 0;
            } else {
                orderTypeOrderVisibility = 8;
            }
            if (basketOrderTypeEMPTY) {
                orderTypeEmptyVisibility = 0;
            } else {
                orderTypeEmptyVisibility = 8;
            }
        } else {
            // These defaults are never applied, because the write-out block below runs only when a
            // dirty bit was set.
            basketOrderingReviewDisplayPromo = null;
            basketPromoDisplayDiscountType = null;
            orderTypeEmptyVisibility = 0;
            orderTypeOrderVisibility = 0;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            priceView.setVisibility(orderTypeEmptyVisibility);
            // discountView shows the promotion code, while subtotalView receives the discount
            // amount through the negative-amount helper.
            TextViewBindingAdapter.setText(discountView, basketPromoDisplayPromotionCode);
            discountView.setVisibility(orderTypeOrderVisibility);
            totalView.setVisibility(orderTypeOrderVisibility);
            CoinViewBindings.setNegativeAmountText(subtotalView, discountAmount);
            // The coin helpers receive the raw promo fields, including nulls when there is no
            // promo.
            CoinViewBindings.bindCoinVisibility(subtotalView, basketPromoDisplayDiscountFor, basketPromoDisplayDiscountType);
            CoinViewBindings.bindCoinDescription(labelView, basketOrderingReviewDisplayPromo);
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
            // Replaces, rather than adds to, the pending bits; 0x4 alone still passes the 0x7
            // check, so the next pass rebinds everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private BasketMartPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, the LiveData used as field 0. The casts pick slots
        // by index: 1 price, 3 discount, 2 total, 4 subtotal, 5 label and 6 the id-found layout.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[6]
                , (CustomGradientTextView) bindings[1]
                , (CustomGradientTextView) bindings[3]
                , (CustomGradientTextView) bindings[2]
                , (CustomGradientTextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.rootLayout5 = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings read; the view in slot 6 was found by id and is
        // left alone.
        this.rootLayout5.setTag(null);
        this.priceView.setTag(null);
        this.discountView.setTag(null);
        this.totalView.setTag(null);
        this.subtotalView.setTag(null);
        this.labelView.setTag(null);
        setRootTag(root);
        // Sets all flags so the views are filled on the first pass after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false, and the value is then
        // ignored.
        if (7536645 == variableId) {
            setViewModel((BasketMartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
