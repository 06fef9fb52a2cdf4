/*
 * Declares the view references and the view model slot for the menu modifier screen, and leaves
 * setViewModel and the binding logic to a subclass. The static inflate methods build the binding
 * from the fragment_basket_menu_modifier layout; the three-argument form uses the default data
 * binding component.
 */
package app.basket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.injection.providers.OrderMenuViewModel;

public abstract class FragmentBasketMenuModifierBinding extends ViewDataBinding {
    /**
     * Set by the concrete setViewModel and returned by getViewModel, so it is null until a model
     * is bound.
     */
    protected OrderMenuViewModel mViewModel;
    @NonNull
    public final android.widget.Button submitButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout basketLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView menuList;
    /**
     * The views arrive already found, so every field is final and fixed for the life of the
     * binding.
     */
    protected FragmentBasketMenuModifierBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button submitButton
        , androidx.constraintlayout.widget.ConstraintLayout basketLayout
        , androidx.recyclerview.widget.RecyclerView menuList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.basketLayout = basketLayout;
        this.menuList = menuList;
    }
    public abstract void setViewModel(@Nullable OrderMenuViewModel ViewModel);

    @Nullable
    public OrderMenuViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBasketMenuModifierBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentBasketMenuModifierBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding class registered for it,
        // cast to this base type.
        return (FragmentBasketMenuModifierBinding)androidx.databinding.ViewDataBinding.<FragmentBasketMenuModifierBinding>inflateInternal(inflater, th.in.robinhood.basket.R.layout.fragment_basket_menu_modifier, root, attachToRoot, component);
    }
}
