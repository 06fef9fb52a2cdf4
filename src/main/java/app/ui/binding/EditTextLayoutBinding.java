/*
 * Looks up ten child views of an already inflated view by resource id and keeps them in public
 * final fields, so callers reach them without searching again. The only entry point is the static
 * bind. It runs each lookup in a fixed order, passes the results to the private constructor, and
 * throws on the first id that finds no view. There is no inflate or getRoot method here, so the
 * caller inflates the layout itself and keeps its own reference to the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class EditTextLayoutBinding {
  /**
   * Typed as a plain View, so bind stores whatever root it receives without a cast, and a root of
   * any class is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout csEditTextLayout;

  @NonNull
  public final ImageView ivIconEnd;

  @NonNull
  public final ImageView ivIconStart;

  @NonNull
  public final LinearLayoutCompat llTitleLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressDetail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private EditTextLayoutBinding(@NonNull View rootView,
      @NonNull ConstraintLayout csEditTextLayout, @NonNull ImageView ivIconEnd,
      @NonNull ImageView ivIconStart, @NonNull LinearLayoutCompat llTitleLayout,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressDetail, @NonNull TextView tvDetail,
      @NonNull TextView tvEdit, @NonNull TextView tvError, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.csEditTextLayout = csEditTextLayout;
    this.ivIconEnd = ivIconEnd;
    this.ivIconStart = ivIconStart;
    this.llTitleLayout = llTitleLayout;
    this.tvAddress = tvAddress;
    this.tvAddressDetail = tvAddressDetail;
    this.tvDetail = tvDetail;
    this.tvEdit = tvEdit;
    this.tvError = tvError;
    this.tvTitle = tvTitle;
  }

  /**
   * ViewBindings.findChildViewById searches the root's children, not the root itself. It takes its
   * return type from the assignment, so a view with the right id but a different class fails with
   * ClassCastException rather than with the error below.
   */
  @NonNull
  public static EditTextLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // A break leaves this labelled block with id still holding the lookup that failed; reaching
    // the return inside means every view was found.
    missingId: {
      id = R.id.csEditTextLayout;
      ConstraintLayout csEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (csEditTextLayout == null) {
        break missingId;
      }

      id = R.id.ivIconEnd;
      ImageView ivIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivIconEnd == null) {
        break missingId;
      }

      id = R.id.ivIconStart;
      ImageView ivIconStart = ViewBindings.findChildViewById(rootView, id);
      if (ivIconStart == null) {
        break missingId;
      }

      id = R.id.llTitleLayout;
      LinearLayoutCompat llTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (llTitleLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressDetail;
      TextView tvAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EditTextLayoutBinding(rootView, csEditTextLayout, ivIconEnd, ivIconStart,
          llTitleLayout, tvAddress, tvAddressDetail, tvDetail, tvEdit, tvError, tvTitle);
    }
    // Example: if tvError is absent, the break comes right after id was set to R.id.tvError.
    // tvTitle is never searched, and the message carries tvError's full resource name as
    // getResourceName returns it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
