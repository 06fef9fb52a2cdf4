package profile.bindings;

import android.view.View;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;

import app.account2.DeleteAccountReasonDisplay;

/**
 * Data binding for item_delete_account_reason (a delete-account reason row; the generated classes are not
 * in the tree): the row's radio button shows the reason's description.
 */
public abstract class DeleteReasonBinding extends ViewDataBinding {
  public final RadioButton rbReason;
  protected DeleteAccountReasonDisplay mDisplay;

  protected DeleteReasonBinding(Object bindingComponent, View root, int localFieldCount, RadioButton rbReason) {
    super(bindingComponent, root, localFieldCount);
    this.rbReason = rbReason;
  }

  public abstract void setDisplay(DeleteAccountReasonDisplay display);

  public DeleteAccountReasonDisplay getDisplay() {
    return mDisplay;
  }
}
