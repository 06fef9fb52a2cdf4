/*
 * Binds a search layout whose root may be any View type. It holds a search container, a custom
 * search view, a detail text and a divider. Only bind is offered, so callers supply an already
 * inflated view. bind resolves the four children by ID in order and throws a NullPointerException
 * naming the first absent one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomSearchView;
import th.in.robinhood.R;

public final class SearchLayoutBinding {
  /**
   * Typed as a plain View, so bind does not cast the root and no ClassCastException can arise from
   * it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout searchContainer;

  @NonNull
  public final CustomSearchView searchView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View divider;

  private SearchLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout searchContainer, @NonNull CustomSearchView searchView,
      @NonNull TextView detailText, @NonNull View divider) {
    this.rootView = rootView;
    this.searchContainer = searchContainer;
    this.searchView = searchView;
    this.detailText = detailText;
    this.divider = divider;
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If customSearch is missing, id holds R.id.customSearch at the break, and the lookups of
    // tvSearchDetail and view are skipped.
    missingId: {
      id = R.id.csSearchView;
      ConstraintLayout searchContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.customSearch;
      CustomSearchView searchView = (CustomSearchView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tvSearchDetail;
      TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SearchLayoutBinding(rootView, searchContainer, searchView, detailText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
