/*
 * Concrete binding for the promo code card, whose root is a CardView. The public constructor maps
 * the tree into 8 slots: the root at 0 and the seven views found by id at 1 to 7. The private
 * constructor hands those views to the base class. It observes nothing and binds no expressions,
 * so executeBindings only clears the dirty flags and setViewModel only stores the value.
 */
package app.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.promotion3.PromotionCodeDisplay;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.promotions.R;

public class RobinPromoCodeCardBindingImpl extends RobinPromoCodeCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the bindings indices cast in the private constructor; for
    // example, tvPromoCodeTitle is slot 4.
    sViewsWithIds.put(R.id.clRobinPromoCodeCard, 1);
    sViewsWithIds.put(R.id.ivRobinPromoCode, 2);
    sViewsWithIds.put(R.id.rlWrapContent, 3);
    sViewsWithIds.put(R.id.tvPromoCodeTitle, 4);
    sViewsWithIds.put(R.id.tvPromoCodeSubtitle, 5);
    sViewsWithIds.put(R.id.tvPromoCodeExpire, 6);
    sViewsWithIds.put(R.id.tvUsePromoCode, 7);
  }
  @NonNull
  private final CardView mboundView0;

  /**
   * Starts at -1 so the binding counts as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public RobinPromoCodeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RobinPromoCodeCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[2]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (CustomGradientTextView) bindings[7]
        );
    // Slot 0 is read as the CardView root, and its tag is cleared like the others.
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the single flag used; it keeps hasPendingBindings true until the requested rebind
      // runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
  }
  @Override
  public void setViewModel(PromotionCodeDisplay viewModel) {
    // No dirty bit is set and no rebind is requested, so a new model changes no view.
    this.viewModel = viewModel;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only this id is accepted; every other id returns false.
    if (7733249 == variableId) {
      setViewModel((PromotionCodeDisplay) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
