/*
 * Binds one product row to a MerchantProductDisplay. setViewModel stores the model and marks it
 * dirty, requestRebind schedules executeBindings, and executeBindings reads shop state, quantity
 * and the nested ProductDisplay, then pushes them into the views through MartViewBinderKt adapters
 * and TextViewBindingAdapter. The shared state is mDirtyFlags: bit 0 (1) means the view model
 * changed and bit 1 (2) means a full rebind. Every read and write of it happens under the object's
 * lock. The constructor looks views up once through mapBindings and keeps them in the inherited
 * fields.
 */
package app.mart.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapter.MartViewBinderKt;
import app.merchant.model.MerchantProductDisplay;
import app.merchant.model.ProductDisplay;
import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.mart.R;

public class FoodItemBindingImpl extends ItemMartDetailBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to binding-array slots. Views that carry an ID but no binding expression land
     * in slots 9, 10 and 11, after the tagged views in slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    /**
     * The outer root view from slot 0, separate from the inherited rootLayout in slot 1;
     * executeBindings gives both the shop-active flag.
     */
    @NonNull
    private final ConstraintLayout rootLayout7;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvFoodImage, 9);
        sViewsWithIds.put(R.id.llPriceLayout, 10);
        sViewsWithIds.put(R.id.view, 11);
    }

    public FoodItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 12-slot array, one slot per tagged view
        // or listed ID, which the private constructor then casts into place.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FoodItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order decides which slot becomes which inherited field, so the casts must
        // follow the superclass constructor's parameter order; fieldIndex 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (CardView) bindings[9], (ImageView) bindings[2], (LinearLayout) bindings[10], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[8], (CustomGradientTextView) bindings[7], (View) bindings[11]);
        this.mDirtyFlags = -1;
        // Clearing the tags removes the binding markers that inflation left on each bound view;
        // setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.ivIcon.setTag(null);
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvPrice.setTag(null);
        this.tvLabel.setTag(null);
        this.tvCaption.setTag(null);
        this.tvGradientText.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit and schedules the first executeBindings, so the views are
        // filled even before setViewModel is called.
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
    public void setViewModel(MerchantProductDisplay viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners using the same property id that setVariable matches.
        notifyPropertyChanged(7602180);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean discountShowFlag;
        boolean discountPriceFlag;
        boolean shopActive;
        String productCapacity;
        Double mallProductOriginalPrice;
        String productName;
        String productPhoto;
        double currentPrice;
        int quantity;
        int discount;
        double originalPrice;
        // Flags are copied and reset under the lock, so a setViewModel that arrives during binding
        // sets a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MerchantProductDisplay VM = this.viewModel;
        // Mask 3 covers both the view-model bit and the full-rebind bit; with neither set, the
        // views are left untouched.
        long dirtyFlagsOr3 = dirtyFlags & 3;
        if (dirtyFlagsOr3 != 0) {
            ProductDisplay mallProduct;
            // A null view model binds as an inactive shop with quantity 0 and no product.
            if (VM != null) {
                shopActive = VM.isShopActive();
                quantity = VM.getItemsQuantity();
                mallProduct = VM.getProductDisplay();
            } else {
                mallProduct = null;
                shopActive = false;
                quantity = 0;
            }
            Integer percentDiscount = null;
            if (mallProduct != null) {
                percentDiscount = mallProduct.getPercentDiscountPrice();
                currentPrice = mallProduct.getProductPrice();
                productPhoto = mallProduct.getProductPhoto();
                mallProductOriginalPrice = mallProduct.getOriginalProductPrice();
                productName = mallProduct.getProductName();
                productCapacity = mallProduct.getProductCapacity();
            } else {
                currentPrice = 0;
                productPhoto = null;
                mallProductOriginalPrice = null;
                productName = null;
                productCapacity = null;
            }
            // safeUnbox turns a null percent or original price into 0, so the flags below never
            // see null.
            discount = safeUnbox(percentDiscount);
            originalPrice = safeUnbox(mallProductOriginalPrice);
            // Example: price 80, original 100 and percent 20 give discountShowFlag true and
            // discountPriceFlag true. With the original price null, originalPrice is 0, so any
            // non-zero price makes discountPriceFlag true.
            discountShowFlag = discount > 0;
            discountPriceFlag = currentPrice != originalPrice;
        } else {
            shopActive = false;
            productCapacity = null;
            mallProductOriginalPrice = null;
            productName = null;
            discountPriceFlag = false;
            productPhoto = null;
            originalPrice = 0;
            quantity = 0;
            discount = 0;
            currentPrice = 0;
            discountShowFlag = false;
        }
        if (dirtyFlagsOr3 != 0) {
            // The shop-active flag drives both root layouts and the icon, while tvPrice and
            // tvLabel share the two discount flags so the original and current prices are shown
            // consistently.
            MartViewBinderKt.setDimmed(this.rootLayout, shopActive);
            MartViewBinderKt.setEnabledFlag(this.ivIcon, shopActive);
            MartViewBinderKt.loadMenuImage(this.ivIcon, productPhoto);
            MartViewBinderKt.setEnabledFlag(this.rootLayout7, shopActive);
            MartViewBinderKt.setDiscountLabel(this.tvTitle, discount, productPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, productName);
            MartViewBinderKt.setPriceText(this.tvPrice, originalPrice, discountShowFlag, discountPriceFlag);
            MartViewBinderKt.setPrice(this.tvLabel, currentPrice);
            MartViewBinderKt.setPriceColor(this.tvLabel, discountShowFlag, discountPriceFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCaption, productCapacity);
            MartViewBinderKt.setQuantityBadge(this.tvGradientText, quantity);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false and leaves the model
        // unchanged.
        if (7602180 == variableId) {
            setViewModel((MerchantProductDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
