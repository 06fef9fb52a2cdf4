/*
 * Binds a shop landing toolbar to a title string and a ShopViewModel, merchant, whose loading and
 * shop LiveData are observed as local fields 0 and 1. Setters and LiveData changes each set a
 * dirty bit. executeBindings reads the current LiveData values and updates the favorite icon, the
 * share button's tint and visibility, and the title text. Of the layout's several root views,
 * roots[0] goes to the base class.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapter.MartViewBinderKt;
import app.merchant.model.MartMerchantLandingDisplay;
import app.merchant.model.SharingShopDisplay;
import app.merchant.model.ShopDisplay;
import androidx.databinding.adapters.TextViewBindingAdapter;
import th.in.robinhood.mart.R;
import mart.landing.ShopViewModel;

public class ShopLandingBinding extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // csToolbarShopLanding and btNavBack take slots 4 and 5; slots 0 to 3 are the tagged
        // toolbar, title and two image buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.csToolbarShopLanding, 4);
        sViewsWithIds.put(R.id.btNavBack, 5);
    }

    public ShopLandingBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ShopLandingBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The 2 reserves the two local field slots that updateLiveDataRegistration uses for the
        // loading and shop LiveData.
        super(bindingComponent, roots[0], 2
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.ivFavorite.setTag(null);
        this.ivShare.setTag(null);
        this.toolbar.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in all three masks, 0x1f, 0x19 and 0x1a, so a full rebind refreshes
                // every view.
                mDirtyFlags = 0x10L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeShop((LiveData<MartMerchantLandingDisplay>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(LiveData<Boolean> Loading, int fieldId) {
        // Only a fieldId of 0 marks the loading bit 0x1 and returns true; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShop(LiveData<MartMerchantLandingDisplay> Shop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is only in mask 0x1f, so a title change alone rebinds just ivFavorite.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7602184);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in every mask, so a new merchant refreshes all views and re-registers both
     * LiveData objects.
     */
    @Override
    public void setMerchant(@Nullable ShopViewModel Merchant) {
        this.merchant = Merchant;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7602185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps changes made during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shopDisplayShopName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> merchantLoading = null;
        androidx.lifecycle.LiveData<MartMerchantLandingDisplay> merchantShop = null;
        java.lang.Boolean loadingGetValue = null;
        int loadingViewVISIBLEViewGONE = 0;
        java.lang.String title = this.title;
        ShopDisplay shopDisplay = null;
        ShopViewModel merchant = this.merchant;
        MartMerchantLandingDisplay shopGetValue = null;
        SharingShopDisplay getSharingShop = null;
        boolean loadingGetValueUnboxed = false;

        if ((dirtyFlags & 0x1fL) != 0) {



                if (merchant != null) {
                    // read merchant.loading
                    merchantLoading = merchant.getLoadingLiveData();
                    // read merchant.shop
                    merchantShop = merchant.getShopLiveData();
                }
                // Registration runs on every pass with the current merchant's LiveData; with a
                // null merchant both slots get null and every value below stays null.
                updateLiveDataRegistration(0, merchantLoading);
                updateLiveDataRegistration(1, merchantShop);


                // Values are read whenever any bit is set, so ivFavorite gets the current loading
                // value and shop even when only the title changed.
                if (merchantLoading != null) {
                    // read merchant.loading.getValue()
                    loadingGetValue = merchantLoading.getValue();
                }
                if (merchantShop != null) {
                    // read merchant.shop.getValue()
                    shopGetValue = merchantShop.getValue();
                }


                if((dirtyFlags & 0x19L) != 0) {
                    // A null loading value unboxes to false, which hides ivShare.
                    loadingGetValueUnboxed = ViewDataBinding.safeUnbox(loadingGetValue);
                    if((dirtyFlags & 0x19L) != 0) {
                        if(loadingGetValueUnboxed) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read merchant.loading.getValue() ? View.VISIBLE : View.GONE
                        loadingViewVISIBLEViewGONE = ((loadingGetValueUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

            // Mask 0x1a is the shop bit, the merchant bit or a full rebind. Example: a shop
            // LiveData change sets 0x2, so the sharing shop and shop name are read and ivShare's
            // tint and tvTitle update, while ivShare's visibility, under 0x19, is left alone.
            if ((dirtyFlags & 0x1aL) != 0 && shopGetValue != null) {
                // read merchant.shop.getValue().getSharingShop()
                getSharingShop = shopGetValue.getSharingShop();
            }
            // Read without a mask check because ivFavorite's update under 0x1f needs it.
            if (shopGetValue != null) {
                // read merchant.shop.getValue().getShop()
                shopDisplay = shopGetValue.getShop();
            }


            if ((dirtyFlags & 0x1aL) != 0 && shopDisplay != null) {
                // read merchant.shop.getValue().getShop().getShopName()
                shopDisplayShopName = shopDisplay.getShopName();
            }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // Receives the boxed loading value, which may be null, not the unboxed flag.
            MartViewBinderKt.setFavoriteIcon(this.ivFavorite, shopDisplay, loadingGetValue, title);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            MartViewBinderKt.setFavoriteTint(this.ivShare, getSharingShop);
            TextViewBindingAdapter.setText(this.tvTitle, shopDisplayShopName);
        }
        // Example: the loading LiveData turning true sets bit 0x1, so ivShare becomes VISIBLE;
        // false or null makes it GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.ivShare.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }
    /**
     * All bits are set at first; the constructor's invalidateAll narrows it to 0x10. Every access
     * after construction holds this object's lock.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes the title and merchant ids to their setters and returns true; any other id returns
     * false without change.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7602184 == variableId) {
            setTitle((String) variable);
        }
        else if (7602185 == variableId) {
            setMerchant((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
