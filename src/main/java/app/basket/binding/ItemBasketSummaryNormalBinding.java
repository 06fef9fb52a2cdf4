/*
 * Shows one payment amount in amountView, chosen from the view model's basket summary.
 * executeBindings first reads the view model's submit-enabled LiveData. When that is true it uses
 * the summary's own payment amount; otherwise it reads mTotal and takes the payment amount of
 * either the getVaToggleOn or the getVaToggleOff part. Both LiveData are observed, so a new value
 * in either, a new total or a new view model reruns the choice. Dirty bits 0x1 to 0x10 are inputs,
 * and bits 0x20 to 0x100 are set locally during a pass to mark the branches taken.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.basket3.BasketOrderingReviewVaToggleOffDisplay;
import app.basket3.BasketOrderingReviewVaToggleOnDisplay;
import basket.coin.CoinViewBindings;

public class ItemBasketSummaryNormalBinding extends app.basket.binding.ItemBasketSummaryMartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by id, into slot 2; amountView in slot 1 and the root in
        // slot 0 come from binding tags.
        sViewsWithIds.put(th.in.robinhood.basket.R.id.tvSummaryCostLsNormalTitle, 2);
    }

    public ItemBasketSummaryNormalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBasketSummaryNormalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: field 0 is the summary LiveData and field 1 the submit-enabled
        // LiveData.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[2]
            , (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and lies inside mask 0x1f.
                mDirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field 0 change sets 0x1 and a field 1 change sets 0x2; both bits are in mask 0x1f, so
        // the whole amount is recomputed.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryData((androidx.lifecycle.LiveData<app.basket3.BasketOrderingReviewDisplay>) object, fieldId);
            case 1 :
                return onChangeTotal((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryData(androidx.lifecycle.LiveData<app.basket3.BasketOrderingReviewDisplay> SummaryData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 is registered in executeBindings with getSubmitEnabledState, so this handler fires
     * when that LiveData emits.
     */
    private boolean onChangeTotal(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Total, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setTotal(@Nullable java.lang.Boolean Total) {
        this.mTotal = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.injection.providers.BasketMartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The defaults of 0.0 and false stand whenever a link in the chain is null.
        java.lang.Boolean total = mTotal;
        double summaryRealReviewVaToggleOnPaymentAmount = 0.0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelUsePaymentAmount = null;
        androidx.lifecycle.LiveData<app.basket3.BasketOrderingReviewDisplay> viewModelSummaryData = null;
        double summaryRealReviewVaToggleOffPaymentAmount = 0.0;
        app.injection.providers.BasketMartViewModel viewModel = mViewModel;
        app.basket3.BasketOrderingReviewDisplay summaryRealReview = null;
        double summaryRealReviewPaymentAmount = 0.0;
        double summaryRealReviewVaTogglePaymentAmount = 0.0;
        double displayedPaymentAmount = 0.0;
        boolean totalGetValue = false;
        boolean usePayment = false;

        // Any input bit starts the pass by reading usePayment; a null view model or a null value
        // gives false. The result sets branch bit 0x100 (true) or 0x80 (false) in the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.usePaymentAmount
                    viewModelUsePaymentAmount = viewModel.getSubmitEnabledState();
                }
                updateLiveDataRegistration(1, viewModelUsePaymentAmount);


                // read viewModel.usePaymentAmount.getValue()
                usePayment = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUsePaymentAmount != null ? viewModelUsePaymentAmount.getValue() : null);
            if((dirtyFlags & 0x1fL) != 0) {
                if(usePayment) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // mTotal is read only on the false branch; its value then sets 0x40 (true) or 0x20
        // (false).
        if ((dirtyFlags & 0x80L) != 0) {



                // read total.getValue()
                totalGetValue = androidx.databinding.ViewDataBinding.safeUnbox(total);
            if((dirtyFlags & 0x80L) != 0) {
                if(totalGetValue) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        // The true branch registers field 0 and reads getPaymentAmount from the current summary.
        if ((dirtyFlags & 0x100L) != 0) {

                if (viewModel != null) {
                    // read viewModel.summaryData
                    viewModelSummaryData = viewModel.getBasketLiveData();
                }
                updateLiveDataRegistration(0, viewModelSummaryData);


                if (viewModelSummaryData != null) {
                    // read viewModel.summaryData.getValue()
                    summaryRealReview = viewModelSummaryData.getValue();
                }


                if (summaryRealReview != null) {
                    // read viewModel.summaryData.getValue().getPaymentAmount()
                    summaryRealReviewPaymentAmount = summaryRealReview.getPaymentAmount();
                }
        }
        // 0x60 means either total branch. Because the false path also registers field 0 here, the
        // summary LiveData is observed whichever branch runs.
        if ((dirtyFlags & 0x60L) != 0) {


                if (viewModel != null) {
                    // read viewModel.summaryData
                    viewModelSummaryData = viewModel.getBasketLiveData();
                }
                updateLiveDataRegistration(0, viewModelSummaryData);


                if (viewModelSummaryData != null) {
                    // read viewModel.summaryData.getValue()
                    summaryRealReview = viewModelSummaryData.getValue();
                }
            // Only the toggle part that total selects is read.
            if((dirtyFlags & 0x40L) != 0) {
                    BasketOrderingReviewVaToggleOnDisplay summaryRealReviewVaToggleOn = null;
                    if (summaryRealReview != null) {
                        // read viewModel.summaryData.getValue().getVaToggleOn()
                        summaryRealReviewVaToggleOn = summaryRealReview.getVaToggleOn();
                    }


                    if (summaryRealReviewVaToggleOn != null) {
                        // read viewModel.summaryData.getValue().getVaToggleOn().getPaymentAmount()
                        summaryRealReviewVaToggleOnPaymentAmount = summaryRealReviewVaToggleOn.getPaymentAmount();
                    }
            }
            if((dirtyFlags & 0x20L) != 0) {
                    BasketOrderingReviewVaToggleOffDisplay summaryRealReviewVaToggleOff = null;
                    if (summaryRealReview != null) {
                        // read viewModel.summaryData.getValue().getVaToggleOff()
                        summaryRealReviewVaToggleOff = summaryRealReview.getVaToggleOff();
                    }


                    if (summaryRealReviewVaToggleOff != null) {
                        // read viewModel.summaryData.getValue().getVaToggleOff().getPaymentAmount()
                        summaryRealReviewVaToggleOffPaymentAmount = summaryRealReviewVaToggleOff.getPaymentAmount();
                    }
            }
        }

        // Example: usePayment false, total true and getVaToggleOn().getPaymentAmount() 120.0 give
        // 120.0 here, which is then the amount displayed.
        if ((dirtyFlags & 0x80L) != 0) {

            // read total ? vaToggleOn's payment amount : vaToggleOff's payment amount
            summaryRealReviewVaTogglePaymentAmount = ((totalGetValue) ? (summaryRealReviewVaToggleOnPaymentAmount) : (summaryRealReviewVaToggleOffPaymentAmount));
        }
        // Example: usePayment true with a summary payment amount of 85.5 shows 85.5 whatever total
        // is; if the summary data is null, 0.0 is shown.
        if ((dirtyFlags & 0x1fL) != 0) {

            // read usePaymentAmount ? summary payment amount : the chosen toggle's payment amount
            displayedPaymentAmount = ((usePayment) ? (summaryRealReviewPaymentAmount) : (summaryRealReviewVaTogglePaymentAmount));
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // The chosen amount is written to amountView through
            // CoinViewBindings.setFormattedAmount.
            CoinViewBindings.setFormattedAmount(this.amountView, displayedPaymentAmount);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7536642 == variableId) {
            setTotal((java.lang.Boolean) variable);
        }
        else if (7536645 == variableId) {
            setViewModel((app.injection.providers.BasketMartViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
