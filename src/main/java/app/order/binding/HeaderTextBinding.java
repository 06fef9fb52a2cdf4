/*
 * Holds the single header title view for a header layout. A subclass locates the view and passes
 * it to this constructor, which stores it in the final headerTitle field.
 */
package app.order.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderTextBinding extends ViewDataBinding {

    // field val headerTitle
    @NonNull
    public final TextView headerTitle;

    protected HeaderTextBinding(Object bindingComponent, android.view.View root_, int localFieldCount
        , TextView headerTitle
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.headerTitle = headerTitle;
    }
}
