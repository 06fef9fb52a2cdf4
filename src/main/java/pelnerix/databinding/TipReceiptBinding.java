/*
 * Binds a receipt layout to one view model: a root ConstraintLayout holds a LinearLayout with four
 * included layouts, each with its own binding. setModel stores the model and marks it dirty.
 * executeBindings then pushes the model into the four included bindings, shows the root only while
 * the model's loading LiveData holds true, and runs each included pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner fan out to the included bindings too, keeping them in
 * step with this one.
 */
package pelnerix.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.di.factories.TipDetailViewModel;

public class TipReceiptBinding extends FragmentTipReceiptBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // Six slots in all: 0 for the root, 1 for the LinearLayout, and 2 to 5 for the four
        // layouts included inside slot 1, in the order their names are listed (shop name, summary,
        // date time, payment).
        INCLUDES = new ViewDataBinding.IncludedLayouts(0x6);
        INCLUDES.setIncludes(
            0x1, new String[] {"item_tip_receipt_shop_name", "item_tip_receipt_summary", "item_tip_receipt_date_time", "item_tip_receipt_payment"}, new int[] {0x2, 0x3, 0x4, 0x5}, new int[] {th.in.robinhood.pelnerix.R.layout.item_tip_receipt_shop_name, th.in.robinhood.pelnerix.R.layout.item_tip_receipt_summary, th.in.robinhood.pelnerix.R.layout.item_tip_receipt_date_time, th.in.robinhood.pelnerix.R.layout.item_tip_receipt_payment});
        // Nothing is looked up by id, so mapBindings fills every slot from view tags and includes.
        VIEWS_WITH_IDS = null;
    }


    // views
    @NonNull
    private final LinearLayout tipReceiptLayout;

    public TipReceiptBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 0x6, INCLUDES, VIEWS_WITH_IDS));
    }
    private TipReceiptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable local fields, ids 0 to 4, match the cases in onFieldChange; id 1 is the
        // loading LiveData registered in executeBindings.
        super(bindingComponent, root, 0x5
            , (TipReceiptDetailBindingBase) bindings[0x4]
            , (ItemHelpSelectPaymentBindingBase) bindings[0x5]
            , (ItemTipReceiptTotalBinding) bindings[0x2]
            , (ItemTipSummaryBinding) bindings[0x3]
            , (ConstraintLayout) bindings[0x0]
            );
        // Marking each included binding as contained routes its rebind requests through this
        // binding, so the shared pass in executeBindings updates it.
        setContainedBinding(this.tipHeaderBinding);
        setContainedBinding(this.tipReceiptPaymentBinding);
        setContainedBinding(this.tipReceiptShopBinding);
        setContainedBinding(this.tipSummaryBinding);
        this.rootLayout.setTag(null);
        this.tipReceiptLayout = (LinearLayout) bindings[0x1];
        this.tipReceiptLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate bit; it falls in both masks tested in executeBindings, so
                // the next pass recomputes visibility and pushes the model again.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own dirty flags, so each is invalidated separately.
        tipReceiptShopBinding.invalidateAll();
        tipSummaryBinding.invalidateAll();
        tipHeaderBinding.invalidateAll();
        tipReceiptPaymentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipReceiptShopBinding.hasPendingBindings()) {
            return true;
        }
        if (tipSummaryBinding.hasPendingBindings()) {
            return true;
        }
        if (tipHeaderBinding.hasPendingBindings()) {
            return true;
        }
        if (tipReceiptPaymentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return marks the matching bit and lets the framework request a rebind; unknown
        // ids, or a fieldId other than 0, return false.
        switch (localFieldId) {
            case 0 :
                return onChangeShopNameModel((ItemHelpSelectPaymentBindingBase) object, fieldId);
            case 1 :
                return onChangeTipVisibleLiveData((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeSummaryModel((ItemTipSummaryBinding) object, fieldId);
            case 3 :
                return onChangeDateTimeModel((TipReceiptDetailBindingBase) object, fieldId);
            case 4 :
                return onChangePaymentModel((ItemTipReceiptTotalBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShopNameModel(ItemHelpSelectPaymentBindingBase ShopNameModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTipVisibleLiveData(LiveData<Boolean> TipVisibleLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryModel(ItemTipSummaryBinding SummaryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateTimeModel(TipReceiptDetailBindingBase DateTimeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentModel(ItemTipReceiptTotalBinding PaymentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Data binding observes LiveData only while a lifecycle owner is set, so the owner is
        // forwarded to keep the included bindings observing under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        tipReceiptShopBinding.setLifecycleOwner(lifecycleOwner);
        tipSummaryBinding.setLifecycleOwner(lifecycleOwner);
        tipHeaderBinding.setLifecycleOwner(lifecycleOwner);
        tipReceiptPaymentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable TipDetailViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // 0x20 marks the model itself as replaced; it is in both masks, so a new model both
            // resets visibility and reaches every included binding.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7143424);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock lets changes that arrive during the pass
        // set fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ModelLoadingViewVISIBLEViewGONE = 0;
        TipDetailViewModel Model = model;

        // 0x62 covers invalidateAll (0x40), setModel (0x20) and a loading change (0x2). For
        // example, after setModel with loading holding true, the flags are 0x20, so this block
        // runs and the root becomes VISIBLE.
        if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> ModelLoading = null;
                Boolean ModelLoadingGetValue = null;

                if (Model != null) {
                    // read model.loading
                    ModelLoading = Model.getLoading();
                }
                // This runs even when the model is null, so a null argument drops any earlier
                // LiveData observer; otherwise the new LiveData is watched as local field 1.
                updateLiveDataRegistration(1, ModelLoading);


                // A null model, null LiveData or null value all leave the Boolean null, which
                // safeUnbox turns into false, so the root is GONE in those cases.
                if (ModelLoading != null) {
                    // read model.loading.getValue()
                    ModelLoadingGetValue = ModelLoading.getValue();
                }


                // read safeUnbox(model.loading.getValue())
                boolean ModelLoadingValue = ViewDataBinding.safeUnbox(ModelLoadingGetValue);
                if((dirtyFlags & 0x62L) != 0) {
                    if(ModelLoadingValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(model.loading.getValue()) ? View.VISIBLE : View.GONE
                ModelLoadingViewVISIBLEViewGONE = ((ModelLoadingValue) ? (View.VISIBLE) : (View.GONE));
        }
        // Only invalidation or a new model (0x60) pushes the model into the included bindings; a
        // loading change alone does not.
        if ((dirtyFlags & 0x60L) != 0) {
            this.tipHeaderBinding.setViewModel(Model);
            this.tipReceiptPaymentBinding.setViewModel(Model);
            this.tipReceiptShopBinding.setModel(Model);
            this.tipSummaryBinding.setModel(Model);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.rootLayout.setVisibility(ModelLoadingViewVISIBLEViewGONE);
        }
        // The included passes run last, so they see the model that was just set above.
        ViewDataBinding.executeBindingsOn(tipReceiptShopBinding);
        ViewDataBinding.executeBindingsOn(tipSummaryBinding);
        ViewDataBinding.executeBindingsOn(tipHeaderBinding);
        ViewDataBinding.executeBindingsOn(tipReceiptPaymentBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is ignored and reported as not set.
        if (7143424 == variableId) {
            setModel((TipDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
