/*
 * Declares the data-binding base for a price block: six views exposed as public fields plus a
 * BasketMartViewModel variable. The fields are fixed when the constructor runs; the subclass
 * implements setViewModel and fills the views from the view model's data.
 */
package app.basket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;

import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class BasketMartPriceBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final CustomGradientTextView discountView;

    @NonNull
    public final CustomGradientTextView priceView;

    @NonNull
    public final CustomGradientTextView subtotalView;

    @NonNull
    public final CustomGradientTextView totalView;

    /**
     * Null until setViewModel runs; subclasses read it during each binding pass.
     */
    protected BasketMartViewModel mViewModel;

    /**
     * Parameters come in a different order from the field declarations; the subclass passes views
     * from its bindings array by position, so any change here must match that call.
     */
    protected BasketMartPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout rootLayout, CustomGradientTextView priceView, CustomGradientTextView discountView,
            CustomGradientTextView totalView, CustomGradientTextView subtotalView,
            TextView labelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.labelView = labelView;
        this.discountView = discountView;
        this.priceView = priceView;
        this.subtotalView = subtotalView;
        this.totalView = totalView;
    }

    public abstract void setViewModel(BasketMartViewModel viewModel);
}
