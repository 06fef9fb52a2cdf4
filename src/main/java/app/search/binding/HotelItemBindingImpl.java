/*
 * Binds one hotel row. mapBindings fills a 17-slot array with the layout's views, the array is
 * handed to HotelItemBinding, and later passes write the item's name and address texts. The shared
 * state is the mDirtyFlags bit mask, guarded by this object's lock: setContent ORs in bit 1,
 * invalidateAll sets the mask to 4, and executeBindings takes and clears the mask. It then updates
 * the two text views only when bit 1 or bit 4 was set. New data shows only after setContent or
 * invalidateAll and then a rebind.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;

import th.in.robinhood.search.R;
import app.search.HotelAddress;
import app.search.SearchHotelItemDisplay;
import textview.TextViewExtensionsKt;

public class HotelItemBindingImpl extends HotelItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots 0 to 2 (the root,
     * distance text and name text) are absent because they are located by their binding tags
     * instead of by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cvAddAccount, 3);

        sViewsWithIds.put(R.id.ivHotelCardView, 4);

        sViewsWithIds.put(R.id.ivHotel, 5);

        sViewsWithIds.put(R.id.csLayoutRibbonOverlayRight, 6);

        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine1, 7);

        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine2, 8);

        sViewsWithIds.put(R.id.csLayoutRibbonOverlayLeft, 9);

        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine1, 10);

        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine2, 11);

        sViewsWithIds.put(R.id.ivCloseShop, 12);

        sViewsWithIds.put(R.id.csLayoutContent, 13);

        sViewsWithIds.put(R.id.chipView, 14);

        sViewsWithIds.put(R.id.chipViewSecond, 15);

        sViewsWithIds.put(R.id.rtbHotel, 16);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 4 before any
     * binding pass.
     */
    private long mDirtyFlags = -1L;

    public HotelItemBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
        // The 17 slots are: index 0, the root; 1 and 2, the distance and name texts; and 3 to 16,
        // the ids listed in sViewsWithIds.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private HotelItemBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes tvHotelName and slot 1 becomes tvHotelDistance. The arguments follow the
        // superclass's parameter order, not slot order.
        super(_bindingComponent, root, 0, (Chip)bindings[14], (Chip)bindings[15], (ConstraintLayout)bindings[0], (ConstraintLayout)bindings[13], (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[6], (CardView)bindings[3], (ImageView)bindings[12], (ImageView)bindings[5], (CardView)bindings[4], (RecyclerView)bindings[16], (TextView)bindings[2], (TextView)bindings[1], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[7], (TextView)bindings[8]);

        // Clears the tags mapBindings used to locate these three views, now that fields hold them.
        this.csLayoutRoot.setTag(null);

        this.tvHotelName.setTag(null);

        this.tvHotelDistance.setTag(null);

        setRootTag(root);

        // Ensures the first pass fills the texts even if setContent is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the mask instead of ORing into it. Any pending bit 1 is dropped, but 4
            // alone still passes the 5L test in executeBindings.
            mDirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContent(SearchHotelItemDisplay content) {
        this.content = content;

        synchronized(this) {
            // Starting from a clean mask of 0 this gives 1. Since 1 & 5 is non-zero, the next pass
            // rewrites both texts.
            mDirtyFlags |= 1L;
        }

        // BR id of the bound variable
        notifyPropertyChanged(7864321);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;

        synchronized(this) {
            // Copying and zeroing the mask under the lock means a setContent that races with this
            // pass sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        SearchHotelItemDisplay content = this.content;
        String contentAddressLocationName = null;
        String contentHotelName = null;
        String contentAddressCityName = null;
        HotelAddress contentAddress = null;

        if((dirtyFlags & 5L) != 0L) {
            // A null item, or an item with a null address, leaves the matching strings null, and
            // those nulls are still written to the views.
            if(content != null) {
                contentAddress = content.getAddress();

                contentHotelName = content.getHotelName();
            }

            if(contentAddress != null) {
                contentAddressCityName = contentAddress.getCityName();

                contentAddressLocationName = contentAddress.getLocationName();
            }
        }

        if((dirtyFlags & 5L) != 0L) {
            // Receives the location name first and the city name second.
            TextViewExtensionsKt.setTextOrHideEmpty(this.tvHotelDistance, contentAddressLocationName, contentAddressCityName);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHotelName, contentHotelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the id that setContent notifies with is accepted. Any other id returns false so the
        // caller knows it was not handled.
        if (7864321 == variableId) {
            setContent((SearchHotelItemDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
