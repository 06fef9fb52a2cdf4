/*
 * Fills the virtual-account detail screen from a VirtualAccountViewModel. One LiveData of
 * TransactionDetailDisplay supplies texts and icons, one Boolean sets the card and error
 * visibility, and another Boolean swaps the loading and content views. Observers, setViewModel and
 * invalidateAll record what changed as bits in mDirtyFlags and request a rebind. executeBindings
 * then reads the ViewModel chain once and updates only the groups whose bits are set. Bit map: 0x1
 * details, 0x2 content visible, 0x4 loading, 0x8 includeToolbar, 0x10 includeError, 0x20 view
 * model, 0x40 invalidate all.
 */
package app.virtualaccount.ui2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.transaction.TransactionDisplay;
import app.transaction.detail.OrderDisplay;
import app.transaction.detail.PaymentDisplay;
import app.transaction.detail.ShopDisplay;
import app.transaction.detail.TransactionDetailDisplay;
import app.virtualaccount.ui.VirtualAccountViewsKt;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.virtualaccount.R;
import virtualaccount2.VirtualAccountViewModel;

public class VirtualAccountDetailBindingImpl extends VirtualAccountDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * All bits set at first. The constructor's invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;

    public VirtualAccountDetailBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings collects 24 entries: 0 is the root, 1 to 11 are tagged views, 12 and 13 are
        // included layouts, and 14 to 23 are views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24,
                sIncludes, sViewsWithIds));
    }

    /**
     * The tagged view at index 2 has no field in the parent class. It is kept here because
     * executeBindings changes its visibility.
     */
    @NonNull
    private final ConstraintLayout cardLayout;

    private VirtualAccountDetailBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 5 observable slots match cases 0 to 4 in onFieldChange: three LiveData and two
        // contained bindings.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[22]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[20]
                , (ImageView) bindings[3]
                , (ListHeaderBinding) bindings[13]
                , (NestedScrollView) bindings[14]
                , (TextView) bindings[7]
                , (TextView) bindings[17]
                , (TextView) bindings[23]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ToolbarBinding) bindings[12]
                , (RobinPullToRefreshLayout) bindings[1]
                , (View) bindings[15]
                );
        // Clears the tags that mapBindings used to find these views and registers both included
        // layouts as child bindings.
        this.backgroundImage.setTag(null);
        setContainedBinding(includeToolbar);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (ConstraintLayout) bindings[2];
        this.cardLayout.setTag(null);
        this.tvShopName.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvAccountNumber.setTag(null);
        this.tvPaymentType.setTag(null);
        this.tvStatusValue.setTag(null);
        this.tvTransDate.setTag(null);
        this.tvTotalAmount.setTag(null);
        this.tvAmountLabel.setTag(null);
        setContainedBinding(includeError);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 2 are LiveData registered in executeBindings, and 3 and 4 are the contained
        // bindings. Each handler sets its bit only for fieldId 0 and returns true to ask for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelData((LiveData<TransactionDetailDisplay>) object, fieldId);
            case 1 :
                return onChangeDataVisibility((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeDataLoading((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeToolbarBinding((ListHeaderBinding) object, fieldId);
            case 4 :
                return onChangeTransactionToolbarBinding((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarBinding(ListHeaderBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            // Locked so this write cannot interleave with executeBindings reading and zeroing the
            // flags under the same lock.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTransactionToolbarBinding(ToolbarBinding TransactionToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataVisibility(LiveData<Boolean> Visibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDataLoading(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(LiveData<TransactionDetailDisplay> Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both included bindings share this lifecycle owner, so their LiveData observers start and
        // stop with this binding's.
        super.setLifecycleOwner(lifecycleOwner);
        includeError.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(VirtualAccountViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 falls in the 0x61, 0x62 and 0x64 masks, so a new view model refreshes text,
            // content visibility and loading visibility together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(7471104);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and zeroes the flags in one locked step. Bits set during the update
            // then survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults are null text and VISIBLE. Only the branches whose bits are set overwrite them,
        // and a missing view model or LiveData leaves these defaults in place.
        String viewModelDataBodyTransactionDisplayService = null;
        String viewModelDataOrderDisplayOrderId = null;
        String viewModelDataShopDisplayName = null;
        int contentVisibility = View.VISIBLE;
        String viewModelDataBodyTransactionDisplayTransDate = null;
        String viewModelDataBodyTransactionDisplayTransStatus = null;
        int hiddenWhileLoadingVisibility = View.VISIBLE;
        int shownWhileLoadingVisibility = View.VISIBLE;
        PaymentDisplay viewModelDataPaymentDisplay = null;
        TransactionDisplay viewModelDataBodyTransactionDisplay = null;
        String viewModelDataBodyTransactionDisplayTransType = null;
        VirtualAccountViewModel ViewModel = this.viewModel;

        // 0x67 is the union of the three group masks below. Contained-binding bits 0x8 and 0x10
        // alone skip all of this work.
        if ((dirtyFlags & 0x67L) != 0) {
            if ((dirtyFlags & 0x61L) != 0) {
                LiveData<TransactionDetailDisplay> viewModelDetails = null;
                if (ViewModel != null) {
                    viewModelDetails = ViewModel.getDetails();
                }
                // Slot 0 follows whatever details LiveData the current view model returns, or null
                // when there is none.
                updateLiveDataRegistration(0, viewModelDetails);

                TransactionDetailDisplay viewModelData = null;
                if (viewModelDetails != null) {
                    viewModelData = viewModelDetails.getValue();
                }

                ShopDisplay viewModelDataShopDisplay = null;
                OrderDisplay viewModelDataOrderDisplay = null;
                // Each level is read only if the level above is non-null. For example, data whose
                // shop display is null leaves the shop name null while the other fields are still
                // filled.
                if (viewModelData != null) {
                    viewModelDataPaymentDisplay = viewModelData.getPaymentDisplay();
                    viewModelDataShopDisplay = viewModelData.getShopDisplay();
                    viewModelDataBodyTransactionDisplay = viewModelData.getTransactionDisplay();
                    viewModelDataOrderDisplay = viewModelData.getOrderDisplay();
                }

                if (viewModelDataShopDisplay != null) {
                    viewModelDataShopDisplayName = viewModelDataShopDisplay.getName();
                }
                if (viewModelDataBodyTransactionDisplay != null) {
                    viewModelDataBodyTransactionDisplayTransType = viewModelDataBodyTransactionDisplay.getTransType();
                    viewModelDataBodyTransactionDisplayTransDate = viewModelDataBodyTransactionDisplay.getTransDate();
                    viewModelDataBodyTransactionDisplayTransStatus = viewModelDataBodyTransactionDisplay.getTransStatus();
                    viewModelDataBodyTransactionDisplayService = viewModelDataBodyTransactionDisplay.getService();
                }
                if (viewModelDataOrderDisplay != null) {
                    viewModelDataOrderDisplayOrderId = viewModelDataOrderDisplay.getOrderId();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                LiveData<Boolean> viewModelContentVisible = null;
                if (ViewModel != null) {
                    viewModelContentVisible = ViewModel.getContentVisible();
                }
                updateLiveDataRegistration(1, viewModelContentVisible);

                // A null LiveData or null value unboxes to false. True gives VISIBLE, false gives
                // GONE.
                boolean contentVisible = safeUnbox(viewModelContentVisible != null ? viewModelContentVisible.getValue() : null);
                if (contentVisible) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                contentVisibility = contentVisible ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                LiveData<Boolean> viewModelLoading = null;
                if (ViewModel != null) {
                    viewModelLoading = ViewModel.getLoading();
                }
                updateLiveDataRegistration(2, viewModelLoading);

                // The two visibilities are always opposite. Loading true shows includeToolbar and
                // hides swipeRefreshLayout, while false or null does the reverse.
                boolean loading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
                if (loading) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }

                hiddenWhileLoadingVisibility = loading ? View.GONE : View.VISIBLE;
                shownWhileLoadingVisibility = loading ? View.VISIBLE : View.GONE;
            }
        }

        // Runs on bit 0x1, 0x20 or 0x40. Plain texts go through TextViewBindingAdapter.setText,
        // and the other views go to VirtualAccountViewsKt helpers, which receive null whenever a
        // display object was missing.
        if ((dirtyFlags & 0x61L) != 0) {
            VirtualAccountViewsKt.setTransactionIcon(this.backgroundImage, viewModelDataBodyTransactionDisplayService, viewModelDataBodyTransactionDisplayTransType);
            TextViewBindingAdapter.setText(this.tvShopName, viewModelDataOrderDisplayOrderId);
            VirtualAccountViewsKt.setVirtualAccountLabel(this.tvAccountName, viewModelDataPaymentDisplay);
            VirtualAccountViewsKt.setPaymentMethodIcon(this.tvAccountNumber, viewModelDataPaymentDisplay);
            TextViewBindingAdapter.setText(this.tvPaymentType, viewModelDataShopDisplayName);
            VirtualAccountViewsKt.setPaymentResultText(this.tvStatusValue, viewModelDataBodyTransactionDisplayTransStatus);
            TextViewBindingAdapter.setText(this.tvTransDate, viewModelDataBodyTransactionDisplayTransDate);
            VirtualAccountViewsKt.setTransactionTypeText(this.tvTotalAmount, viewModelDataBodyTransactionDisplayTransType);
            VirtualAccountViewsKt.setTransactionAmount(this.tvAmountLabel, viewModelDataBodyTransactionDisplay);
        }
        // The loading pair is applied together so the two views never show the same state.
        if ((dirtyFlags & 0x64L) != 0) {
            this.includeToolbar.getRoot().setVisibility(shownWhileLoadingVisibility);
            this.swipeRefreshLayout.setVisibility(hiddenWhileLoadingVisibility);
        }
        // The card and the includeError root share one visibility taken from the content-visible
        // LiveData.
        if ((dirtyFlags & 0x62L) != 0) {
            this.cardLayout.setVisibility(contentVisibility);
            this.includeError.getRoot().setVisibility(contentVisibility);
        }
        // Flushes both children's pending bindings after this binding's own views are set.
        executeBindingsOn(includeError);
        executeBindingsOn(includeToolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's flags or either child's are non-zero, checking this
        // binding first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every group mask (0x61, 0x62, 0x64), so one bit refreshes all views.
                // Both children are invalidated before the single rebind request.
                mDirtyFlags = 0x40L;
        }
        includeError.invalidateAll();
        includeToolbar.invalidateAll();
        requestRebind();
    }

    static {
        // The root slot contains custom_va_toolbar at binding index 12 and layout_va_error at
        // index 13. The id map places the scroll view, divider, row layouts and title texts at
        // indexes 14 to 23, which the constructor casts.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, new String[] {"custom_va_toolbar", "layout_va_error"}, new int[] {12, 13}, new int[] {R.layout.custom_va_toolbar, R.layout.layout_va_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvVaDetail, 14);
        sViewsWithIds.put(R.id.viewSeparator, 15);
        sViewsWithIds.put(R.id.csLayoutOrderNumber, 16);
        sViewsWithIds.put(R.id.tvOrderNumberTitle, 17);
        sViewsWithIds.put(R.id.csLayoutShopName, 18);
        sViewsWithIds.put(R.id.tvShopNameTitle, 19);
        sViewsWithIds.put(R.id.csLayoutStatus, 20);
        sViewsWithIds.put(R.id.tvStatusTitle, 21);
        sViewsWithIds.put(R.id.csLayoutPaymentType, 22);
        sViewsWithIds.put(R.id.tvPaymentTypeTitle, 23);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id that setViewModel reports is accepted, and the value is cast to
        // VirtualAccountViewModel. Any other id leaves state untouched and returns false.
        if (7471104 == variableId) {
            setViewModel((VirtualAccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
