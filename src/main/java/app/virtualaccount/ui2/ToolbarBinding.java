/*
 * Base holder for a toolbar layout, exposing the Toolbar and its normal title TextView; subclasses
 * supply both views through the constructor after mapping them.
 */
package app.virtualaccount.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;
    /**
     * Title text inside the toolbar; the implementation locates it by id.
     */
    @NonNull
    public final TextView normalTitleText;

    protected ToolbarBinding(Object bindingComponent,
            View root,
            int localFieldCount,
            Toolbar toolbar,
            TextView normalTitleText) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.normalTitleText = normalTitleText;
    }
}
