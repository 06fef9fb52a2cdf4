/*
 * Fills a shop card's name, distance and rating texts from one PlayListSeeAllMartListDisplay
 * variable, shopItem. setShopItem stores the item, sets a dirty bit and requests a rebind.
 * executeBindings then reads the item, formats distance and rating through string resources, and
 * shows the rating only when the item's flag is on. A null item leaves the name null and the
 * rating hidden.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.mart.PlayListSeeAllMartListDisplay;
import androidx.databinding.adapters.TextViewBindingAdapter;
import th.in.robinhood.mart.R;

public class ShopCardBinding2 extends ShopItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids for slots 4 to 14, none of which this class updates; slots 0 to 3 are the tagged root,
     * name, rating and distance views, whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvShop, 4);
        sViewsWithIds.put(R.id.ivShop, 5);
        sViewsWithIds.put(R.id.csLayoutRibbonOverlayBottomRight, 6);
        sViewsWithIds.put(R.id.tvCloseShop, 7);
        sViewsWithIds.put(R.id.csLayoutRibbonOverlayRight, 8);
        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine1, 9);
        sViewsWithIds.put(R.id.tvRibbonOverlayRightLine2, 10);
        sViewsWithIds.put(R.id.csLayoutRibbonOverlayLeft, 11);
        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine1, 12);
        sViewsWithIds.put(R.id.tvRibbonOverlayLeftLine2, 13);
        sViewsWithIds.put(R.id.tvShopStatus, 14);
    }

    public ShopCardBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings-array size, covering slots 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ShopCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ShopItemBinding's parameter order, so slot 0, the root, becomes
        // cardShop and slot 4, cvShop, becomes cardImage; no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            );
        this.cardShop.setTag(null);
        this.textDistance.setTag(null);
        this.textName.setTag(null);
        this.textRating.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets only 0x2; the 0x3 mask in executeBindings accepts either it
                // or the item bit 0x1.
                mDirtyFlags = 0x2L;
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
        // Nothing is observed, so field changes are never reported.
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Marks bit 0x1 and notifies with the id that setVariable routes here; the views change only
     * when executeBindings runs.
     */
    @Override
    public void setShopItem(@Nullable PlayListSeeAllMartListDisplay ShopItem) {
        this.shopItem = ShopItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7602180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a setter call made during binding from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopItemDistanceText = null;
        java.lang.String shopItemRatingText = null;
        java.lang.String shopItemDistance = null;
        double shopItemRatingScore = 0;
        boolean shopItemShowRatingFlag = false;
        int shopItemShowRatingFlagViewVISIBLEViewGONE = 0;
        PlayListSeeAllMartListDisplay shopItem = this.shopItem;
        java.lang.String shopItemShopName = null;



        // 0x3 matches the item bit or a full rebind, and every path through this block sets all
        // four views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null shopItem every read is skipped: the score stays 0, the flag stays
                // false, and name and distance stay null, and the format below still receives
                // those values.
                if (shopItem != null) {
                    // read shopItem.ratingScore
                    shopItemRatingScore = shopItem.getRatingScore();
                    // read shopItem.showRatingFlag
                    shopItemShowRatingFlag = shopItem.getShowRatingFlag();
                    // read shopItem.shopName
                    shopItemShopName = shopItem.getShopName();
                    // read shopItem.distance
                    shopItemDistance = shopItem.getDistance();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(shopItemShowRatingFlag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read String.format(textRating.getResources().getString(R.string.mart_shop_rating),Double.valueOf(shopItem.ratingScore))
                shopItemRatingText = java.lang.String.format(this.textRating.getResources().getString(R.string.mart_shop_rating), java.lang.Double.valueOf(shopItemRatingScore));
                // read shopItem.showRatingFlag ? View.VISIBLE : View.GONE
                shopItemShowRatingFlagViewVISIBLEViewGONE = ((shopItemShowRatingFlag) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read String.format(textDistance.getResources().getString(R.string.mart_displacement_unit_km),shopItem.distance)
                shopItemDistanceText = java.lang.String.format(this.textDistance.getResources().getString(R.string.mart_displacement_unit_km), shopItemDistance);
        }
        // textRating gets its formatted text even while GONE. Example: ratingScore 4.5 with
        // showRatingFlag true formats mart_shop_rating with Double 4.5 in the default locale and
        // makes the text VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textDistance, shopItemDistanceText);
            TextViewBindingAdapter.setText(this.textName, shopItemShopName);
            TextViewBindingAdapter.setText(this.textRating, shopItemRatingText);
            this.textRating.setVisibility(shopItemShowRatingFlagViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll narrows it to 0x2. Every access
     * after construction holds this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only the id that setShopItem notifies with is accepted; the value is cast to
     * PlayListSeeAllMartListDisplay, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602180 == variableId) {
            setShopItem((PlayListSeeAllMartListDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
