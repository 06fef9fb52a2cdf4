/*
 * Declares the views of the fragment_mart_shop_landing_product layout as final fields, plus a
 * MartShopViewModel slot, and leaves the binding logic to a subclass that implements setViewModel.
 * The static inflate methods inflate that layout through ViewDataBinding.inflateInternal and cast
 * the result to this type.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mart.landing.MartShopViewModel;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.in.robinhood.mart.R;

public abstract class MartShopProductBinding extends ViewDataBinding {

    @NonNull
    public final RobinPullToRefreshLayout errorRefreshLayout;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final TextView tvTitle;
    /**
     * Holds the view model last passed to setViewModel; the subclass reads it when it rebinds.
     */
    protected MartShopViewModel mViewModel;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout csLayout;
    @NonNull
    public final ImageView ivPhoto;
    @NonNull
    public final NestedScrollView nsvError;
    @NonNull
    public final RecyclerView rvMenuList;
    @NonNull
    public final RobinPullToRefreshLayout refreshLayout;

    /**
     * The views arrive already resolved from the subclass's binding array. _localFieldCount tells
     * the base class how many observable fields the subclass will register.
     */
    protected MartShopProductBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ConstraintLayout csLayout,
            ConstraintLayout rootLayout,
            ImageView ivPhoto,
            NestedScrollView nsvError,
            RecyclerView rvMenuList,
            RobinPullToRefreshLayout refreshLayout,
            RobinPullToRefreshLayout errorRefreshLayout,
            TextView tvDescription,
            TextView tvTitle

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.csLayout = csLayout;
        this.rootLayout = rootLayout;
        this.ivPhoto = ivPhoto;
        this.nsvError = nsvError;
        this.rvMenuList = rvMenuList;
        this.refreshLayout = refreshLayout;
        this.errorRefreshLayout = errorRefreshLayout;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil.getDefaultComponent();
     * attachToRoot has the usual LayoutInflater meaning.
     */
    @NonNull
    public static MartShopProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MartShopProductBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // The cast holds only while the binding created for this layout id extends
        // MartShopProductBinding.
        return (MartShopProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mart_shop_landing_product, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable MartShopViewModel viewModel);

}
