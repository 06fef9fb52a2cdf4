/*
 * Concrete binding for fragment_rating with no bound variables. The constructor uses mapBindings
 * to walk the view tree into a 16-slot array, guided by sViewsWithIds, and the private constructor
 * passes the slots to the superclass fields. Dirty flags start set and invalidateAll() requests a
 * rebind. executeBindings() only clears the flags, because no expressions are bound.
 */
package app.rating.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import th.in.robinhood.rating.R;

public class FragmentRatingBindingImpl extends FragmentRatingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array. Slot 0 holds the layout root, which is
   * cast below to rootView, so the table starts at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivClosePage, 1);
    sViewsWithIds.put(R.id.tvRateOrder, 2);
    sViewsWithIds.put(R.id.cvRatingShop, 3);
    sViewsWithIds.put(R.id.ivRatingShop, 4);
    sViewsWithIds.put(R.id.clShopName, 5);
    sViewsWithIds.put(R.id.tvShopName, 6);
    sViewsWithIds.put(R.id.tvPleaseRatedOrder, 7);
    sViewsWithIds.put(R.id.tvSuccessfulSubmit, 8);
    sViewsWithIds.put(R.id.ratingBar, 9);
    sViewsWithIds.put(R.id.tvScoringWord, 10);
    sViewsWithIds.put(R.id.tvFeedbackNeeded, 11);
    sViewsWithIds.put(R.id.cgFeedbacks, 12);
    sViewsWithIds.put(R.id.btRating, 13);
    sViewsWithIds.put(R.id.btRatingAgreement, 14);
    sViewsWithIds.put(R.id.btClose, 15);
  }

  private long mDirtyFlags = -1L;

  public FragmentRatingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // The 16 slots are the root plus the 15 views with IDs. sIncludes is null because no included
    // layouts are bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private FragmentRatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in the superclass's parameter order, not in slot order. For example
    // btClose, the first view parameter, comes from slot 15, and rootView comes from slot 0.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[15]
        , (android.widget.Button) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.google.android.material.chip.ChipGroup) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RatingBar) bindings[9]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[8]
        );
    // Clears the tag that mapping read from the root layout. setRootTag then attaches this binding
    // to root so the binding can be found from the view.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit that is ever set here, so any non-zero value, including the initial
        // -1, counts as pending.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so this only zeroes the flags, and hasPendingBindings() stays
      // false until the next invalidateAll().
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for any variableId without storing the variable.
    boolean variableSet = true;
    return variableSet;
  }
}
