/*
 * Abstract binding for the fragment_mart_shop_landing layout. It exposes the layout's views as
 * final public fields, including two fields typed as other binding classes, and declares setters
 * for a ShopViewModel and a title String held in mViewModel and mTitle. A subclass supplies the
 * views through the constructor, which only stores them, and implements both setters. The
 * three-argument inflate fills in DataBindingUtil's default component and delegates to the
 * four-argument one, which calls ViewDataBinding.inflateInternal with this layout id.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import mart.landing.ShopViewModel;
import th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon;
import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.mart.R;

public abstract class ShopLandingBinding2 extends ViewDataBinding {
  @NonNull
  public final CustomPrimaryButtonWithIcon btnAction;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FragmentMerchantListBinding includeTopBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CustomStateLayout stateLayout;

  @NonNull
  public final ToolbarBinding includeTabs;

  @NonNull
  public final ViewPager2 vpShop;

  protected ShopViewModel mViewModel;

  protected String mTitle;

  protected ShopLandingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CustomPrimaryButtonWithIcon btnAction, CoordinatorLayout coordinatorRoot,
      FragmentMerchantListBinding includeTopBar, ConstraintLayout clRoot,
      CustomStateLayout stateLayout, ToolbarBinding includeTabs, ViewPager2 vpShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.coordinatorRoot = coordinatorRoot;
    this.includeTopBar = includeTopBar;
    this.clRoot = clRoot;
    this.stateLayout = stateLayout;
    this.includeTabs = includeTabs;
    this.vpShop = vpShop;
  }

  public abstract void setViewModel(@Nullable ShopViewModel viewModel);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ShopLandingBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShopLandingBinding2 inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mart_shop_landing, root, attachToRoot, component);
  }
}
