/*
 * Abstract binding for a product-type list item: exposes the product image view and declares the
 * productType variable, whose setter MartProductTypeBindingImpl implements. inflate builds it from
 * item_mart_product_type, with or without an explicit binding component.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.mart.MartLandingListObjectDisplay;
import th.in.robinhood.mart.R;

public abstract class MartProductTypeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView productImage;

    /**
     * The image view arrives already resolved by the subclass constructor and is kept as a final
     * public field.
     */
    protected MartProductTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView productImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
    }

    /**
     * Last value passed to setProductType; null makes the subclass bind a null name and a null
     * image URL.
     */
    @Nullable
    protected MartLandingListObjectDisplay productType;
    public abstract void setProductType(@Nullable MartLandingListObjectDisplay ProductType);

    @androidx.annotation.NonNull
    public static MartProductTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static MartProductTypeBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal returns a binding of this type for
        // item_mart_product_type.
        return (MartProductTypeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_mart_product_type, root, attachToRoot, bindingComponent);
    }

}
