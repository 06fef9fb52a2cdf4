/*
 * Holds the MartGridMenuView of the grid menu layout as a final public field, set once by a
 * subclass constructor from the mapped views; no variables are declared.
 */
package app.mart.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import th.co.selrira.features.mart.view.MartGridMenuView;

public abstract class MartGridMenuBinding extends ViewDataBinding {

  @NonNull
  public final MartGridMenuView martGridMenu;

  protected MartGridMenuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MartGridMenuView martGridMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.martGridMenu = martGridMenu;
  }

}
