/*
 * Data binding for a header layout: it maps tvHeaderTitle into slot 1 and the root into slot 0,
 * observes no fields and binds no variables, so executeBindings only clears the dirty flags.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.order.R;

public class OrderHeaderBinding extends HeaderBindingBase {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  @NonNull
  private final ConstraintLayout rootLayout;
  private long dirtyFlags = -1;
  static {
    viewIdMap.put(R.id.tvHeaderTitle, 1);
  }public OrderHeaderBinding(DataBindingComponent stateBinding, @NonNull View view) {
    this(stateBinding, view, mapBindings(stateBinding, view, 2, includes, viewIdMap));
  }
  private OrderHeaderBinding(DataBindingComponent stateBinding, View view, Object[] bindings) {
    // localFieldCount 0 means nothing is observed, which is why onFieldChange always returns
    // false.
    super(stateBinding, view, 0
        , (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // A single bit is enough because executeBindings has nothing to recompute; the flag only
      // drives hasPendingBindings.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(
      int localFieldID, Object o, int fieldID
  ) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for every variable id while storing nothing, so callers get no signal that an
    // id is unknown.
    boolean variableSet = true;
    return variableSet;
  }
}
