/*
 * Keeps final references to the row's views, which a subclass constructor passes in already found,
 * plus a protected view model slot. setViewModel is left abstract for a subclass to implement.
 */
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
 * Base binding for the mart address row. addressBinding is an included binding, not a view, so it has
 * its own root and bindings.
 */
public abstract class ItemBasketAddressMartBinding extends ViewDataBinding {
    /**
     * Visible to subclasses only; this class declares no getter for it.
     */
    protected BasketMartViewModel mViewModel;
    @NonNull
    public final ViewOrderBindingBase addressBinding;
    @NonNull
    public final RelativeLayout noteLayout;
    @NonNull
    public final CustomGradientTextView noteEditLabel;
    @NonNull
    public final CustomGradientTextView noteText;
    @NonNull
    public final TextView actionView;
    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass can register.
     */
    protected ItemBasketAddressMartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewOrderBindingBase addressBinding
        , RelativeLayout noteLayout
        , CustomGradientTextView noteEditLabel
        , CustomGradientTextView noteText
        , TextView actionView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBinding = addressBinding;
        this.noteLayout = noteLayout;
        this.noteEditLabel = noteEditLabel;
        this.noteText = noteText;
        this.actionView = actionView;
    }
    public abstract void setViewModel(@Nullable BasketMartViewModel ViewModel);
}
