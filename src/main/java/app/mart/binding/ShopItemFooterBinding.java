/*
 * Binds one ShopDetailsDisplay into a row whose root is a LinearLayout. setItem, or setVariable
 * with the matching id, stores the item in the base class's item field, sets a dirty bit and asks
 * for a rebind. executeBindings then takes and clears the flags under the lock and, if either bit
 * is set, pushes the item into the views. Slot 1 of the six-slot array is kept here and slots 2 to
 * 5 go to the base class; sViewsWithIds places btShopNow and vSeparator in slots 4 and 5.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import merchant.list.ShopDetailsDisplay;
import app.shop.list.ShopLandingTextBindingsKt;
import th.co.selrira.common.view.custom.CustomGradientTextView;

/**
 * Binds a ShopDetailsDisplay into a footer row. The shop name goes to tvTitle, and the distance
 * and delivery time are handed to ShopLandingTextBindingsKt.
 */
public class ShopItemFooterBinding extends MerchantListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(th.in.robinhood.mart.R.id.btShopNow, 4);
        sViewsWithIds.put(th.in.robinhood.mart.R.id.vSeparator, 5);
    }
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final CustomGradientTextView tvTitle;

    // bit 0: item changed, bit 1: invalidate all
    private long mDirtyFlags = -1L;
    public ShopItemFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only slots 4 and 5 come from sViewsWithIds; slots 0 to 3 are found through the views'
        // binding tags, which is why those tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ShopItemFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CustomGradientTextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (View) bindings[5]
                );
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTitle = (CustomGradientTextView) bindings[1];
        this.tvTitle.setTag(null);
        // subtitleView and priceView are base-class fields set by super, so their tags can only be
        // cleared after it returns.
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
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
    public void setItem(@Nullable ShopDetailsDisplay Item) {
        // Assigned before the flag is set and the rebind is requested, so the scheduled
        // executeBindings reads the new item.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7602180);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ShopDetailsDisplay Item = this.item;
        String itemShopName = null;
        // Mask 0x3 covers both the item bit and the invalidate-all bit. For example, after only
        // invalidateAll the flags are 2, and 2 & 3 is nonzero, so the views are refreshed even
        // when the item has not changed.
        if ((dirtyFlags & 0x3L) != 0 && Item != null) {
            // With a null item, itemShopName stays null and setText receives null; bindDistance
            // and bindDeliveryTime are still called with the null item.
            itemShopName = Item.getShopName();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemShopName);
            ShopLandingTextBindingsKt.bindDistance(this.subtitleView, Item);
            ShopLandingTextBindingsKt.bindDeliveryTime(this.priceView, Item);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602180 == variableId) {
            setItem((ShopDetailsDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
