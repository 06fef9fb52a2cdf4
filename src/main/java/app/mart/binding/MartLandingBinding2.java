/*
 * Binds the mart landing layout to four variables (a view model, loading and refreshing flags and
 * a ServiceStatus) and to one LiveData of ListOrderMenu read from the view model. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. A change in the observed
 * LiveData sets another bit through onFieldChange. executeBindings later takes and clears all bits
 * at once and updates only the views whose inputs are marked. The constructor calls invalidateAll,
 * so the first pass sets every view, and setVariable routes generic ids to the typed setters.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.binding.adapter.MartViewBinderKt;
import app.binding.adapter.StateLayoutBinderKt;
import app.util3.ViewExtKtKt;
import app.home.model.ServiceStatus;
import app.order4.ListOrderMenu;
import th.in.robinhood.mart.R;
import util.ViewUtils;
import telvotra.MartLandingViewModel;

public class MartLandingBinding2 extends MartLandingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids of views with no binding expression to their slot in the bindings array.
        // Slots 10 to 32 come from here, and slots 0 to 9 are the views whose tags the constructor
        // clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.abTelvoTra, 10);
        sViewsWithIds.put(R.id.cltbTelvoTra, 11);
        sViewsWithIds.put(R.id.csMainLandingCollapseToolbar, 12);
        sViewsWithIds.put(R.id.ivBackgroundToolbar, 13);
        sViewsWithIds.put(R.id.csLayoutToolbar, 14);
        sViewsWithIds.put(R.id.clBack, 15);
        sViewsWithIds.put(R.id.ivBack, 16);
        sViewsWithIds.put(R.id.llMyPlace, 17);
        sViewsWithIds.put(R.id.tvToolbarTitle, 18);
        sViewsWithIds.put(R.id.tvToolbarLocation, 19);
        sViewsWithIds.put(R.id.tvAutoComplete, 20);
        sViewsWithIds.put(R.id.tvSearchDetail, 21);
        sViewsWithIds.put(R.id.toolbarLanding, 22);
        sViewsWithIds.put(R.id.csCollapsingLayoutToolbar, 23);
        sViewsWithIds.put(R.id.clCollapsingBack, 24);
        sViewsWithIds.put(R.id.ivCollapsingBack, 25);
        sViewsWithIds.put(R.id.llCollapsingMyPlace, 26);
        sViewsWithIds.put(R.id.tvCollapsingToolbarTitle, 27);
        sViewsWithIds.put(R.id.tvCollapsingToolbarLocation, 28);
        sViewsWithIds.put(R.id.ivSearch, 29);
        sViewsWithIds.put(R.id.swipeRefresh, 30);
        sViewsWithIds.put(R.id.flContainerOrderTracking, 31);
        sViewsWithIds.put(R.id.fabNavigationMenu, 32);
    }

    /**
     * Slot 0 of the bindings array. It is kept in this class, not passed to the base constructor,
     * and executeBindings shows or hides it by landingState.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Pending changes as bits: 0x1 the observed LiveData, 0x2 loading, 0x4 landingState, 0x8
     * refreshing, 0x10 the view model, 0x20 everything. Bits from 0x40 up are only ever set on the
     * local copy inside executeBindings, to record which branch a value took.
     */
    private long mDirtyFlags = -1;

    public MartLandingBinding2(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 33 is the size of the bindings array, one slot per view from 0 to 32. mapBindings fills
        // it from the tagged views and from sViewsWithIds. sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private MartLandingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single LiveData slot 0 used by
        // onFieldChange and updateLiveDataRegistration. Each cast takes a view out of its slot in
        // the order the base constructor declares its parameters.
        super(bindingComponent, root, 1
                , (com.google.android.material.appbar.AppBarLayout) bindings[10]
                , (th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
                , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[11]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (th.co.selrira.view.custom.CustomLandingListMySavePlacesLayout) bindings[4]
                , (th.co.selrira.view.custom.CustomStateLayout) bindings[8]
                , (th.co.selrira.view.custom.CustomLandingListMySavePlacesLayout) bindings[2]
                , (th.co.selrira.common.view.custom.FloatingNavigateMenu) bindings[32]
                , (android.widget.FrameLayout) bindings[31]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[29]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.LinearLayout) bindings[17]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout) bindings[30]
                , (androidx.appcompat.widget.Toolbar) bindings[22]
                , (android.widget.AutoCompleteTextView) bindings[20]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
        );
        // The views in slots 0 to 9 have their tags cleared once mapBindings has located them,
        // which leaves the tag free for other use.
        this.primaryButton.setTag(null);
        this.coordinator.setTag(null);
        this.layoutBody.setTag(null);
        this.savePlacesList.setTag(null);
        this.stateLayout.setTag(null);
        this.savePlacesSecond.setTag(null);
        this.linearLeft.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerItems.setTag(null);
        this.scrollContainer.setTag(null);
        // setRootTag ties this binding to the root view. invalidateAll comes last so that the
        // first full binding is only scheduled after every view field is assigned.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigning 0x20 rather than OR-ing it drops any single bits already set. No change is lost,
     * because every block in executeBindings tests a mask that includes 0x20.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit set by a setter, a LiveData change or invalidateAll has not yet been
     * taken by executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, mark its bit under the lock, notify
     * with the id that setVariable maps to it, then request a rebind. Bit 0x10 only makes
     * executeBindings re-read the LiveData and redraw the cart badge.
     */
    @Override
    public void setLandingViewModel(@androidx.annotation.Nullable MartLandingViewModel LandingViewModel) {
        this.landingViewModel = LandingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(7602178);
        super.requestRebind();
    }
    /**
     * Bit 0x2 only drives the visibility of the two saved place lists.
     */
    @Override
    public void setLoading(@androidx.annotation.Nullable java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7602181);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only drives the visibility of layoutBody and linearLeft.
     */
    @Override
    public void setRefreshing(@androidx.annotation.Nullable java.lang.Boolean Refreshing) {
        this.refreshing = Refreshing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7602182);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the state layout, the root layout and the choice between recyclerItems and
     * scrollContainer.
     */
    @Override
    public void setLandingState(@androidx.annotation.Nullable ServiceStatus LandingState) {
        this.landingState = LandingState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7602183);
        super.requestRebind();
    }

    /**
     * Only local field 0, the ListOrderMenu LiveData, is observed. Any other id returns false,
     * which reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.MutableLiveData<ListOrderMenu>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, marks bit 0x1 and returns true, so the cart
     * badge is redrawn on the next pass.
     */
    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<ListOrderMenu> LiveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags inside one lock means a setter that runs during this
            // pass marks a fresh bit and gets a later pass of its own, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields into locals gives the whole pass one consistent snapshot, even if a
        // setter replaces a field meanwhile.
        java.lang.Boolean loading = this.loading;
        ServiceStatus landingState = this.landingState;
        java.lang.Boolean refreshing = this.refreshing;
        MartLandingViewModel landingViewModel = this.landingViewModel;
        boolean loadingBoolean = false;
        boolean refreshingBoolean = false;
        boolean landingStateNORMAL = false;
        boolean landingStateNotERROR = false;
        boolean landingStateNotNULL = false;
        boolean landingStateNotERRORLandingStateNotNULLBooleanFalse = false;
        int loadingViewVISIBLEViewGONE = 0;
        int refreshingViewVISIBLEViewGONE = 0;
        int landingStateNORMALViewVISIBLEViewGONE = 0;
        int landingStateNORMALViewGONEViewVISIBLE = 0;
        LiveData landingViewModelListOrderMenuLiveData = null;
        ListOrderMenu landingViewModelListOrderMenuLiveDataValue = null;

        // Mask 0x22 is loading or a full invalidate. safeUnbox turns a null Boolean into false, so
        // a null loading makes both saved place lists GONE.
        if ((dirtyFlags & 0x22L) != 0) {

            // read loading.booleanValue()
            loadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x22L) != 0) {
                if (loadingBoolean) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = (loadingBoolean) ? (View.VISIBLE) : (View.GONE);
        }
        // Mask 0x24 is landingState or a full invalidate. A null state is neither NORMAL nor
        // ERROR, so it counts as not NORMAL and not ERROR here.
        if ((dirtyFlags & 0x24L) != 0) {

            // read landingState == ServiceStatus.NORMAL
            landingStateNORMAL = (landingState) == (ServiceStatus.NORMAL);
            // read landingState != ServiceStatus.ERROR
            landingStateNotERROR = (landingState) != (ServiceStatus.ERROR);
            if ((dirtyFlags & 0x24L) != 0) {
                if (landingStateNORMAL) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // Bit 0x800 is set only when the state is not ERROR. It gates the null check below, so
            // that check runs only on the branch whose result uses it.
            if ((dirtyFlags & 0x24L) != 0) {
                if (landingStateNotERROR) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }

            // read landingState == ServiceStatus.NORMAL ? View.VISIBLE : View.GONE
            landingStateNORMALViewVISIBLEViewGONE = (landingStateNORMAL) ? (View.VISIBLE) : (View.GONE);
            // read landingState == ServiceStatus.NORMAL ? View.GONE : View.VISIBLE
            landingStateNORMALViewGONEViewVISIBLE = (landingStateNORMAL) ? (View.GONE) : (View.VISIBLE);
        }
        // Mask 0x28 is refreshing or a full invalidate. A null refreshing unboxes to false and
        // makes layoutBody and linearLeft GONE.
        if ((dirtyFlags & 0x28L) != 0) {

            // read refreshing.booleanValue()
            refreshingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(refreshing);
            if ((dirtyFlags & 0x28L) != 0) {
                if (refreshingBoolean) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }

            // read refreshing ? View.VISIBLE : View.GONE
            refreshingViewVISIBLEViewGONE = (refreshingBoolean) ? (View.VISIBLE) : (View.GONE);
        }
        // Mask 0x31 covers a LiveData change, a new view model or a full invalidate. With a null
        // view model the LiveData stays null, registering null in slot 0 stops observing any
        // earlier LiveData, and the badge gets a null ListOrderMenu.
        if ((dirtyFlags & 0x31L) != 0) {

            if (landingViewModel != null) {
                // read landingViewModel.getListOrderMenuLiveData()
                landingViewModelListOrderMenuLiveData = landingViewModel.getListOrderMenuLiveData();
            }
            // Registration runs on every such pass, so a new view model's LiveData replaces the
            // one observed before. Later changes to it arrive through onFieldChange.
            updateLiveDataRegistration(0, landingViewModelListOrderMenuLiveData);

            // LiveData.getValue is null until a value has been set, and that null is passed on to
            // setCartBadge.
            if (landingViewModelListOrderMenuLiveData != null) {
                // read landingViewModel.getListOrderMenuLiveData().getValue()
                landingViewModelListOrderMenuLiveDataValue = (ListOrderMenu) landingViewModelListOrderMenuLiveData.getValue();
            }
        }
        // Worked cases for the root layout flag: NORMAL is not ERROR and not null, so the flag is
        // true. Null is not ERROR but fails the null check, so the flag is false. ERROR skips the
        // check, so the flag is false.
        if ((dirtyFlags & 0x800L) != 0) {
            // read landingState != null
            landingStateNotNULL = (landingState) != (null);
        }
        // When the state is ERROR, landingStateNotNULL is never computed and keeps its false
        // default, and the ternary does not use it anyway.
        if ((dirtyFlags & 0x24L) != 0) {
            // read landingState != ServiceStatus.ERROR ? landingState != null : false
            landingStateNotERRORLandingStateNotNULLBooleanFalse = (landingStateNotERROR) ? (landingStateNotNULL) : (false);
        }

        if ((dirtyFlags & 0x31L) != 0) {

            // The badge is redrawn with the current ListOrderMenu, possibly null, whenever the
            // LiveData value or the view model changes. The third argument is fixed at true.
            MartViewBinderKt.setCartBadge(this.primaryButton, landingViewModelListOrderMenuLiveDataValue, true);
        }
        // Only a full invalidate reaches this block, so the coordinator is set interactive on the
        // first pass and again only after a later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

            ViewUtils.setInteractive(this.coordinator, true);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Both views share one value: VISIBLE while refreshing is true and GONE otherwise.
            this.layoutBody.setVisibility(refreshingViewVISIBLEViewGONE);
            this.linearLeft.setVisibility(refreshingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.savePlacesList.setVisibility(loadingViewVISIBLEViewGONE);
            this.savePlacesSecond.setVisibility(loadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The state layout receives the raw ServiceStatus, null included, with both of its
            // other arguments null.
            StateLayoutBinderKt.setState(this.stateLayout, landingState, null, null);
            // setVisibleIf receives the flag traced above, which is true only for a state that is
            // neither ERROR nor null.
            ViewExtKtKt.setVisibleIf(this.rootLayout, landingStateNotERRORLandingStateNotNULLBooleanFalse);
            // recyclerItems and scrollContainer are set as opposites. For NORMAL the list is
            // VISIBLE and the scroll container is GONE; any other state, null included, does the
            // reverse.
            this.recyclerItems.setVisibility(landingStateNORMALViewVISIBLEViewGONE);
            this.scrollContainer.setVisibility(landingStateNORMALViewGONEViewVISIBLE);
        }
    }

    /**
     * Routes generic variable ids to the typed setters and returns false for an id this layout
     * does not declare, so the caller can tell nothing was set. A value of the wrong type for a
     * known id fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602178 == variableId) {
            setLandingViewModel((MartLandingViewModel) variable);
        }
        else if (7602181 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else if (7602182 == variableId) {
            setRefreshing((java.lang.Boolean) variable);
        }
        else if (7602183 == variableId) {
            setLandingState((ServiceStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
