/*
 * Declares the view fields of the merchant list fragment layout, including an included toolbar
 * reached through its own binding, together with a ShopViewModel variable that a subclass stores
 * through setViewModel. The constructor only forwards the binding component, root and local field
 * count to ViewDataBinding and keeps the given views as they are. Filling the views from the model
 * is left to the subclass's bindings.
 */
package app.mart.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import mart.landing.ShopViewModel;

public abstract class FragmentMerchantListBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final ImageView ivShadowToolbar;

    /**
     * Binding of an included layout, so its views and variables are reached through it rather than
     * as fields here.
     */
    @NonNull
    public final RestaurantDetailBinding toolbarBinding;

    @NonNull
    public final TabLayout tabHeader;

    @NonNull
    public final TextView tvSearchBox;

    // variables
    protected ShopViewModel viewModel;

    protected FragmentMerchantListBinding(Object _bindingComponent,
                                          View _root,
                                          int _localFieldCount,
                                          AppBarLayout appBarLayout,
                                          CollapsingToolbarLayout collapsingToolbar,
                                          ImageView ivShadowToolbar,
                                          RestaurantDetailBinding toolbarBinding,
                                          TabLayout tabHeader,
                                          TextView tvSearchBox) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBarLayout = appBarLayout;

        this.collapsingToolbar = collapsingToolbar;

        this.ivShadowToolbar = ivShadowToolbar;

        this.toolbarBinding = toolbarBinding;

        this.tabHeader = tabHeader;

        this.tvSearchBox = tvSearchBox;
    }

    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable ShopViewModel viewModel);

}
