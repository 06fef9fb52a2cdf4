/*
 * Abstract base for the detail toolbar's binding, holding the Toolbar view that its subclass
 * passes in; it declares no variables.
 */
package app.coin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Data binding of custom_coin_detail_toolbar: the transaction detail's toolbar. */
public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull public final Toolbar toolbar;

    protected ToolbarBinding(final Object bindingComponent, final View root, final int localFieldCount, final Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
