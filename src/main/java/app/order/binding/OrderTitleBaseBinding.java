/*
 * Holds a title and subtitle TextView plus an OrderViewModel slot; a subclass implements
 * setViewModel and fills the views during its binding pass, after this constructor passes the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package app.order.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.factories.composite.OrderViewModel;

public abstract class OrderTitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    protected OrderViewModel viewModel;

    protected OrderTitleBaseBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            TextView tvTitle,
            TextView tvSubtitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
    }

    public abstract void setViewModel(OrderViewModel viewModel);
}
