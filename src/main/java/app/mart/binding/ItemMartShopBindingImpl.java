/*
 * Binds a mart landing section row from a MartLandingListDisplay item: a title text and an image
 * that is shown only when the section's see-all entry has an action URL. setItem stores the item,
 * sets dirty bit 0x1, announces the change and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock. If either bit is set, it reads the
 * title and the see-all URL, tolerating a null item or see-all, and applies the title and the
 * image visibility.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mart.MartLandingListDisplay;

public class ItemMartShopBindingImpl extends ImageBannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id map, the three slots (root, title, image) are filled only from the layout's
        // binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;

    /**
     * Bit 0x1 means an item was set and 0x2 a full invalidation; -1 marks everything dirty until
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemMartShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMartShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2l;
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
        return false;
    }

    @Override
    public void setItem(@Nullable MartLandingListDisplay Item) {
        this.itemModel = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        // Uses the same id that setVariable accepts, telling registered listeners the item
        // changed.
        notifyPropertyChanged(7602180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so a change made during execution sets
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemVisibleOnItemSeeAllActionUrlIsEmpty = 0;
        app.mart.MartLandingListDisplay item = itemModel;
        java.lang.String itemSeeAllActionUrl = null;
        java.lang.String itemTitle = null;
        boolean itemSeeAllActionUrlIsEmpty = false;
        app.mart.MartSeeAllDisplay itemSeeAll = null;

        if ((dirtyFlags & 0x3l) != 0) {

                // A null item leaves the title and URL null, so the title is cleared and the image
                // hidden.
                if (item != null) {
                    // read item.seeAll
                    itemSeeAll = item.getSeeAll();
                    // read item.title
                    itemTitle = item.getTitle();
                }
                if (itemSeeAll != null) {
                    // read item.seeAll.actionUrl
                    itemSeeAllActionUrl = itemSeeAll.getActionUrl();
                }

                // read TextUtils.isEmpty(item.seeAll.actionUrl)
                itemSeeAllActionUrlIsEmpty = android.text.TextUtils.isEmpty(itemSeeAllActionUrl);
            if((dirtyFlags & 0x3l) != 0) {
                if(itemSeeAllActionUrlIsEmpty) {
                        dirtyFlags |= 0x8l;
                }
                else {
                        dirtyFlags |= 0x4l;
                }
            }

                // read TextUtils.isEmpty(item.seeAll.actionUrl) ? View.GONE : View.VISIBLE
                itemVisibleOnItemSeeAllActionUrlIsEmpty = ((itemSeeAllActionUrlIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Views are touched only when bit 0x1 or 0x2 is set, so a pass with neither leaves them as
        // they are.
        if ((dirtyFlags & 0x3l) != 0) {
            this.ivImage.setVisibility(itemVisibleOnItemSeeAllActionUrlIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable does not belong to this
        // layout.
        if (7602180 == variableId) {
            setItem((MartLandingListDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
