/*
 * Exposes the FrameLayout container of the search layout as a final public field, assigned once by
 * a subclass constructor; no variables are declared.
 */
package app.mart.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SearchContainerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flContainer;

  protected SearchContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

}
