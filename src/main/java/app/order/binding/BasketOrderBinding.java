/*
 * Exposes the basket order list RecyclerView of a data-bound layout as a public final field set
 * once through the constructor; no bindable variable is declared.
 */
package app.order.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasketOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBasketOrderList;

  protected BasketOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvBasketOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBasketOrderList = rvBasketOrderList;
  }
}
