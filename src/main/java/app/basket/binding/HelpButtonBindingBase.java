/*
 * Abstract data-binding base that holds a help button, a CustomGradientTextView, as a public final
 * field set once from the view its subclass finds.
 */
package app.basket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.common.view.custom.CustomGradientTextView;

public abstract class HelpButtonBindingBase extends ViewDataBinding {
  @NonNull
  public final CustomGradientTextView helpButton;

  protected HelpButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CustomGradientTextView helpButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
  }
}
