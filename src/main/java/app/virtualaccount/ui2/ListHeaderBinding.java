package app.virtualaccount.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;

/**
 * Base binding for R.layout.layout_va_error (absent from the tree; written from the screens' calls):
 * the pull-to-refresh layout the virtual-account screens show while loading or empty.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {
    @NonNull
    public final RobinPullToRefreshLayout refreshLayout;

    protected ListHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            RobinPullToRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
}
