/*
 * Abstract data binding base exposing one header TextView; the constructor passes the component,
 * root view and observed-field count to ViewDataBinding and keeps the title view.
 */
package app.order.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBindingBase extends ViewDataBinding {
  protected HeaderBindingBase(Object stateBinding, View view, int localFieldCount, TextView headerTitle) {
    super(stateBinding, view, localFieldCount);
    this.headerTitle = headerTitle;
  }

  @NonNull
  public final TextView headerTitle;
}
