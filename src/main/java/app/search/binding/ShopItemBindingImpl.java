/*
 * Binds one shop row. mapBindings fills a 15-slot array, the array is passed to ShopItemBinding,
 * and later passes fill the name, distance and rating texts from the item. The mDirtyFlags mask is
 * guarded by this object's lock: setShop ORs in bit 1, invalidateAll sets it to 2, and
 * executeBindings takes and clears it. Views are updated only if bit 1 or bit 2 was set. The
 * rating view is shown or hidden from the item's rating flag in the same pass.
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

import th.in.robinhood.search.R;
import app.search.SearchMartItemDisplay;

public class ShopItemBindingImpl extends ShopItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the ids for slots 4 to 14. Slot 0 (root) and slots 1 to 3 (name, distance, rating) are
     * found through binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cvShop, 4);

        sViewsWithIds.put(R.id.ivShop, 5);

        sViewsWithIds.put(R.id.csLayoutRibbonOverlayRight, 6);

        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine1, 7);

        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine2, 8);

        sViewsWithIds.put(R.id.csLayoutRibbonOverlayLeft, 9);

        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine1, 10);

        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine2, 11);

        sViewsWithIds.put(R.id.csLayoutContent, 12);

        sViewsWithIds.put(R.id.tvShopStatus, 13);

        sViewsWithIds.put(R.id.tvCloseShop, 14);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 2.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout csLayoutRoot;

    public ShopItemBindingImpl(DataBindingComponent _bindingComponent, @NonNull View root) {
        // The 15 slots are: 0, the root; 1 to 3, the name, distance and rating texts; and 4 to 14,
        // the ids in sViewsWithIds.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ShopItemBindingImpl(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order. For example, slot 14 becomes
        // tvCloseShop, slot 1 tvShopName and slot 13 tvShopStatus.
        super(_bindingComponent, root, 0, (ConstraintLayout)bindings[12], (ConstraintLayout)bindings[9], (ConstraintLayout)bindings[6], (CardView)bindings[4], (ImageView)bindings[5], (TextView)bindings[14], (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[10], (TextView)bindings[11], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[1], (TextView)bindings[13]);

        this.csLayoutRoot = (ConstraintLayout)bindings[0];

        // Clears the tags mapBindings used to locate these four views, now that fields hold them.
        this.csLayoutRoot.setTag(null);

        this.tvDistance.setTag(null);

        this.tvRatingScore.setTag(null);

        this.tvShopName.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 alone passes the 3L test in executeBindings, so a full rebind rewrites every bound
            // view even when the item is unchanged.
            mDirtyFlags = 2L;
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
    public void setShop(SearchMartItemDisplay shop) {
        this.shop = shop;

        synchronized(this) {
            // From a clean mask of 0 this gives 1. Since 1 & 3 is non-zero, the next pass rebinds.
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
            // Copying and zeroing under the lock means a setShop that races with this pass sets a
            // bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0L;
        }

        SearchMartItemDisplay shop = this.shop;

        double shopRatingScore = 0.0D;
        String shopShopName = null;
        int tvRatingScoreAndroidViewVisibilityShowRatingFlagViewVISIBLEViewGONE = 0;
        String shopDistance = null;
        boolean shopShowRatingFlag = false;

        if((dirtyFlags & 3L) != 0L) {
            // A null shop keeps the defaults: a 0.0 score, null name and distance, and a false
            // flag, which hides the rating.
            if(shop != null) {
                shopRatingScore = shop.getRatingScore();

                shopShopName = shop.getShopName();

                shopDistance = shop.getDistance();

                shopShowRatingFlag = shop.getShowRatingFlag();
            }

            if((dirtyFlags & 3L) != 0L) {
                dirtyFlags |= shopShowRatingFlag?8L:4L;
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, a false flag gives 8, so the
            // rating view is removed from the layout.
            tvRatingScoreAndroidViewVisibilityShowRatingFlagViewVISIBLEViewGONE = shopShowRatingFlag?0:8;
        }

        String formattedShopDistance = null;
        String shopRatingScoreToString = null;

        if((dirtyFlags & 3L) != 0L) {
            // The unit format comes from the view's resources so it follows the current
            // configuration; the distance string is substituted into it.
            String tvDistanceResourcesGetStringSearchShopDisplacementUnitKm = this.tvDistance.getResources().getString(R.string.search_mart_displacement_unit_km);

            formattedShopDistance = String.format(tvDistanceResourcesGetStringSearchShopDisplacementUnitKm, shopDistance);

            // With no shop bound, this formats the default 0.0.
            shopRatingScoreToString = this.tvRatingScore.getResources().getString(R.string.search_mart_rating_format, shopRatingScore);
        }

        if((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDistance, formattedShopDistance);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRatingScore, shopRatingScoreToString);

            // The rating text is written even when the view is hidden.
            this.tvRatingScore.setVisibility(tvRatingScoreAndroidViewVisibilityShowRatingFlagViewVISIBLEViewGONE);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, shopShopName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only the id that setShop notifies with. Any other id returns false, so the
        // caller knows it was not handled.
        if (7864321 == variableId) {
            setShop((SearchMartItemDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
