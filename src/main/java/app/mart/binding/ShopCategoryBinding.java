/*
 * Declares the ImageView of the shop category item layout and offers inflation that gets the
 * binding from the data binding library rather than a direct constructor.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.mart.R;

public abstract class ShopCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivShopCategory;

  protected ShopCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivShopCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShopCategory = ivShopCategory;
  }

  @NonNull
  public static ShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShopCategoryBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding the library creates for it,
    // typed as this class.
    return ViewDataBinding.<ShopCategoryBinding>inflateInternal(inflater, R.layout.item_mart_shop_category, root, attachToRoot, component);
  }
}
