/*
 * Declares the RecyclerView of the horizontal search wrapper layout and provides inflation through
 * the data binding library, which picks the concrete binding for the layout.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.mart.R;

public abstract class WrapperHorizontalBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  protected WrapperHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static WrapperHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WrapperHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Returns the binding the library builds for the inflated layout; when attachToRoot is true,
    // the view is added to root.
    return ViewDataBinding.<WrapperHorizontalBinding>inflateInternal(inflater, R.layout.item_mart_search_wrapper_horizontal, root, attachToRoot, component);
  }
}
