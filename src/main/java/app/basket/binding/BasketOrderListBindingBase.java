/*
 * Abstract data-binding base that exposes a list layout's RecyclerView as a public final field,
 * which the subclass finds and passes in through the constructor.
 */
package app.basket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BasketOrderListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView basketOrderList;

  protected BasketOrderListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView basketOrderList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketOrderList = basketOrderList;
  }
}
