/*
 * Implements a saved-address row for data binding. It fills the superclass's view fields from the
 * slots that mapBindings returns and shows or hides one text view according to a saved flag.
 * setSaved stores the value, sets a dirty bit and requests a rebind. executeBindings later takes
 * and clears the dirty bits under the lock and applies the visibility. The constructor calls
 * invalidateAll, so the first pass always applies the current value.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.R;

public class SavedAddressBindingImpl extends LandingSavePlaceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root and slot
   * 1 is the text view at index 1, which is not listed here, so ids start at slot 2.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.llLayoutSavePlace, 2);
    sViewsWithIds.put(R.id.tvSavedAddrNickname, 3);
    sViewsWithIds.put(R.id.tvSavedAddrName, 4);
    sViewsWithIds.put(R.id.tvSavedAddrDesc, 5);
    sViewsWithIds.put(R.id.tvSavedAddrNote, 6);
    sViewsWithIds.put(R.id.view, 7);
    sViewsWithIds.put(R.id.llLayoutEdit, 8);
    sViewsWithIds.put(R.id.ivEdit, 9);
    sViewsWithIds.put(R.id.llLayoutDelete, 10);
    sViewsWithIds.put(R.id.ivDelete, 11);
  }

  private final ConstraintLayout rootLayout;

  private final TextView visibilityView;

  /**
   * Starts with every bit set; invalidateAll in the constructor then replaces it with 2.
   */
  private long mDirtyFlags = -1L;

  public SavedAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 12 is the slot count, covering indices 0 through 11, the highest of which is used above.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private SavedAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The views are passed in the superclass's parameter order, which is not slot order: slot 11
    // comes first and slot 7 comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.view.View) bindings[7]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.visibilityView = (android.widget.TextView) bindings[1];
    this.visibilityView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind; executeBindings tests 0x3, so either this bit or the setSaved
      // bit triggers an update.
      mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setSaved(Boolean Saved) {
    this.mSaved = Saved;
    synchronized (this) {
      // Bit 0x1 is OR-ed in, so a pending 0x2 from invalidateAll is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared while holding the lock. A setSaved call during this pass
      // sets a fresh bit and requests another pass, so the change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean saved = this.mSaved;
    int savedVisibilityView = 0;

    if ((dirtyFlags & 0x3L) != 0) {

      // a null value counts as false, which hides the view
      boolean savedBoolean = ViewDataBinding.safeUnbox(saved);

      if ((dirtyFlags & 0x3L) != 0) {
        if (savedBoolean) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // 0 and 8 are View.VISIBLE and View.GONE. For example, setSaved(true) gives 0 and shows the
      // view, while setSaved(null) unboxes to false and gives 8, which removes the view from
      // layout.
      savedVisibilityView = (savedBoolean) ? 0 : 8;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.visibilityView.setVisibility(savedVisibilityView);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The variable's id is the one its setter notifies.
    if (variableId == 3) {
      setSaved((Boolean) variable);
      return true;
    }
    return false;
  }
}
