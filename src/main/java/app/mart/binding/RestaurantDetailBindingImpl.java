/*
 * Binds a shop detail header to a ShopViewModel through its shop LiveData. setMerchant stores the
 * view model and sets bit 1; executeBindings then fetches the LiveData, registers it in observer
 * slot 0 and reads its current MartMerchantLandingDisplay. Later emissions come back through
 * onFieldChange and onShopChanged, which set bit 0 and let the framework schedule another pass.
 * Text and images are written through MartViewBinderKt adapters and TextViewBindingAdapter, and a
 * null view model, LiveData or value produces null inputs.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.binding.adapter.MartViewBinderKt;
import app.merchant.model.AddressDisplay;
import app.merchant.model.MartMerchantLandingDisplay;
import app.merchant.model.ShopDisplay;
import mart.landing.ShopViewModel;
import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.mart.R;

public class RestaurantDetailBindingImpl extends RestaurantDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    /**
     * Reset to 0 only inside executeBindings; hasPendingBindings reports true while any bit is
     * set.
     */
    private long mDirtyFlags2;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with IDs but no expressions fill slots 11 to 15, after the tagged views in slots 0
        // to 10.
        sViewsWithIds.put(R.id.tvRestaurantDetail, 11);
        sViewsWithIds.put(R.id.csWrapMerchantLocationDetail, 12);
        sViewsWithIds.put(R.id.ivHorizontalLine, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.tvDeliveryPrice, 15);
    }

    public RestaurantDetailBindingImpl(DataBindingComponent bindingComponent, @NonNull View[] elements) {
        // This binding is built from an array of root views, so mapBindings scans all of them and
        // the first root becomes the binding's root.
        this(bindingComponent, elements, ViewDataBinding.mapBindings(bindingComponent, elements, 16, sIncludes, sViewsWithIds));
    }

    private RestaurantDetailBindingImpl(DataBindingComponent bindingComponent, View[] rootArray, Object[] bindings) {
        // fieldIndex 1 reserves one observer slot, which the shop LiveData uses. The casts follow
        // the superclass parameter order, so ratingText takes slot 15 (the view with ID
        // tvDeliveryPrice) and contentLayout takes slot 12.
        super(bindingComponent, rootArray[0], 1, (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[12], (View) bindings[13], (ImageView) bindings[10],
                (LinearLayout) bindings[14], (TextView) bindings[6], (CustomGradientTextView) bindings[15], (TextView) bindings[9], (TextView) bindings[8],
                (TextView) bindings[1], (TextView) bindings[5], (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[11], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[2], (th.co.selrira.common.view.custom.CustomGradientTextView) bindings[7]);
        this.mDirtyFlags2 = -1;
        this.infoLayout.setTag(null);
        this.logoImage.setTag(null);
        this.titleText.setTag(null);
        this.addressText.setTag(null);
        this.deliveryText.setTag(null);
        this.distanceText.setTag(null);
        this.hoursText.setTag(null);
        this.priceText.setTag(null);
        this.etaText.setTag(null);
        this.feeText.setTag(null);
        this.footerRatingText.setTag(null);
        setRootTag(rootArray);
        invalidateAll();
    }

    private boolean onShopChanged(LiveData<MartMerchantLandingDisplay> liveData, int fieldId) {
        // Only fieldId 0, the whole-value change that a LiveData reports, marks the data dirty;
        // returning true tells the framework to schedule a rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags2 |= 1;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags2 != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags2 = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object liveData, int fieldId) {
        // Slot 0 is the only observed field, so any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onShopChanged((LiveData<MartMerchantLandingDisplay>) liveData, fieldId);
    }

    @Override
    public void setMerchant(ShopViewModel viewModel) {
        this.merchant = viewModel;
        synchronized (this) {
            this.mDirtyFlags2 |= 2;
        }
        notifyPropertyChanged(7602185);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0;
        }
        String shopPhoto;
        String shopName;
        String str;
        MartMerchantLandingDisplay valueObj;
        // Stays null unless the shop has an address, because the subdistrict is read only from a
        // non-null AddressDisplay.
        String addressSub = null;
        ShopViewModel vm = this.merchant;
        // bit 0: shop live data, bit 1: merchant variable, bit 2: full rebind
        long dirtyFlagsOr7 = 7 & dirtyFlags;
        if (dirtyFlagsOr7 != 0) {
            LiveData<MartMerchantLandingDisplay> shopLiveData;
            if (vm != null) {
                shopLiveData = vm.getShopLiveData();
            } else {
                shopLiveData = null;
            }
            // Registering on every pass moves the observer to whatever LiveData the current view
            // model returns, or drops it when that is null. LiveData is observed only once a
            // lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, shopLiveData);
            if (shopLiveData != null) {
                // The value is read at bind time, so until the LiveData holds a value, every view
                // below receives null input.
                valueObj = shopLiveData.getValue();
            } else {
                valueObj = null;
            }
            ShopDisplay shopDisplay;
            if (valueObj != null) {
                shopDisplay = valueObj.getShop();
                str = valueObj.getShopCategory();
            } else {
                shopDisplay = null;
                str = null;
            }
            AddressDisplay address;
            if (shopDisplay != null) {
                shopPhoto = shopDisplay.getShopPhoto();
                shopName = shopDisplay.getShopName();
                address = shopDisplay.getAddress();
            } else {
                address = null;
                shopPhoto = null;
                shopName = null;
            }
            if (address != null) {
                addressSub = address.getAddressSubdistrict();
            }
        } else {
            valueObj = null;
            str = null;
            shopPhoto = null;
            shopName = null;
        }
        if (dirtyFlagsOr7 != 0) {
            // Each view takes the value shown regardless of its name: titleText gets the address
            // subdistrict, distanceText the shop name and feeText the shop category, while the
            // other adapters receive the whole display object.
            MartViewBinderKt.loadShopImage(this.logoImage, shopPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, addressSub);
            MartViewBinderKt.setDisplacementDistance(this.addressText, valueObj);
            MartViewBinderKt.setDeliveryTime(this.deliveryText, valueObj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, shopName);
            MartViewBinderKt.setDescriptionText(this.hoursText, valueObj);
            MartViewBinderKt.setRatingCount(this.priceText, valueObj);
            MartViewBinderKt.setRating(this.etaText, valueObj);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, str);
            MartViewBinderKt.setShopStatus(this.footerRatingText, valueObj);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is handled; any other returns false.
        if (7602185 == variableId) {
            setMerchant((ShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
