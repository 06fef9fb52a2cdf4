/*
 * Declares the data-binding class for the basket fragment layout, holding three views and a
 * showEmpty variable whose setter is left to the concrete subclass. inflate loads the layout with
 * no parent and no attach, using the default binding component unless one is passed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.R;

public abstract class FragmentBasketBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Boxed, so it starts as null and can carry a third state besides true and false.
     */
    protected Boolean showEmpty;

    protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    Button actionButton, CoordinatorLayout coordinatorLayout,
                                    RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.coordinatorLayout = coordinatorLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setShowEmpty(Boolean showEmpty);

    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
                                                Object component) {
        // The layout is inflated with a null parent and is not attached, so the caller must add
        // the root to a container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_basket, null, false, component);
    }
}
