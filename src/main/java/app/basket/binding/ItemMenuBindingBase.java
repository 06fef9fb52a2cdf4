/*
 * Base for a data binding whose only exposed view is the title TextView; the binding component and
 * local field count pass straight through to ViewDataBinding.
 */
package app.basket.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMenuBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView title;

  protected ItemMenuBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }
}
