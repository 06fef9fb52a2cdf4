/*
 * Shows one product type as an image and a name. setProductType stores the item, sets bit 0x1 and
 * requests a rebind, and executeBindings reads the name and image from it and pushes them to the
 * views. invalidateAll uses 0x2, so the mask 0x3 covers both a new item and a full refresh. The
 * constructor calls invalidateAll, so the views are filled on the first pass.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.appcompat.content.res.AppCompatResources;
import app.util3.ImageViewExtKtKt;
import app.mart.MartLandingListObjectDisplay;
import androidx.databinding.adapters.TextViewBindingAdapter;
import th.in.robinhood.mart.R;

public class MartProductTypeBindingImpl extends MartProductTypeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // With no id table, all three views are located by binding tags: slot 0 is the root, 1 the
        // image and 2 the name.
        sViewsWithIds = null;
    }

    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final android.widget.TextView productName;
    private long mDirtyFlags = -1;

    public MartProductTypeBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MartProductTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.productImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.productName = (android.widget.TextView) bindings[2];
        this.productName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setProductType(@Nullable MartLandingListObjectDisplay ProductType) {
        this.productType = ProductType;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock lets a setProductType call made during this pass
            // schedule another pass.
            mDirtyFlags = 0;
        }
        MartLandingListObjectDisplay productType = this.productType;
        java.lang.String productNameName = null;
        java.lang.String productTypeImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both values stay null and are still passed on, so the name view
                // gets null text and the image loader gets a null URL.
                if (productType != null) {
                    // read productType.name
                    productNameName = productType.getName();
                    // read productType.imageUrl
                    productTypeImageUrl = productType.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same placeholder drawable is given for both drawable arguments and is resolved
            // from the image view's context on every pass.
            ImageViewExtKtKt.loadWithPlaceholders(this.productImage, productTypeImageUrl, AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.bg_placeholder_mart_product_type), AppCompatResources.getDrawable(this.productImage.getContext(), R.drawable.bg_placeholder_mart_product_type));
            TextViewBindingAdapter.setText(this.productName, productNameName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the productType id is accepted; any other id returns false, and a value of another
        // type fails the cast with ClassCastException.
        if (7602180 == variableId) {
            setProductType((MartLandingListObjectDisplay) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
