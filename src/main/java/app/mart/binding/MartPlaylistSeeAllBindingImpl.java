/*
 * Turns the title, subtitle and status set on the screen into view state. Each setter stores its
 * value, sets one dirty bit and requests a rebind; executeBindings later reads the bits to decide
 * which views to touch. The bits are 0x1 for status, 0x2 for title, 0x4 for subtitle and 0x8 for
 * invalidateAll, so the mask 0xf means any change and 0x9 means a status change or a full refresh.
 * The state layout is refreshed on any change, while root, list and scroll-view visibility are
 * recomputed only for 0x9.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.Nullable;

import app.binding.adapter.StateLayoutBinderKt;
import app.util3.ViewExtKtKt;
import app.home.model.ServiceStatus;
import app.binding.ToolbarWithHeadingBinding;
import th.in.robinhood.mart.R;

public class MartPlaylistSeeAllBindingImpl extends MartPlaylistSeeAllBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the refresh layout gets an id entry; the other slots that mapBindings fills are
        // found by their binding tags in the layout.
        sViewsWithIds.put(R.id.swipeRefresh, 5);
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final ToolbarWithHeadingBinding includedBinding;
    private long mDirtyFlags = -1;

    public MartPlaylistSeeAllBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MartPlaylistSeeAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (th.co.selrira.view.custom.CustomStateLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[1]
                , (th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout) bindings[5]
        );
        this.stateLayout.setTag(null);
        Object includedView = bindings[4];
        // Slot 4 holds the included toolbar view; when the layout has none, the field stays null
        // and bind is not called.
        this.includedBinding = (includedView != null) ? ToolbarWithHeadingBinding.bind((View) includedView) : null;
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.nestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 lies inside both masks that executeBindings tests, so a full refresh recomputes
            // the state layout and all three visibilities.
            mDirtyFlags = 0x8L;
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
    public void setTitle(@Nullable java.lang.String Title) {
        this.playlistTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id that setVariable matches for the title.
        notifyPropertyChanged(7602176);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String Subtitle) {
        this.playlistSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7602177);
        super.requestRebind();
    }
    @Override
    public void setStatus(@Nullable ServiceStatus Status) {
        this.loadStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7602183);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot, then clear, under the lock: a setter that runs during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceStatus status = this.loadStatus;
        java.lang.String title = this.playlistTitle;
        java.lang.String subtitle = this.playlistSubtitle;
        boolean statusNotNULL = false;
        boolean statusNORMAL = false;
        boolean statusNotERROR = false;
        boolean statusNotNULLStatusNotERRORBooleanFalse = false;
        int recyclerViewStatusNORMALViewVISIBLEViewGONE = 0;
        int nestedScrollViewStatusNORMALViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // Runs for a status change (0x1) or a full refresh (0x8); a title-only or
            // subtitle-only change skips this block and leaves the visibilities as they were.
            if ((dirtyFlags & 0x9L) != 0) {

                // read status != null
                statusNotNULL = (status) != (null);
                // read status == ServiceStatus.NORMAL
                statusNORMAL = (status) == (ServiceStatus.NORMAL);
                if ((dirtyFlags & 0x9L) != 0) {
                    if (statusNotNULL) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (statusNORMAL) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
                }

                // read status == ServiceStatus.NORMAL ? View.VISIBLE : View.GONE
                recyclerViewStatusNORMALViewVISIBLEViewGONE = (statusNORMAL) ? (View.VISIBLE) : (View.GONE);
                // read status == ServiceStatus.NORMAL ? View.GONE : View.VISIBLE
                nestedScrollViewStatusNORMALViewGONEViewVISIBLE = (statusNORMAL) ? (View.GONE) : (View.VISIBLE);
            }
        }
        // 0x200 was set above only when status is non-null, so this comparison runs only for a
        // real status.
        if ((dirtyFlags & 0x200L) != 0) {
            // read status != ServiceStatus.ERROR
            statusNotERROR = (status) != (ServiceStatus.ERROR);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // read status != null ? status != ServiceStatus.ERROR : false
            statusNotNULLStatusNotERRORBooleanFalse = (statusNotNULL) ? (statusNotERROR) : (false);
        }

        if ((dirtyFlags & 0xfL) != 0) {

            // Called with all three stored values even when only one changed; a subtitle-only
            // update (0x4) still passes the current status and title.
            StateLayoutBinderKt.setState(this.stateLayout, status, title, subtitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            ViewExtKtKt.setVisibleIf(this.rootLayout, statusNotNULLStatusNotERRORBooleanFalse);
            this.recyclerView.setVisibility(recyclerViewStatusNORMALViewVISIBLEViewGONE);
            this.nestedScrollView.setVisibility(nestedScrollViewStatusNORMALViewGONEViewVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one that its setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (7602176 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (7602177 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (7602183 == variableId) {
            setStatus((ServiceStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
