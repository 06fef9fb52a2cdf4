/*
 * Abstract base for a toolbar with a title, holding the Toolbar and title TextView that its
 * subclass passes in; no variables are declared.
 */
package app.coin.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/** Data binding of custom_coin_toolbar: a toolbar with its title. */
public abstract class ToolbarNormalTitleBinding extends ViewDataBinding {

    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView titleView;

    protected ToolbarNormalTitleBinding(final Object bindingComponent, final View root, final int localFieldCount, final Toolbar toolbar, final TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
