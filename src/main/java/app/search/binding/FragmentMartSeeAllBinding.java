/*
 * Holds typed references to the views of the mart see-all fragment layout, so callers can reach
 * them without findViewById. The three public fields are set once by the constructor, and only a
 * subclass can call it. The inflate methods inflate R.layout.fragment_mart_see_all through the
 * data-binding library and cast what it returns.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearBinding;

import th.in.robinhood.search.R;

public abstract class FragmentMartSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearBinding llGroupProgress;

  @NonNull
  public final RecyclerView rvMerchantList;

  protected FragmentMartSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, LinearBinding llGroupProgress, RecyclerView rvMerchantList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.llGroupProgress = llGroupProgress;
    this.rvMerchantList = rvMerchantList;
  }

  @NonNull
  public static FragmentMartSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library-wide default binding component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMartSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast succeeds only if the library maps this layout to a FragmentMartSeeAllBinding
    // subclass.
    return (FragmentMartSeeAllBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mart_see_all, root, attachToRoot, bindingComponent);
  }
}
