/*
 * Data binding that shows an order's net amount in a text view, taken from the OrderViewModel's
 * basket LiveData. setInfo and LiveData changes set dirty bits and request a rebind.
 * executeBindings later snapshots and clears those bits, re-registers the LiveData observer and
 * formats the amount through OrderViewsKt.setAmountText. dirtyFlags is read and written only under
 * the instance lock.
 */
package app.order.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.factories.composite.OrderViewModel;
import app.mart.order.MartMyOrderDetailAmountDisplay;
import app.mart.order.MartMyOrderDetailDisplay;
import order.view.OrderViewsKt;
import th.in.robinhood.order.R;

public class OrderDetailSectionBinding extends OrderSummaryBinding3 {
  private static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps view ids to slots in the array that mapBindings fills: divider goes to slot 2 and the
   * section title to slot 3, while the root is read from slot 0.
   */
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  @NonNull
  private final ConstraintLayout rootLayout;
  // 0x1: order detail LiveData, 0x2: view model, 0x4: invalidate all
  private long dirtyFlags = -1;
  static {
    viewIdMap.put(R.id.divider, 2);
    viewIdMap.put(R.id.tvMenuSectionTitle, 3);
  }public OrderDetailSectionBinding(DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIdMap));
  }
  private OrderDetailSectionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // localFieldCount 1 reserves the single observed slot, id 0, which the basket LiveData uses.
    super(bindingComponent, view, 1
        , (View) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
      this.valueView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // dirtyFlags starts at -1, so a fresh binding reports pending work even before invalidateAll
      // runs.
      if(dirtyFlags != 0){
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(
      int localFieldID, Object o, int fieldID
  ) {
    switch (localFieldID) {
    case 0 :
        return onChangeInfo((LiveData<MartMyOrderDetailDisplay>) o, fieldID);
    }
    return false;
  }
  /**
   * Only fieldID 0 marks the LiveData bit; any other id returns false and triggers no rebind.
   */
  private boolean onChangeInfo(LiveData<MartMyOrderDetailDisplay> ld, int fieldID) {
    switch (fieldID) {
    case 0 : {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    }
    return false;
  }



  @Override
  public void setInfo(
      OrderViewModel variable
  ) {
    this.info = variable;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8192001);
    super.requestRebind();
  }
  @Override
  protected void executeBindings() {
    // Snapshot and reset under the lock so flags set during this pass survive for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    OrderViewModel info = this.info;
    // Stays 0.0 whenever the view model, its LiveData, the LiveData's current value or its amount
    // is null; for example, a view model whose LiveData holds no value yet shows an amount of 0.0.
    double valueInfoGetValueGetNetD = 0.0;
    LiveData<MartMyOrderDetailDisplay> infoU = null;
    MartMyOrderDetailDisplay detail = null;
    MartMyOrderDetailAmountDisplay value = null;

    if ((dirtyFlags & 0x7L) != 0) {
        if (info != null) {
          infoU = info.getBasketLiveData();
        }
        // Called even with null so a replaced or removed LiveData stops being observed in slot 0.
        updateLiveDataRegistration(0, infoU);

        if (infoU != null) {
          detail = infoU.getValue();
        }

        if (detail != null) {
          value = detail.getAmount();
        }

        if (value != null) {
          valueInfoGetValueGetNetD = value.getNet();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        OrderViewsKt.setAmountText(this.valueView, valueInfoGetValueGetNetD);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (8192001 == variableId) {
      setInfo((OrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
