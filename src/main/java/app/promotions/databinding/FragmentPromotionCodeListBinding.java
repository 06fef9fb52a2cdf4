/*
 * Abstract data binding for the promotion code list fragment layout. It exposes the root, the
 * result and no-result layouts, the list and the two result titles, plus a PromoCodeViewModel
 * variable that subclasses bind through setViewModel. inflate delegates to
 * ViewDataBinding.inflateInternal, which creates the concrete binding; the three-argument form
 * uses the default binding component.
 */
package app.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.promo.PromoCodeViewModel;

import th.in.robinhood.promotions.R;

public abstract class FragmentPromotionCodeListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout noResultLayout;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView subTitleResult;

  @NonNull
  public final TextView titleResult;

  /**
   * Set by the subclass's setViewModel; the subclass reads the loading and errorVisible LiveData
   * from it on each rebind.
   */
  protected PromoCodeViewModel viewModel;

  protected FragmentPromotionCodeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout root, LinearLayout noResultLayout,
      LinearLayout resultLayout, RecyclerView recyclerView, TextView subTitleResult,
      TextView titleResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.noResultLayout = noResultLayout;
    this.resultLayout = resultLayout;
    this.recyclerView = recyclerView;
    this.subTitleResult = subTitleResult;
    this.titleResult = titleResult;
  }

  /**
   * Implementations must mark the view model dirty and request a rebind so the visibilities follow
   * the new model.
   */
  public abstract void setViewModel(PromoCodeViewModel viewModel);

  @NonNull
  public static FragmentPromotionCodeListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPromotionCodeListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Both overloads end here; root and attachToRoot are passed through to the inflation
    // unchanged.
    return (FragmentPromotionCodeListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_promotion_code_list, root, attachToRoot, component);
  }
}
