package app.basket.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;
import th.co.selrira.common.view.custom.CustomGradientTextView;

/**
 * Base binding for the mart address row. addressItem is an included binding, not a view, so it has
 * its own root and bindings.
 */
public abstract class ItemBasketAddressMartBinding extends ViewDataBinding {
    protected BasketMartViewModel mViewModel;
    @NonNull
    public final ViewOrderBindingBase addressItem;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final CustomGradientTextView titleView;
    @NonNull
    public final CustomGradientTextView subtitleView;
    @NonNull
    public final TextView actionView;
    protected ItemBasketAddressMartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewOrderBindingBase addressItem
        , RelativeLayout rootLayout
        , CustomGradientTextView titleView
        , CustomGradientTextView subtitleView
        , TextView actionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressItem = addressItem;
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
    }
    public abstract void setViewModel(@Nullable BasketMartViewModel ViewModel);
}
