/*
 * Abstract binding for the fragment_mart_search_result layout. It exposes seven of the layout's
 * views as final public fields, holds a MartLandingViewModel2 in mModel for a subclass to set, and
 * offers static inflate methods. The three-argument inflate fills in DataBindingUtil's default
 * component and calls the four-argument one. That method has ViewDataBinding.inflateInternal
 * inflate the layout and build the matching binding object. The constructor only stores the views
 * it is passed.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import mart.landing.MartLandingViewModel2;
import th.co.selrira.common.view.custom.CustomCommonSearch;
import th.in.robinhood.mart.R;

public abstract class SearchResultBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout csSearchError;

  @NonNull
  public final CustomCommonSearch customSearch;

  @NonNull
  public final ImageView ivSearchError;

  @NonNull
  public final LinearLayout llLayoutHeader;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final TabLayout tabHeader;

  @NonNull
  public final TextView tvSearchErrorTitle;

  protected MartLandingViewModel2 mModel;

  protected SearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout csSearchError, CustomCommonSearch customSearch, ImageView ivSearchError,
      LinearLayout llLayoutHeader, RecyclerView rvSearch, TabLayout tabHeader,
      TextView tvSearchErrorTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.csSearchError = csSearchError;
    this.customSearch = customSearch;
    this.ivSearchError = ivSearchError;
    this.llLayoutHeader = llLayoutHeader;
    this.rvSearch = rvSearch;
    this.tabHeader = tabHeader;
    this.tvSearchErrorTitle = tvSearchErrorTitle;
  }

  public abstract void setViewModel(@Nullable MartLandingViewModel2 viewModel);

  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchResultBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here is what selects the binding class that inflateInternal builds and
    // returns.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mart_search_result, root, attachToRoot, component);
  }
}
