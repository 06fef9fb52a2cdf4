/*
 * Abstract data-binding base that exposes a header sub-binding plus content and footer rows. It
 * keeps the title and status values that subclasses read when they bind, and each concrete
 * subclass supplies the two setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    public final LinearBinding header;
    protected String mTitle;
    protected Integer mStatus;

    protected BaseDetailBinding(Object bindingComponent, View root, int localFieldCount, LinearBinding header, LinearLayout content, LinearLayout footer) {
        super(bindingComponent, root, localFieldCount);
        this.header = header;
        this.content = content;
        this.footer = footer;
    }

    public abstract void setTitle(String title);
    public abstract void setStatus(Integer status);
}
