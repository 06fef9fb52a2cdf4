/*
 * Binds a shop card to a MartLandingListObjectDisplay. setShop stores it and sets bit 0, and
 * executeBindings writes three text views from it while leaving the ribbons, cards and image
 * unbound. mDirtyFlags, guarded by this object's lock, also carries bit 1 for a full rebind, and
 * the framework runs executeBindings after requestRebind.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mart.MartLandingListObjectDisplay;
import th.in.robinhood.mart.R;

public class ShopCardBindingImpl extends ShopCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags;

    /**
     * Slot 0, the tagged root, kept apart from the inherited views.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 15 hold views with IDs but no expressions; slots 1 to 3 are the tagged text
        // views that executeBindings writes.
        sViewsWithIds.put(R.id.cvLargeCarousel, 4);
        sViewsWithIds.put(R.id.cvShop, 5);
        sViewsWithIds.put(R.id.ivShop, 6);
        sViewsWithIds.put(R.id.csLayoutRibbonOverlayRight, 7);
        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine1, 8);
        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine2, 9);
        sViewsWithIds.put(R.id.csLayoutRibbonOverlayLeft, 10);
        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine1, 11);
        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine2, 12);
        sViewsWithIds.put(R.id.csLayoutRibbonOverlayBottomRight, 13);
        sViewsWithIds.put(R.id.tvCloseShop, 14);
        sViewsWithIds.put(R.id.tvRatingScore, 15);
    }

    public ShopCardBindingImpl(DataBindingComponent bindingComponent, @NonNull View element) {
        this(bindingComponent, element, ViewDataBinding.mapBindings(bindingComponent, element, 16, sIncludes, sViewsWithIds));
    }

    private ShopCardBindingImpl(DataBindingComponent bindingComponent, View overlayLayout, Object[] bindings) {
        // The casts follow ShopCardBinding's parameter order, so each field gets the view listed
        // for its slot. cardLarge takes slot 13 (ID csLayoutRibbonOverlayBottomRight), cardShop
        // takes slot 4 (cvLargeCarousel) and cardRibbon takes slot 5 (cvShop).
        super(bindingComponent, overlayLayout, 0, (CardView) bindings[13], (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[7], (CardView) bindings[4],
                (CardView) bindings[5], (ImageView) bindings[6], (TextView) bindings[14], (TextView) bindings[3], (TextView) bindings[15],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[1],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ribbonRightLine2.setTag(null);
        this.distanceText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(overlayLayout);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setShop(MartLandingListObjectDisplay shop) {
        this.shop = shop;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Uses the same property id that setVariable matches.
        notifyPropertyChanged(7602180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String shop;
        String description;
        String name;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Local names differ from what they hold: description takes getImage(), name takes
        // getDescription() and shop takes getName().
        description = null;
        MartLandingListObjectDisplay shop2 = this.shop;
        long dirtyFlagsOr3 = 3 & dirtyFlags;
        if (dirtyFlagsOr3 != 0) {
            if (shop2 != null) {
                description = shop2.getImage();
                name = shop2.getDescription();
                shop = shop2.getName();
            } else {
                shop = null;
                name = null;
            }
            TextView textView = this.ribbonRightLine2;
            // The format runs whenever bit 0 or bit 1 is set, even for a null shop, so on such a
            // pass ribbonRightLine2 always receives the formatted km resource string and never
            // null.
            description = String.format(textView.getResources().getString(R.string.mart_displacement_unit_km), description);
        } else {
            shop = null;
            name = null;
        }
        if (dirtyFlagsOr3 != 0) {
            // distanceText shows the shop's name and nameText shows its description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ribbonRightLine2, description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, shop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this id is handled; any other returns false and leaves shop as it is.
        if (7602180 == variableId) {
            setShop((MartLandingListObjectDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
