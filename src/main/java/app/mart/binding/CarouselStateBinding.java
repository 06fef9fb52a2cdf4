/*
 * Binds a carousel section to two variables, a LoadState in listener and a CarouselType in
 * viewState. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then consumes the bits: the load state decides the error layout, recycler view
 * and shimmer, and the carousel type decides between the large and medium scroll rows.
 * invalidateAll sets a third bit that both halves of executeBindings accept, so a full rebind
 * refreshes every view.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.home.model.CarouselType;
import app.home.model.LoadState;
import th.in.robinhood.mart.R;
import app.util3.ViewExtKtKt;

public class CarouselStateBinding extends ProductListBinding {

    /**
     * No included layouts are registered here; the constructor binds the shimmer rows in slots 8
     * to 13 with their own bind methods instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to bindings-array slots: tvDescError goes to 14 and btnRetry to 15, which the
     * constructor casts to TextView and Button.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDescError, 14);
        sViewsWithIds.put(R.id.btnRetry, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    private final th.co.selrira.robinlibrary.view.LockableHorizontalScrollView scrollLargeCarousel;
    @NonNull
    private final android.widget.LinearLayout layoutLargeContainer;
    /**
     * Null when slot 8 holds no view; the other shimmer bindings follow the same rule for their
     * slots 9 to 13.
     */
    @Nullable
    private final ItemShimmerBinding firstButton;
    @Nullable
    private final ItemShimmerBinding secondButton;
    @Nullable
    private final ItemShimmerBinding thirdButton;
    @NonNull
    private final th.co.selrira.robinlibrary.view.LockableHorizontalScrollView scrollMediumCarousel;
    @NonNull
    private final android.widget.LinearLayout layoutMediumContainer;
    @Nullable
    private final ShimmerBinding firstIcon;
    @Nullable
    private final ShimmerBinding secondIcon;
    @Nullable
    private final ShimmerBinding thirdIcon;

    public CarouselStateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 16-slot array that the private constructor unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private CarouselStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        // Each tagged view has its tag cleared once its reference is held.
        this.rootLayout.setTag(null);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.scrollLargeCarousel = (th.co.selrira.robinlibrary.view.LockableHorizontalScrollView) bindings[3];
        this.scrollLargeCarousel.setTag(null);
        this.layoutLargeContainer = (android.widget.LinearLayout) bindings[4];
        this.layoutLargeContainer.setTag(null);
        this.firstButton = (bindings[8] != null) ? ItemShimmerBinding.bind((android.view.View) bindings[8]) : null;
        this.secondButton = (bindings[9] != null) ? ItemShimmerBinding.bind((android.view.View) bindings[9]) : null;
        this.thirdButton = (bindings[10] != null) ? ItemShimmerBinding.bind((android.view.View) bindings[10]) : null;
        this.scrollMediumCarousel = (th.co.selrira.robinlibrary.view.LockableHorizontalScrollView) bindings[5];
        this.scrollMediumCarousel.setTag(null);
        this.layoutMediumContainer = (android.widget.LinearLayout) bindings[6];
        this.layoutMediumContainer.setTag(null);
        this.firstIcon = (bindings[11] != null) ? ShimmerBinding.bind((android.view.View) bindings[11]) : null;
        this.secondIcon = (bindings[12] != null) ? ShimmerBinding.bind((android.view.View) bindings[12]) : null;
        this.thirdIcon = (bindings[13] != null) ? ShimmerBinding.bind((android.view.View) bindings[13]) : null;
        this.recyclerView.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending setter bits are replaced by 0x4, which both the
        // 0x5 and 0x6 masks in executeBindings include.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // No local fields are observed, so a field change never marks anything dirty and false is
        // always returned.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Marks bit 0x2 and notifies with the id that setVariable routes here; the views change only
     * when executeBindings later runs.
     */
    @Override
    public void setListener(@Nullable LoadState Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7602179);
        super.requestRebind();
    }
    /**
     * Same pattern as setListener, with bit 0x1.
     */
    @Override
    public void setViewState(@Nullable CarouselType ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7602186);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter called during this pass sets
        // fresh bits for the next one instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarouselType viewState = this.viewState;
        LoadState listener = this.listener;
        boolean viewStateLARGERECTANGLECAROUSEL = false;
        int listenerSUCCESS2 = 0;
        boolean viewStateMEDIUMRECTANGLECAROUSEL = false;
        int listenerERROR0 = 0;
        int layoutErrorVISIBLELayoutErrorGONE = 0;
        int recyclerViewVISIBLERecyclerViewGONE = 0;
        int listenerLOADING = 0;
        int shimmerLayoutVISIBLEShimmerLayoutGONE = 0;

        // Mask 0x5 is the viewState bit or the full-rebind bit; a null viewState matches neither
        // type, so both flags stay false.
        if ((dirtyFlags & 0x5L) != 0) {



                // read viewState == CarouselType.MEDIUM_RECTANGLE_CAROUSEL
                viewStateMEDIUMRECTANGLECAROUSEL = (viewState) == (CarouselType.MEDIUM_RECTANGLE_CAROUSEL);
                // read viewState == CarouselType.LARGE_RECTANGLE_CAROUSEL
                viewStateLARGERECTANGLECAROUSEL = (viewState) == (CarouselType.LARGE_RECTANGLE_CAROUSEL);
        }
        // Mask 0x6 is the listener bit or the full-rebind bit. At most one of the three views ends
        // up VISIBLE: LOADING shows the shimmer and hides rootLayout and recyclerView, and a null
        // listener leaves all three GONE.
        if ((dirtyFlags & 0x6L) != 0) {



                // read listener == LoadState.ERROR
                listenerERROR0 = (listener) == (LoadState.ERROR) ? 1 : 0;
                // read listener == LoadState.LOADING
                listenerLOADING = (listener) == (LoadState.LOADING) ? 1 : 0;
                // read listener == LoadState.SUCCESS
                listenerSUCCESS2 = (listener) == (LoadState.SUCCESS) ? 1 : 0;
            if((dirtyFlags & 0x6L) != 0) {
                if(listenerERROR0 != 0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(listenerLOADING != 0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(listenerSUCCESS2 != 0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read listener == LoadState.ERROR ? View.VISIBLE : View.GONE
                layoutErrorVISIBLELayoutErrorGONE = ((listenerERROR0 != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read listener == LoadState.LOADING ? View.VISIBLE : View.GONE
                shimmerLayoutVISIBLEShimmerLayoutGONE = ((listenerLOADING != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read listener == LoadState.SUCCESS ? View.VISIBLE : View.GONE
                recyclerViewVISIBLERecyclerViewGONE = ((listenerSUCCESS2 != 0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // rootLayout carries the error visibility and is shown only for LoadState.ERROR.
            this.rootLayout.setVisibility(layoutErrorVISIBLELayoutErrorGONE);
            this.recyclerView.setVisibility(recyclerViewVISIBLERecyclerViewGONE);
            this.shimmerLayout.setVisibility(shimmerLayoutVISIBLEShimmerLayoutGONE);
        }
        // Example: setViewState(LARGE_RECTANGLE_CAROUSEL) alone leaves flags at 0x1, so only this
        // block runs, passing true for the large row and false for the medium one while the
        // load-state views keep their visibility.
        if ((dirtyFlags & 0x5L) != 0) {

            ViewExtKtKt.setVisibleIf(this.scrollLargeCarousel, viewStateLARGERECTANGLECAROUSEL);
            ViewExtKtKt.setVisibleIf(this.scrollMediumCarousel, viewStateMEDIUMRECTANGLECAROUSEL);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4. Each
     * method that touches it holds this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * A matching id calls the typed setter, where a value of the wrong type throws
     * ClassCastException, and returns true; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602179 == variableId) {
            setListener((LoadState) variable);
        }
        else if (7602186 == variableId) {
            setViewState((CarouselType) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
