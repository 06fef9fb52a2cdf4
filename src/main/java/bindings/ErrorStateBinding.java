/*
 * Wraps an inflated error-state layout so callers reach its container, icon, scroll view and two
 * text views through final fields. bind looks each one up by ID in a fixed order and constructs
 * the holder only once all five are found, so no field of a built instance is null.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.favorite.R;

public final class ErrorStateBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout errorStateLayout;

  @NonNull
  public final ImageView searchNotFoundIcon;

  @NonNull
  public final NestedScrollView errorMessageScroll;

  @NonNull
  public final TextView searchNotFoundDetail;

  @NonNull
  public final TextView searchNotFoundHeader;

  private ErrorStateBinding(@NonNull View rootView, @NonNull ConstraintLayout errorStateLayout,
      @NonNull ImageView searchNotFoundIcon, @NonNull NestedScrollView errorMessageScroll,
      @NonNull TextView searchNotFoundDetail, @NonNull TextView searchNotFoundHeader) {
    this.rootView = rootView;
    this.errorStateLayout = errorStateLayout;
    this.searchNotFoundIcon = searchNotFoundIcon;
    this.errorMessageScroll = errorMessageScroll;
    this.searchNotFoundDetail = searchNotFoundDetail;
    this.searchNotFoundHeader = searchNotFoundHeader;
  }

  /**
   * Lookups run in declaration order and stop at the first miss, so when several views are absent
   * only the earliest in this order is reported; for example, with both ivSearchNotFound and
   * tvSearchNotFoundHeader missing, the message names ivSearchNotFound.
   */
  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.csLayoutErrorState;
      ConstraintLayout errorStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorStateLayout == null) {
        break missingId;
      }

      id = R.id.ivSearchNotFound;
      ImageView searchNotFoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundIcon == null) {
        break missingId;
      }

      id = R.id.nsvErrorMessage;
      NestedScrollView errorMessageScroll = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageScroll == null) {
        break missingId;
      }

      id = R.id.tvSearchNotFoundDetail;
      TextView searchNotFoundDetail = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundDetail == null) {
        break missingId;
      }

      id = R.id.tvSearchNotFoundHeader;
      TextView searchNotFoundHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchNotFoundHeader == null) {
        break missingId;
      }

      return new ErrorStateBinding(rootView, errorStateLayout, searchNotFoundIcon,
          errorMessageScroll, searchNotFoundDetail, searchNotFoundHeader);
    }
    // Reached only by a break; id still holds the last ID that was searched for, and its resource
    // name goes into the NullPointerException message instead of a null result being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
