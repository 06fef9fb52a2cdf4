/*
 * Concrete binding for the promotion code list fragment. It observes two LiveData<Boolean> values
 * from the view model, loading and errorVisible, as local fields 0 and 1. It turns them into the
 * visibility of the recycler view and of the no-result layout. Dirty bits record what changed: 0x1
 * is loading, 0x2 error visibility, 0x4 the view model and 0x8 full invalidation. setViewModel and
 * the LiveData callbacks set these bits, and executeBindings consumes them.
 */
package app.promotions.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.PromoCodeViewModel;

import th.in.robinhood.promotions.R;

public class FragmentPromotionCodeListBindingImpl extends FragmentPromotionCodeListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two title views are found by id; the views in slots 0 to 4 are found through layout
    // tags.
    sViewsWithIds.put(R.id.titleResult, 5);
    sViewsWithIds.put(R.id.subTitleResult, 6);
  }

  /**
   * Starts at -1 so every bit is dirty until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  private final IncludePromotionSearchBinding includedSearchBinding;

  public FragmentPromotionCodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentPromotionCodeListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields: slot 0 holds the loading LiveData and slot 1 the errorVisible LiveData.
    super(bindingComponent, root, 2
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.root.setTag(null);
    this.noResultLayout.setTag(null);
    this.resultLayout.setTag(null);
    Object _included0 = (Object) bindings[4];
    // The included search bar is bound only when slot 4 holds a view; otherwise the field stays
    // null.
    this.includedSearchBinding = _included0 != null ? IncludePromotionSearchBinding.bind((View) _included0) : null;
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives during this
      // rebind sets fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PromoCodeViewModel viewModel = this.viewModel;
    // Stays VISIBLE, which is 0, unless the error flag reads false.
    int viewModelErrorViewVisibility = 0;
    int viewModelLoadingViewVisible = 0;

    // 0xf covers bits 0x1 to 0x8, meaning any input changed.
    if ((dirtyFlags & 0xfL) != 0) {
      // local field 0: recycler visibility
      if ((dirtyFlags & 0xdL) != 0) {
        LiveData<Boolean> viewModelLoading = null;
        if (viewModel != null) {
          viewModelLoading = viewModel.getLoading();
        }
        // Moves the observation in slot 0 to the current LiveData, or drops it when that is null,
        // so an old view model stops driving the view.
        updateLiveDataRegistration(0, viewModelLoading);
        // A null LiveData or a null value unboxes to false.
        boolean viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
        if ((dirtyFlags & 0xdL) != 0) {
          if (viewModelLoadingGetValue) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        // Example: loading true shows the recycler view; false or absent gives GONE.
        viewModelLoadingViewVisible = viewModelLoadingGetValue ? View.VISIBLE : View.GONE;
      }
      // local field 1: no-result visibility
      if ((dirtyFlags & 0xeL) != 0) {
        LiveData<Boolean> viewModelErrorVisible = null;
        if (viewModel != null) {
          viewModelErrorVisible = viewModel.getErrorVisible();
        }
        // Slot 1 is moved to the current errorVisible LiveData in the same way as slot 0.
        updateLiveDataRegistration(1, viewModelErrorVisible);
        boolean viewModelErrorVisibleGetValue = ViewDataBinding.safeUnbox(viewModelErrorVisible != null ? viewModelErrorVisible.getValue() : null);
        if ((dirtyFlags & 0xeL) != 0) {
          if (viewModelErrorVisibleGetValue) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        // Example: errorVisible true leaves the view VISIBLE; false or null gives GONE.
        if (!viewModelErrorVisibleGetValue) {
          viewModelErrorViewVisibility = View.GONE;
        }
      }
    }
    // Each view is written only when its own input bits were dirty, so a loading change leaves the
    // no-result layout untouched.
    if ((dirtyFlags & 0xeL) != 0) {
      this.noResultLayout.setVisibility(viewModelErrorViewVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.recyclerView.setVisibility(viewModelLoadingViewVisible);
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
      // 0x8 is in both masks, 0xd and 0xe, so a full invalidation recomputes both visibilities.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field ids match the registration slots used in executeBindings: 0 is loading and 1
        // is errorVisible.
        return onChangeRecyclerVisibilityData((LiveData<Boolean>) variable, fieldId);
      case 1 :
        return onChangeNoResultVisibilityData((LiveData<Boolean>) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeRecyclerVisibilityData(LiveData<Boolean> RecyclerVisibilityData, int fieldId) {
    // fieldId 0 means the whole LiveData value changed; bit 0x1 makes the next rebind read loading
    // again.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNoResultVisibilityData(LiveData<Boolean> NoResultVisibilityData, int fieldId) {
    // Bit 0x2 makes the next rebind read errorVisible again and update the no-result layout.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(PromoCodeViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    // Uses the same variable id that setVariable matches, so observers of that property are
    // notified.
    notifyPropertyChanged(7733249);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Any other id returns false, telling the caller that this binding did not take the variable.
    if (7733249 == variableId) {
      setViewModel((PromoCodeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
}
