/*
 * Abstract base for the error layout's binding. It exposes the pull-to-refresh view, which a
 * screen can use to wire up its retry; the concrete subclass passes that view to the constructor.
 */
package app.coin.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;

/** Data binding of layout_coin_error: the error/empty state, pulled to retry. */
public abstract class LayoutCoinErrorBinding extends ViewDataBinding {

    @NonNull public final RobinPullToRefreshLayout pullToRefresh;

    protected LayoutCoinErrorBinding(final Object bindingComponent, final View root, final int localFieldCount, final RobinPullToRefreshLayout pullToRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.pullToRefresh = pullToRefresh;
    }
}
