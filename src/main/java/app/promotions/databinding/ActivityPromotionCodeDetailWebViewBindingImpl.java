/*
 * Concrete binding for the detail web view layout. The public constructor maps the inflated tree
 * into a 6-slot array. The private constructor then reads fixed slots: 0 is the root, 1 the app
 * bar, 2 the included toolbar and 3 to 5 the views found by id. No variables or observed fields
 * are bound, so executeBindings only clears the dirty flags.
 */
package app.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.binding.ToolbarWithSubtitleBinding;

import th.in.robinhood.promotions.R;

public class ActivityPromotionCodeDetailWebViewBindingImpl extends ActivityPromotionCodeDetailWebViewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must match the bindings indices cast in the private constructor; for
    // example, webview is slot 4.
    sViewsWithIds.put(R.id.llWrapPromotionCodeWebView, 3);
    sViewsWithIds.put(R.id.webview, 4);
    sViewsWithIds.put(R.id.btUsePromoCode, 5);
  }

  /**
   * Starts at -1, with every bit set, so the binding counts as pending until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  private final AppBarLayout appBarLayout;
  private final ToolbarWithSubtitleBinding includedToolbarBinding;

  public ActivityPromotionCodeDetailWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityPromotionCodeDetailWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable values are tracked, which is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        , (Button) bindings[5]
        , (LinearLayout) bindings[3]
        , (WebView) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.appBarLayout = (AppBarLayout) bindings[1];
    this.appBarLayout.setTag(null);
    Object _included0 = (Object) bindings[2];
    // The included toolbar is bound only when slot 2 holds a view; otherwise the field stays null.
    this.includedToolbarBinding = _included0 != null ? ToolbarWithSubtitleBinding.bind((View) _included0) : null;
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
      // 0x2 is the only flag this binding uses; setting it keeps hasPendingBindings true until the
      // requested rebind runs.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is reported as set, although nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }
}
