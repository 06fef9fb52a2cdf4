/*
 * Declares the views of the fragment_merchant_list layout as final fields, plus a
 * MerchantListViewModel slot. It inflates that layout through ViewDataBinding.inflateInternal and
 * casts the result to this type; the subclass decides what setViewModel does.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mart.landing.MerchantListViewModel;
import th.in.robinhood.mart.R;

public abstract class MerchantListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivMerchantImage;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView rvMerchantList;
    @NonNull
    public final TextView tvMerchantListDescription;
    @NonNull
    public final TextView tvMerchantListHeader;
    /**
     * Set by the subclass's setViewModel.
     */
    protected MerchantListViewModel viewModel;

    /**
     * Subclasses pass the views, already cast from their binding array, in this parameter order.
     */
    protected MerchantListBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            ImageView ivMerchantImage

            , NestedScrollView scrollView, RecyclerView rvMerchantList, TextView tvMerchantListDescription, TextView tvMerchantListHeader

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMerchantImage = ivMerchantImage;
        this.scrollView = scrollView;
        this.rvMerchantList = rvMerchantList;
        this.tvMerchantListDescription = tvMerchantListDescription;
        this.tvMerchantListHeader = tvMerchantListHeader;
    }

    /**
     * Delegates with DataBindingUtil.getDefaultComponent() as the binding component.
     */
    @NonNull
    public static MerchantListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MerchantListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent
    ) {
        // Inflates fragment_merchant_list; the cast holds only while the binding created for that
        // layout extends MerchantListBinding.
        return (MerchantListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_merchant_list, root, attachToRoot, bindingComponent);
    }

    public abstract void setViewModel(@Nullable MerchantListViewModel viewModel);


}
