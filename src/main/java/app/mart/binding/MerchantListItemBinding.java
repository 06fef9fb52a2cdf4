/*
 * Abstract binding for a merchant list row: exposes the title, subtitle, price and divider views,
 * and declares the item variable of type ShopDetailsDisplay, whose setter a subclass implements.
 * inflate builds it from item_merchant_list, with or without an explicit binding component.
 */
package app.mart.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import merchant.list.ShopDetailsDisplay;
import th.in.robinhood.mart.R;

public abstract class MerchantListItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final th.co.selrira.common.view.custom.CustomGradientTextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final View divider;

    /**
     * The four views arrive already resolved, in the order title, subtitle, price, divider, and
     * are kept as final public fields.
     */
    protected MerchantListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , th.co.selrira.common.view.custom.CustomGradientTextView titleView
        , TextView subtitleView
        , TextView priceView
        , View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.divider = divider;
    }

    /**
     * Last value given to setItem; it is nullable, so a subclass that reads it must handle null.
     */
    @Nullable
    protected ShopDetailsDisplay item;
    public abstract void setItem(@Nullable ShopDetailsDisplay Item);

    @androidx.annotation.NonNull
    public static MerchantListItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @androidx.annotation.NonNull
    @Deprecated
    public static MerchantListItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only if inflateInternal returns a binding of this type for
        // item_merchant_list.
        return (MerchantListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_merchant_list, root, attachToRoot, bindingComponent);
    }

}
