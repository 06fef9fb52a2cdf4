/*
 * Binds the shop landing screen's views to a ShopViewModel and a title string, and passes them on
 * to two included layouts. Setters and LiveData callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes a snapshot of those bits and reads the view model's
 * loading and product LiveData. It then updates the cart badge on btnAction and the top bar's
 * visibility, hands the view model and title to the includes and runs their bindings. The includes
 * share this binding's lifecycle owner and count toward hasPendingBindings.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.adapter.MartViewBinderKt;
import mart.landing.ShopViewModel;
import app.order4.ListOrderMenu;
import th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon;
import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.mart.R;

public class MartShopLandingBinding extends ShopLandingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit set of bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    static {
        // There are seven slots: 0 is the root; 1 and 2 are views found by binding tag; 3 and 4
        // receive the toolbar and collapsing order-menu includes placed inside slots 0 and 1; 5
        // and 6 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                7);
        sIncludes.setIncludes(
                0,
                new String[]{"custom_toolbar_mart_shop_landing"},
                new int[]{3},
                new int[]{R.layout.custom_toolbar_mart_shop_landing});
        sIncludes.setIncludes(
                1,
                new String[]{"custom_order_menu_collapsing_toolbar_mart_shop_layout"},
                new int[]{4},
                new int[]{R.layout.custom_order_menu_collapsing_toolbar_mart_shop_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customStateOutOfService, 5);
        sViewsWithIds.put(R.id.vpProductList, 6);
    }

    public MartShopLandingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot numbers used here must match the casts in the private constructor, which hands
        // each slot to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MartShopLandingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (CustomPrimaryButtonWithIcon) bindings[2]
                , (CoordinatorLayout) bindings[1]
                , (FragmentMerchantListBinding) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (CustomStateLayout) bindings[5]
                , (ToolbarBinding) bindings[3]
                , (ViewPager2) bindings[6]
        );
        // These views were resolved through their binding tags, which are cleared once they are
        // resolved.
        this.btnAction.setTag(null);
        this.coordinatorRoot.setTag(null);
        setContainedBinding(this.includeTopBar);
        this.clRoot.setTag(null);
        setContainedBinding(this.includeTabs);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first pass, so the views are filled before
        // any setter runs.
        invalidateAll();
    }

    /**
     * Local field 0 is the loading LiveData (bit 0x1) and 2 is the product LiveData (bit 0x4);
     * fields 1 and 3 set 0x2 and 0x8. Returning true makes the base class request a rebind; any
     * other id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onLoadingChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onCollapsingToolbarChanged((FragmentMerchantListBinding) object, fieldId);
            case 2:
                return onProductChanged((LiveData<ListOrderMenu>) object, fieldId);
            case 3:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 sets the bit; the lock is the same one executeBindings uses to read and clear
     * mDirtyFlags.
     */
    private boolean onLoadingChanged(LiveData<Boolean> Loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCollapsingToolbarChanged(FragmentMerchantListBinding CollapsingToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onProductChanged(LiveData<ListOrderMenu> Product, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTabs.setLifecycleOwner(lifecycleOwner);
        includeTopBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 0x10 is tested only by the 0x50 mask, so a title change reaches includeTabs.setTitle
     * without re-reading the view model.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7602184);
        super.requestRebind();
    }

    /**
     * Bit 0x20 is in every mask of executeBindings, so a new view model re-reads both LiveData,
     * re-registers their observers and refreshes the badge, the top bar and both includes.
     */
    @Override
    public void setViewModel(@Nullable ShopViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7602185);
        super.requestRebind();
    }

    /**
     * The masks mean: 0x65 is view model, loading, product or full refresh; 0x61 is the same
     * without product; 0x60 is view model or full refresh; 0x50 is title or full refresh. Example:
     * a product update sets only 0x4, which matches 0x65 alone, so only the cart badge is rebound.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Clearing under the lock keeps any bits set while this pass runs for the next pass
        // instead of losing them.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingUnboxed = false;
        ListOrderMenu viewModelProductValue = null;
        String title = mTitle;
        ShopViewModel viewModel = mViewModel;
        Boolean viewModelLoadingValue = null;
        LiveData<Boolean> viewModelLoading = null;
        LiveData<ListOrderMenu> viewModelProduct = null;
        int viewModelLoadingViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x65L) != 0) {


            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoadingLiveData();
                // read viewModel.product
                viewModelProduct = viewModel.getListOrderMenuLiveData();
            }
            // This runs on every matching pass so the observers follow the current view model's
            // LiveData; with a null view model both registrations are dropped.
            updateLiveDataRegistration(0, viewModelLoading);
            updateLiveDataRegistration(2, viewModelProduct);


            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingValue = viewModelLoading.getValue();
            }
            if (viewModelProduct != null) {
                // read viewModel.product.getValue()
                viewModelProductValue = viewModelProduct.getValue();
            }


            // safeUnbox maps null to false. Example: a loading value of null or false gives
            // View.GONE for the top bar, and true gives View.VISIBLE.
            if ((dirtyFlags & 0x61L) != 0) {
                // read safeUnbox(viewModel.loading.getValue())
                viewModelLoadingUnboxed = safeUnbox(viewModelLoadingValue);

                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelLoadingUnboxed) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                viewModelLoadingViewGONEViewVISIBLE = ((viewModelLoadingUnboxed) ? (View.VISIBLE) : (View.GONE));
            }
        }

        if ((dirtyFlags & 0x65L) != 0) {
            MartViewBinderKt.setCartBadge(this.btnAction, viewModelProductValue, viewModelLoadingValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.includeTopBar.getRoot().setVisibility(viewModelLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.includeTopBar.setViewModel(viewModel);
            this.includeTabs.setMerchant(viewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.includeTabs.setTitle(title);
        }
        // This runs after the includes received their variables above, so they bind the new values
        // in this same pass.
        executeBindingsOn(this.includeTabs);
        executeBindingsOn(this.includeTopBar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTabs.hasPendingBindings()) {
            return true;
        }
        if (includeTopBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Assigns instead of ORing, because 0x40 alone matches every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        includeTabs.invalidateAll();
        includeTopBar.invalidateAll();
        requestRebind();
    }

    /**
     * Unknown ids return false so the caller can tell the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602184 == variableId) {
            setTitle((String) variable);
        }
        else if (7602185 == variableId) {
            setViewModel((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
