/*
 * Data-binding implementation that shows a title and switches two sections based on a status
 * value. Each setter stores its value, sets a dirty bit under the instance lock and requests a
 * rebind. executeBindings later takes and clears those bits and writes only the views they affect.
 * Bit 1 marks title, bit 2 marks status, and bit 4 is the full refresh set by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import res.ids.StateConstants;
import th.in.robinhood.R;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public class ItemGradientBindingImpl extends BaseDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the header include ID to slot 4 of the five-slot array that mapBindings fills; the
     * constructor reads that slot as the header.
     */
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout detailContainer;

    @NonNull
    private final CustomGradientTextView titleText;

    /**
     * Pending-change bits, read and written only under the instance lock.
     */
    private long mDirtyFlags;

    public ItemGradientBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(StateConstants.STATE_ERROR);
        super.requestRebind();
    }

    @Override
    public void setStatus(Integer status) {
        this.mStatus = status;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(StateConstants.STATE_DONE);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Copies and clears the flags in one locked step. A setter that runs during the bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.mTitle;
        Integer status = this.mStatus;
        int footerVisibility = 0;
        int detailVisibility = 0;
        // Mask 6 means status (2) or full refresh (4); mask 5 below means title (1) or full
        // refresh.
        long statusDirty = dirtyFlags & 6L;

        if (statusDirty != 0L) {
            // safeUnbox turns a null status into 0, which matches neither 1 nor 2 and so hides
            // both sections.
            int stepSize = ViewDataBinding.safeUnbox(status);
            boolean isInitialized = stepSize == 1;
            boolean isActive = stepSize == 2;

            if (statusDirty != 0L) {
                if (isInitialized) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if ((dirtyFlags & 6L) != 0L) {
                if (isActive) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. Example: status 1 shows the footer and hides
            // detailContainer, status 2 does the reverse, and any other value hides both.
            footerVisibility = isInitialized ? 0 : 8;

            detailVisibility = isActive ? 0 : 8;
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.footer.setVisibility(footerVisibility);
            this.detailContainer.setVisibility(detailVisibility);
        }

        if ((dirtyFlags & 5L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which both masks in executeBindings include, so
            // every view is rewritten on the next pass.
            this.mDirtyFlags = 4L;
        }

        requestRebind();
    }

    private ItemGradientBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot 0 is the content row, slot 2 the footer and slot 4 the header include. The header
        // binding is built only when slot 4 holds a view; otherwise null is passed.
        super(bindingComponent, root, 0, bindings[4] != null ? LinearBinding.bind((View) bindings[4]) : null, (LinearLayout) bindings[0], (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        this.content.setTag((Object) null);
        this.footer.setTag((Object) null);
        this.detailContainer = (LinearLayout) bindings[1];
        this.detailContainer.setTag((Object) null);
        this.titleText = (CustomGradientTextView) bindings[3];
        this.titleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 4);
    }

    /**
     * Always returns false, so no variable is accepted here; title and status change only through
     * their setters.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }
}
