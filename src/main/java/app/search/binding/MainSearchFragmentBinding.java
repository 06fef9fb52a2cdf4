/*
 * Binds the main search fragment layout to typed fields. Its LinearLayout root holds empty, error
 * and loading layouts, a toolbar with its title text, the custom search view, a pin button,
 * not-found and error images and texts, a nested progress binding, and the last-search and
 * search-content lists. bind finds seventeen children in a fixed order and stops at the first one
 * that is absent; inflate builds the tree and defers to bind. Every field is final, so a holder is
 * either fully built or not created at all.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LinearBinding;

import th.co.selrira.common.view.custom.CustomCommonSearch;
import th.in.robinhood.search.R;

public final class MainSearchFragmentBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ConstraintLayout csLayoutEmptyState;

  @NonNull
  public final ConstraintLayout csLayoutErrorState;

  @NonNull
  public final ConstraintLayout csLayoutLoading;

  @NonNull
  public final ConstraintLayout csToolbarSearchAddress;

  @NonNull
  public final CustomCommonSearch customSearch;

  @NonNull
  public final ImageView ivErrorState;

  @NonNull
  public final ImageView ivNotFound;

  /**
   * Declared as an ImageButton, unlike the ImageView fields.
   */
  @NonNull
  public final ImageButton ivPin;

  /**
   * Holds the binding of an included layout, not a View; that layout's views are reached through
   * this object.
   */
  @NonNull
  public final LinearBinding llGroupProgress;

  @NonNull
  public final RecyclerView rvLastSearch;

  @NonNull
  public final RecyclerView rvSearchContent;

  @NonNull
  public final TextView tvDescError;

  @NonNull
  public final TextView tvDescNotFound;

  @NonNull
  public final TextView tvLastSearchTitle;

  @NonNull
  public final TextView tvTitleError;

  @NonNull
  public final TextView tvTitleNotFound;

  @NonNull
  public final TextView tvToolbarTitleSearch;

  /**
   * Parameters follow field order, and bind passes its arguments in the same order. Several
   * neighbouring parameters share a type, such as the six trailing TextViews, so a swap would
   * still compile.
   */
  private MainSearchFragmentBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout csLayoutEmptyState, @NonNull ConstraintLayout csLayoutErrorState,
      @NonNull ConstraintLayout csLayoutLoading, @NonNull ConstraintLayout csToolbarSearchAddress,
      @NonNull CustomCommonSearch customSearch, @NonNull ImageView ivErrorState,
      @NonNull ImageView ivNotFound, @NonNull ImageButton ivPin,
      @NonNull LinearBinding llGroupProgress, @NonNull RecyclerView rvLastSearch,
      @NonNull RecyclerView rvSearchContent, @NonNull TextView tvDescError,
      @NonNull TextView tvDescNotFound, @NonNull TextView tvLastSearchTitle,
      @NonNull TextView tvTitleError, @NonNull TextView tvTitleNotFound,
      @NonNull TextView tvToolbarTitleSearch) {
    this.root = root;
    this.csLayoutEmptyState = csLayoutEmptyState;
    this.csLayoutErrorState = csLayoutErrorState;
    this.csLayoutLoading = csLayoutLoading;
    this.csToolbarSearchAddress = csToolbarSearchAddress;
    this.customSearch = customSearch;
    this.ivErrorState = ivErrorState;
    this.ivNotFound = ivNotFound;
    this.ivPin = ivPin;
    this.llGroupProgress = llGroupProgress;
    this.rvLastSearch = rvLastSearch;
    this.rvSearchContent = rvSearchContent;
    this.tvDescError = tvDescError;
    this.tvDescNotFound = tvDescNotFound;
    this.tvLastSearchTitle = tvLastSearchTitle;
    this.tvTitleError = tvTitleError;
    this.tvTitleNotFound = tvTitleNotFound;
    this.tvToolbarTitleSearch = tvToolbarTitleSearch;
  }

  /**
   * The same LinearLayout that bind received as rootView.
   */
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MainSearchFragmentBinding bind(@NonNull View rootView) {
    // On the first missing required view the labeled block is left and its ID is reported.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view. For
      // example, when the four layouts are found but customSearch is not, id is R.id.customSearch
      // and the exception names that resource.
      id = R.id.csLayoutEmptyState;
      ConstraintLayout csLayoutEmptyState = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csLayoutEmptyState);
      if (csLayoutEmptyState == null) {
        break missingId;
      }

      id = R.id.csLayoutErrorState;
      ConstraintLayout csLayoutErrorState = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csLayoutErrorState);
      if (csLayoutErrorState == null) {
        break missingId;
      }

      id = R.id.csLayoutLoading;
      ConstraintLayout csLayoutLoading = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csLayoutLoading);
      if (csLayoutLoading == null) {
        break missingId;
      }

      id = R.id.csToolbarSearchAddress;
      ConstraintLayout csToolbarSearchAddress = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.csToolbarSearchAddress);
      if (csToolbarSearchAddress == null) {
        break missingId;
      }

      id = R.id.customSearch;
      // The view is cast to its CustomCommonSearch type; a plain view under this ID would throw
      // ClassCastException.
      CustomCommonSearch customSearch = (CustomCommonSearch) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.customSearch);
      if (customSearch == null) {
        break missingId;
      }

      id = R.id.ivErrorState;
      ImageView ivErrorState = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivErrorState);
      if (ivErrorState == null) {
        break missingId;
      }

      id = R.id.ivNotFound;
      ImageView ivNotFound = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivNotFound);
      if (ivNotFound == null) {
        break missingId;
      }

      id = R.id.ivPin;
      ImageButton ivPin = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivPin);
      if (ivPin == null) {
        break missingId;
      }

      id = R.id.llGroupProgress;
      // This lookup has no cast: the raw View is checked for null and then wrapped.
      View llGroupProgress = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.llGroupProgress);
      if (llGroupProgress == null) {
        break missingId;
      }
      // The wrapper is built before the remaining lookups, so any exception that
      // LinearBinding.bind raises comes before the checks on rvLastSearch and the later views.
      LinearBinding llGroupProgressBinding = LinearBinding.bind(llGroupProgress);

      id = R.id.rvLastSearch;
      RecyclerView rvLastSearch = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvLastSearch);
      if (rvLastSearch == null) {
        break missingId;
      }

      id = R.id.rvSearchContent;
      RecyclerView rvSearchContent = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvSearchContent);
      if (rvSearchContent == null) {
        break missingId;
      }

      id = R.id.tvDescError;
      TextView tvDescError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvDescError);
      if (tvDescError == null) {
        break missingId;
      }

      id = R.id.tvDescNotFound;
      TextView tvDescNotFound = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvDescNotFound);
      if (tvDescNotFound == null) {
        break missingId;
      }

      id = R.id.tvLastSearchTitle;
      TextView tvLastSearchTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvLastSearchTitle);
      if (tvLastSearchTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleError;
      TextView tvTitleError = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTitleError);
      if (tvTitleError == null) {
        break missingId;
      }

      id = R.id.tvTitleNotFound;
      TextView tvTitleNotFound = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvTitleNotFound);
      if (tvTitleNotFound == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleSearch;
      // The last of the seventeen lookups; reaching the constructor means every child was found.
      TextView tvToolbarTitleSearch = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvToolbarTitleSearch);
      if (tvToolbarTitleSearch == null) {
        break missingId;
      }

      // Passes the wrapper llGroupProgressBinding, not the raw view. It also casts rootView to
      // LinearLayout, so a root of another type throws ClassCastException.
      return new MainSearchFragmentBinding((LinearLayout) rootView, csLayoutEmptyState,
          csLayoutErrorState, csLayoutLoading, csToolbarSearchAddress, customSearch, ivErrorState,
          ivNotFound, ivPin, llGroupProgressBinding, rvLastSearch, rvSearchContent, tvDescError,
          tvDescNotFound, tvLastSearchTitle, tvTitleError, tvTitleNotFound, tvToolbarTitleSearch);
    }
    // Converts the failing ID to its package:type/name form for the message; an ID unknown to the
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MainSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects.
    // With attachToParent true and no parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
