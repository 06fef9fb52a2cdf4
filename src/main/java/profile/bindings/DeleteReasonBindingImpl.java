/*
 * Data binding that puts a DeleteAccountReasonDisplay's description on the row's radio button.
 * Dirty bits record pending work: setDisplay sets 0x1 and invalidateAll sets 0x2. Any non-zero
 * value means a rebind is pending, and executeBindings resets the bits to zero before writing the
 * text.
 */
package profile.bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account2.DeleteAccountReasonDisplay;
import th.in.robinhood.profile.R;

public class DeleteReasonBindingImpl extends DeleteReasonBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 of the mapped views is the radio button, and slot 0 is the root.
    sViewsWithIds.put(R.id.rbReason, 1);
  }
  /**
   * Starts at 0x2, so the first binding pass runs even before any display is set.
   */
  private long mDirtyFlags = 0x2L;

  public DeleteReasonBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private DeleteReasonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields, so onFieldChange never has anything to track.
    super(bindingComponent, root, 0, (RadioButton) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Takes any DeleteAccountReasonDisplay, whatever the variableId. Other values are rejected
    // with false.
    if (variable instanceof DeleteAccountReasonDisplay) {
      setDisplay((DeleteAccountReasonDisplay) variable);
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setDisplay(DeleteAccountReasonDisplay display) {
    this.mDisplay = display;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
    DeleteAccountReasonDisplay display = mDisplay;
    // With no display set, the button's text is set to null.
    rbReason.setText(display != null ? display.getDesc() : null);
  }
}
