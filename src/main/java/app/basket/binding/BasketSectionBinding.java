/*
 * Declares the data-binding base for a section header that holds a title view and a subtitle view,
 * bound to a BasketMartViewModel through the setViewModel that subclasses implement.
 */
package app.basket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.BasketMartViewModel;

public abstract class BasketSectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;

    protected BasketMartViewModel mViewModel;

    /**
     * The subclass passes the title and subtitle views by index from its bindings array, in this
     * parameter order.
     */
    protected BasketSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView titleView, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(BasketMartViewModel viewModel);
}
