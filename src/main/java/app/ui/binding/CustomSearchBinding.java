/*
 * Binds the custom_search layout: a ConstraintLayout root holding clear and search image buttons,
 * a RelativeLayout and an AutoCompleteTextView. inflate only builds the tree and delegates to
 * bind. bind finds the four children in declaration order and throws on the first one absent, so a
 * built instance never holds a null child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class CustomSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ivClear;

  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final RelativeLayout rlLayoutSearch;

  @NonNull
  public final AutoCompleteTextView tvAutoComplete;

  private CustomSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ivClear,
      @NonNull ImageButton ivSearch, @NonNull RelativeLayout rlLayoutSearch,
      @NonNull AutoCompleteTextView tvAutoComplete) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.rlLayoutSearch = rlLayoutSearch;
    this.tvAutoComplete = tvAutoComplete;
  }

  @NonNull
  public static CustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; the root is attached by addView only
    // when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if both ivClear and tvAutoComplete are missing the error
      // names ivClear alone; restoring one view can then surface the next missing one.
      id = R.id.ivClear;
      ImageButton ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rlLayoutSearch;
      RelativeLayout rlLayoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlLayoutSearch == null) {
        break missingId;
      }

      id = R.id.tvAutoComplete;
      AutoCompleteTextView tvAutoComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoComplete == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new CustomSearchBinding((ConstraintLayout) rootView, ivClear, ivSearch, rlLayoutSearch,
          tvAutoComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
