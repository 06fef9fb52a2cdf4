/*
 * Binds the activity_landing_search_result layout: a LinearLayout root over a ConstraintLayout, a
 * search view, a not-found state layout, a loading animation and two RecyclerViews. Both inflate
 * overloads end in bind, which finds the six children by id in declaration order. bind returns an
 * instance only when every one is present, so callers can use each public field without null
 * checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomCommonSearch;
import th.co.selrira.view.custom.CustomLoadingAnimation;
import th.co.selrira.view.custom.CustomStateLayout;
import th.in.robinhood.R;

public final class LandingSearchResultBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout csRvLayout;

  @NonNull
  public final CustomCommonSearch customSearch;

  @NonNull
  public final CustomStateLayout customStateNotFound;

  @NonNull
  public final CustomLoadingAnimation progressLoading;

  @NonNull
  public final RecyclerView rvItemMenuResult;

  @NonNull
  public final RecyclerView rvItemSearchHistory;

  private LandingSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout csRvLayout, @NonNull CustomCommonSearch customSearch,
      @NonNull CustomStateLayout customStateNotFound,
      @NonNull CustomLoadingAnimation progressLoading,
      @NonNull RecyclerView rvItemMenuResult, @NonNull RecyclerView rvItemSearchHistory) {
    this.rootView = rootView;
    this.csRvLayout = csRvLayout;
    this.customSearch = customSearch;
    this.customStateNotFound = customStateNotFound;
    this.progressLoading = progressLoading;
    this.rvItemMenuResult = rvItemMenuResult;
    this.rvItemSearchHistory = rvItemSearchHistory;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent layout parameters and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Any given parent only supplies layout parameters here; attachToParent true then needs that
    // parent to be non-null for addView.
    View root = inflater.inflate(R.layout.activity_landing_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // No cast happens before the lookups, so the root's type is checked only once all six children
    // have been found.
    missingId: {
      id = R.id.csRvLayout;
      ConstraintLayout csRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (csRvLayout == null) {
        break missingId;
      }

      id = R.id.customSearch;
      CustomCommonSearch customSearch = ViewBindings.findChildViewById(rootView, id);
      if (customSearch == null) {
        break missingId;
      }

      id = R.id.customStateNotFound;
      CustomStateLayout customStateNotFound = ViewBindings.findChildViewById(rootView, id);
      if (customStateNotFound == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      CustomLoadingAnimation progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.rvItemMenuResult;
      RecyclerView rvItemMenuResult = ViewBindings.findChildViewById(rootView, id);
      if (rvItemMenuResult == null) {
        break missingId;
      }

      id = R.id.rvItemSearchHistory;
      RecyclerView rvItemSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSearchHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException even though
      // every child was found.
      return new LandingSearchResultBinding((LinearLayout) rootView, csRvLayout, customSearch,
          customStateNotFound, progressLoading, rvItemMenuResult, rvItemSearchHistory);
    }
    // For example, if the first four lookups succeed and rvItemMenuResult is missing, id is
    // R.id.rvItemMenuResult, and its full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
