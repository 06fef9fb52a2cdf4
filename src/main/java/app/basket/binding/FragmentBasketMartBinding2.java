/*
 * Binds the mart basket screen: a root ConstraintLayout, a content LinearLayout, a confirm button
 * and thirteen included section layouts, all mapped from one tagged view tree. The setters for
 * editable, showFee, submitEnabled, promoCode and the view model each store the value, set one bit
 * in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits,
 * clears them, and updates only the views whose masks match. The view model's loading LiveData is
 * observed as local field 0, and a field change in an included binding sets one bit for that
 * binding. invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings all pass
 * through to every included binding, so the whole tree stays in step.
 */
package app.basket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBasketMartBinding2 extends FragmentBasketMartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 16 bound slots: 0 is the root, 1 the LinearLayout that holds the
        // includes, 2 the button, and 3 to 15 the included layouts. Their names, slot indexes and
        // layout ids must stay aligned position by position across the three arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"item_basket_header_mart_address", "item_basket_address_mart", "item_basket_header_mart", "item_basket_order_list_mart", "item_basket_order_summary_normal_mart", "item_basket_summary_special_discount_mart", "item_basket_promotion", "item_basket_wallet", "item_basket_coin", "item_basket_summary_mart", "item_basket_header_mart_payment", "item_basket_purchase_mart", "item_basket_help_mart"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {th.in.robinhood.basket.R.layout.item_basket_header_mart_address,
                th.in.robinhood.basket.R.layout.item_basket_address_mart,
                th.in.robinhood.basket.R.layout.item_basket_header_mart,
                th.in.robinhood.basket.R.layout.item_basket_order_list_mart,
                th.in.robinhood.basket.R.layout.item_basket_order_summary_normal_mart,
                th.in.robinhood.basket.R.layout.item_basket_summary_special_discount_mart,
                th.in.robinhood.basket.R.layout.item_basket_promotion,
                th.in.robinhood.basket.R.layout.item_basket_wallet,
                th.in.robinhood.basket.R.layout.item_basket_coin,
                th.in.robinhood.basket.R.layout.item_basket_summary_mart,
                th.in.robinhood.basket.R.layout.item_basket_header_mart_payment,
                th.in.robinhood.basket.R.layout.item_basket_purchase_mart,
                th.in.robinhood.basket.R.layout.item_basket_help_mart});
        // Null means no view is looked up by plain id; slots 0 to 2 come from tagged views and
        // slots 3 to 15 from the includes.
        sViewsWithIds = null;
    }
    /**
     * Slot 0, the outer ConstraintLayout; executeBindings sets its visibility from the view
     * model's loading state.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentBasketMartBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once into a 16-entry array, which the private
        // constructor then reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBasketMartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 14 is the local field count and matches onFieldChange cases 0 to 13. Each cast picks
        // a slot by index, so the order of the arguments must match the superclass constructor's
        // parameters.
        super(bindingComponent, root, 14
            , (android.widget.Button) bindings[2]
            , (app.basket.binding.ItemMenuBindingBase) bindings[3]
            , (app.basket.binding.ItemBasketAddressMartBinding) bindings[4]
            , (app.basket.binding.CoinSectionBindingBase) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (app.basket.binding.HelpButtonBindingBase) bindings[15]
            , (app.basket.binding.OrderSummaryBindingBase) bindings[5]
            , (app.basket.binding.BasketOrderListBindingBase) bindings[6]
            , (app.basket.binding.BasketMartPriceBinding) bindings[9]
            , (app.basket.binding.PaymentMethodBindingBase) bindings[13]
            , (app.basket.binding.PaymentMethodBinding) bindings[14]
            , (app.basket.binding.ItemBasketSummarySpecialDiscountMartBinding) bindings[8]
            , (app.basket.binding.BasketSectionBinding) bindings[7]
            , (app.basket.binding.ItemBasketSummaryMartBinding) bindings[12]
            , (app.basket.binding.SwitchRowBindingBase) bindings[10]
            );
        // The tags were only needed to find views during mapBindings, so they are cleared once the
        // references are held.
        this.confirmButton.setTag(null);
        // setContainedBinding attaches each included binding to this one as its container; all
        // thirteen are attached before invalidateAll runs.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.footerSection);
        setContainedBinding(this.detailSection);
        this.contentLayout.setTag(null);
        setContainedBinding(this.bannerSection);
        setContainedBinding(this.summarySection);
        setContainedBinding(this.noteSection);
        setContainedBinding(this.priceSection);
        setContainedBinding(this.feeSection);
        setContainedBinding(this.paymentSection);
        setContainedBinding(this.paymentMethodSection);
        setContainedBinding(this.sectionSection);
        setContainedBinding(this.itemSection);
        setContainedBinding(this.promoSection);
        // The root is read here, after super(), because this class owns the rootLayout field.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the root view to this binding so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass of executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so this single bit forces every block to run. Each included binding
                // is then invalidated too, and one rebind is requested.
                mDirtyFlags = 0x80000L;
        }
        headerSection.invalidateAll();
        footerSection.invalidateAll();
        summarySection.invalidateAll();
        noteSection.invalidateAll();
        sectionSection.invalidateAll();
        paymentMethodSection.invalidateAll();
        priceSection.invalidateAll();
        promoSection.invalidateAll();
        detailSection.invalidateAll();
        itemSection.invalidateAll();
        feeSection.invalidateAll();
        paymentSection.invalidateAll();
        bannerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (summarySection.hasPendingBindings()) {
            return true;
        }
        if (noteSection.hasPendingBindings()) {
            return true;
        }
        if (sectionSection.hasPendingBindings()) {
            return true;
        }
        if (paymentMethodSection.hasPendingBindings()) {
            return true;
        }
        if (priceSection.hasPendingBindings()) {
            return true;
        }
        if (promoSection.hasPendingBindings()) {
            return true;
        }
        if (detailSection.hasPendingBindings()) {
            return true;
        }
        if (itemSection.hasPendingBindings()) {
            return true;
        }
        if (feeSection.hasPendingBindings()) {
            return true;
        }
        if (paymentSection.hasPendingBindings()) {
            return true;
        }
        if (bannerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        summarySection.setLifecycleOwner(lifecycleOwner);
        noteSection.setLifecycleOwner(lifecycleOwner);
        sectionSection.setLifecycleOwner(lifecycleOwner);
        paymentMethodSection.setLifecycleOwner(lifecycleOwner);
        priceSection.setLifecycleOwner(lifecycleOwner);
        promoSection.setLifecycleOwner(lifecycleOwner);
        detailSection.setLifecycleOwner(lifecycleOwner);
        itemSection.setLifecycleOwner(lifecycleOwner);
        feeSection.setLifecycleOwner(lifecycleOwner);
        paymentSection.setLifecycleOwner(lifecycleOwner);
        bannerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSummaryMart((app.basket.binding.ItemBasketSummaryMartBinding) object, fieldId);
            case 2 :
                return onChangePurchase((app.basket.binding.PaymentMethodBindingBase) object, fieldId);
            case 3 :
                return onChangeHeaderAddress((app.basket.binding.ItemMenuBindingBase) object, fieldId);
            case 4 :
                return onChangeAddressMart((app.basket.binding.ItemBasketAddressMartBinding) object, fieldId);
            case 5 :
                return onChangeOrderList((app.basket.binding.BasketOrderListBindingBase) object, fieldId);
            case 6 :
                return onChangeSummarySpecialDiscount((app.basket.binding.ItemBasketSummarySpecialDiscountMartBinding) object, fieldId);
            case 7 :
                return onChangeHeaderMart((app.basket.binding.OrderSummaryBindingBase) object, fieldId);
            case 8 :
                return onChangePromotion((app.basket.binding.BasketMartPriceBinding) object, fieldId);
            case 9 :
                return onChangeWallet((app.basket.binding.SwitchRowBindingBase) object, fieldId);
            case 10 :
                return onChangeCoin((app.basket.binding.CoinSectionBindingBase) object, fieldId);
            case 11 :
                return onChangeOrderSummaryNormal((app.basket.binding.BasketSectionBinding) object, fieldId);
            case 12 :
                return onChangeHelpMart((app.basket.binding.HelpButtonBindingBase) object, fieldId);
            case 13 :
                return onChangePayment((app.basket.binding.PaymentMethodBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Bits 0x2 to 0x2000, set by the handlers for the included bindings, are in no mask that
     * executeBindings tests. They only make hasPendingBindings return true until the next pass
     * clears them, and that pass ends by running executeBindingsOn for each include.
     */
    private boolean onChangeHeaderAddress(app.basket.binding.ItemMenuBindingBase HeaderAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddressMart(app.basket.binding.ItemBasketAddressMartBinding AddressMart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoin(app.basket.binding.CoinSectionBindingBase Coin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpMart(app.basket.binding.HelpButtonBindingBase HelpMart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderMart(app.basket.binding.OrderSummaryBindingBase HeaderMart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderList(app.basket.binding.BasketOrderListBindingBase OrderList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotion(app.basket.binding.BasketMartPriceBinding Promotion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchase(app.basket.binding.PaymentMethodBindingBase Purchase, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePayment(app.basket.binding.PaymentMethodBinding Payment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummarySpecialDiscount(app.basket.binding.ItemBasketSummarySpecialDiscountMartBinding SummarySpecialDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderSummaryNormal(app.basket.binding.BasketSectionBinding OrderSummaryNormal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryMart(app.basket.binding.ItemBasketSummaryMartBinding SummaryMart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWallet(app.basket.binding.SwitchRowBindingBase Wallet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Loading is local field 0. Its bit 0x1 is part of mask 0xc0001, so a new loading value reruns
     * the loading block and updates rootLayout's visibility.
     */
    private boolean onChangeLoading(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        this.editable = Editable;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(7536640);
        super.requestRebind();
    }
    @Override
    public void setShowFee(@Nullable java.lang.Boolean ShowFee) {
        this.showFee = ShowFee;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(7536641);
        super.requestRebind();
    }
    @Override
    public void setSubmitEnabled(@Nullable java.lang.Boolean SubmitEnabled) {
        this.submitEnabled = SubmitEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(7536642);
        super.requestRebind();
    }
    @Override
    public void setPromoCode(@Nullable java.lang.String PromoCode) {
        this.promoCode = PromoCode;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(7536644);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable app.injection.providers.BasketMartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(7536645);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter called during binding sets a
        // fresh bit for the next pass and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so every read in this pass sees one consistent set
        // of values.
        java.lang.Boolean showFee = this.showFee;
        java.lang.Boolean editable = this.editable;
        java.lang.String promoCode = this.promoCode;
        java.lang.Boolean submitEnabled = this.submitEnabled;
        app.injection.providers.BasketMartViewModel viewModel = mViewModel;
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
        boolean showFeeGetValue = false;
        int editableViewVISIBLEViewGONE = 0;
        boolean editableGetValue = false;
        boolean viewModelLoadingGetValue = false;

        // Mask 0x84000 is showFee (0x4000) or invalidate-all (0x80000). safeUnbox turns a null
        // Boolean into false.
        if ((dirtyFlags & 0x84000L) != 0) {


            if ((dirtyFlags & 0x84000L) != 0) {
                // read showFee.getValue()
                showFeeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showFee);
            }
        }
        // Mask 0x88000 is editable or invalidate-all. For example, editable null unboxes to false,
        // which gives View.GONE for the detail section's root.
        if ((dirtyFlags & 0x88000L) != 0) {



                // read editable.getValue()
                editableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(editable);
            // Branch bits 0x200000 and 0x100000 are set in the local copy only and are not written
            // back to mDirtyFlags.
            if((dirtyFlags & 0x88000L) != 0) {
                if(editableGetValue) {
                    dirtyFlags |= 0x200000L;
                }
                else {
                    dirtyFlags |= 0x100000L;
                }
            }


                // read editable.getValue() ? View.VISIBLE : View.GONE
                editableViewVISIBLEViewGONE = ((editableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0xc0001 covers the loading LiveData (0x1), the view model (0x40000) and
        // invalidate-all. With a null view model, viewModelLoading stays null, so the field 0
        // registration is dropped, the value unboxes to false and rootLayout becomes GONE. As a
        // trace: loading emits true, onChangeLoading sets 0x1, this block runs, and rootLayout
        // becomes VISIBLE.
        if ((dirtyFlags & 0xc0001L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoadingState();
                }
                updateLiveDataRegistration(0, viewModelLoading);


                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            if((dirtyFlags & 0xc0001L) != 0) {
                if(viewModelLoadingGetValue) {
                    dirtyFlags |= 0x800000L;
                }
                else {
                    dirtyFlags |= 0x400000L;
                }
            }


                // read viewModel.loading.getValue() ? View.VISIBLE : View.GONE
                viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // confirmButton's enabled state follows showFee, with null counting as false.
        if ((dirtyFlags & 0x84000L) != 0) {

            this.confirmButton.setEnabled(showFeeGetValue);
        }
        // Mask 0xc0000 is the view model or invalidate-all. It excludes the loading bit, so a
        // loading change alone does not push the model again.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.footerSection.setViewModel(viewModel);
            this.detailSection.setViewModel(viewModel);
            this.priceSection.setViewModel(viewModel);
            this.feeSection.setViewModel(viewModel);
            this.paymentSection.setViewModel(viewModel);
            this.paymentMethodSection.setViewModel(viewModel);
            this.sectionSection.setViewModel(viewModel);
            this.itemSection.setViewModel(viewModel);
            this.promoSection.setViewModel(viewModel);
        }
        // The detail section's root is VISIBLE when editable is true and GONE otherwise.
        if ((dirtyFlags & 0x88000L) != 0) {

            this.detailSection.getRoot().setVisibility(editableViewVISIBLEViewGONE);
        }
        // submitEnabled goes to itemSection as total and to promoSection as checked; it is passed
        // on as is, and null is not unboxed.
        if ((dirtyFlags & 0xa0000L) != 0) {

            this.itemSection.setTotal(submitEnabled);
            this.promoSection.setChecked(submitEnabled);
        }
        // The promo section's root and the promoCode string are handed to
        // ViewExtKtKt.setVisibleFromFlag.
        if ((dirtyFlags & 0x90000L) != 0) {

            app.util3.ViewExtKtKt.setVisibleFromFlag(this.promoSection.getRoot(), promoCode);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {

            this.rootLayout.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
        }
        // Included bindings run after this binding's own writes, so the values pushed above (view
        // model, total, checked) are bound in this same pass.
        executeBindingsOn(headerSection);
        executeBindingsOn(footerSection);
        executeBindingsOn(summarySection);
        executeBindingsOn(noteSection);
        executeBindingsOn(sectionSection);
        executeBindingsOn(paymentMethodSection);
        executeBindingsOn(priceSection);
        executeBindingsOn(promoSection);
        executeBindingsOn(detailSection);
        executeBindingsOn(itemSection);
        executeBindingsOn(feeSection);
        executeBindingsOn(paymentSection);
        executeBindingsOn(bannerSection);
    }
    /**
     * After construction, every read and write of this field happens inside synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7536640 == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (7536641 == variableId) {
            setShowFee((java.lang.Boolean) variable);
        }
        else if (7536642 == variableId) {
            setSubmitEnabled((java.lang.Boolean) variable);
        }
        else if (7536644 == variableId) {
            setPromoCode((java.lang.String) variable);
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
