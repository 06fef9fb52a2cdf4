/*
 * Abstract data binding for a row with an action button and two text views. It holds the
 * OrderViewModel that concrete subclasses receive through setViewModel and read when they bind.
 */
package app.order.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;

public abstract class OrderItemBaseBinding extends ViewDataBinding {

    // variables
    protected OrderViewModel viewModel;

    // views
    @NonNull
    public final ImageButton actionButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;

    // constructor
    protected OrderItemBaseBinding(Object component, View view, int variables
            , ImageButton actionButton, TextView titleView, TextView subtitleView) {
        // variables is the count of observable local fields the subclass registers, passed
        // straight to ViewDataBinding.
        super(component, view, variables);
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Each concrete binding decides how it stores the model and when it requests a rebind.
     */
    public abstract void setViewModel(OrderViewModel viewModel);
}
