/*
 * Maps the search see-all fragment layout onto a holder with its ConstraintLayout root and the
 * RecyclerView rvSeeAllContent. inflate creates the views and calls bind, which requires the list
 * to exist beneath the root before the private constructor runs.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import th.in.robinhood.search.R;

public final class SearchSeeAllFragmentBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvSeeAllContent;

  private SearchSeeAllFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView rvSeeAllContent) {
    this.root = root;
    this.rvSeeAllContent = rvSeeAllContent;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchSeeAllFragmentBinding bind(@NonNull View rootView) {
    // On the first missing required view the labeled block is left and its ID is reported.
    int id;
    missingId: {
      id = R.id.rvSeeAllContent;
      // A non-null view of another type under this ID throws ClassCastException here.
      RecyclerView rvSeeAllContent = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvSeeAllContent);
      if (rvSeeAllContent == null) {
        break missingId;
      }

      return new SearchSeeAllFragmentBinding((ConstraintLayout) rootView, rvSeeAllContent);
    }
    // getResourceName gives the package:type/name form of the failing ID; an ID the resources do
    // not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SearchSeeAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root, because the inflater is never asked to attach.
    View root = inflater.inflate(R.layout.fragment_search_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
