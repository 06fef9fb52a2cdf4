/*
 * Builds a typed holder for the item_order_error layout. inflate creates the view tree, and bind
 * looks up each required child by id, failing fast if any is absent. The root itself serves as
 * both rootView and the public container field. The two error groups and their image and text
 * views become public final fields for callers to show or fill.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.order.R;

public final class ItemOrderErrorBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout csEmptyError;

  @NonNull
  public final ConstraintLayout csServiceError;

  @NonNull
  public final ImageView ivServiceError;

  @NonNull
  public final TextView tvDescServiceError;

  @NonNull
  public final CustomGradientTextView tvNoOrderExtension;

  @NonNull
  public final TextView tvNoOrderTitle;

  @NonNull
  public final TextView tvTitleServiceError;

  private ItemOrderErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csEmptyError, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout csServiceError, @NonNull ImageView ivServiceError,
      @NonNull TextView tvDescServiceError, @NonNull CustomGradientTextView tvNoOrderExtension,
      @NonNull TextView tvNoOrderTitle, @NonNull TextView tvTitleServiceError) {
    this.rootView = rootView;
    this.container = container;
    this.csEmptyError = csEmptyError;
    this.csServiceError = csServiceError;
    this.ivServiceError = ivServiceError;
    this.tvDescServiceError = tvDescServiceError;
    this.tvNoOrderExtension = tvNoOrderExtension;
    this.tvNoOrderTitle = tvNoOrderTitle;
    this.tvTitleServiceError = tvTitleServiceError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while attachment is
    // done by hand below, so a non-null parent is required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_order_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderErrorBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block and reports the id last looked up.
    int id;
    missingId: {
      // Lookups run in a fixed order, so the first missing view wins; for example, with
      // csServiceError absent, id stays R.id.csServiceError and the exception names it.
      id = R.id.csEmptyError;
      ConstraintLayout csEmptyError = ViewBindings.findChildViewById(rootView, id);
      if (csEmptyError == null) {
        break missingId;
      }

      // The root is taken as container without a lookup, so rootView must itself be a
      // ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.csServiceError;
      ConstraintLayout csServiceError = ViewBindings.findChildViewById(rootView, id);
      if (csServiceError == null) {
        break missingId;
      }

      id = R.id.ivServiceError;
      ImageView ivServiceError = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceError == null) {
        break missingId;
      }

      id = R.id.tvDescServiceError;
      TextView tvDescServiceError = ViewBindings.findChildViewById(rootView, id);
      if (tvDescServiceError == null) {
        break missingId;
      }

      id = R.id.tvNoOrderExtension;
      CustomGradientTextView tvNoOrderExtension = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrderExtension == null) {
        break missingId;
      }

      id = R.id.tvNoOrderTitle;
      TextView tvNoOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOrderTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleServiceError;
      TextView tvTitleServiceError = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleServiceError == null) {
        break missingId;
      }

      // The constructor takes csEmptyError before container, so the argument order here must
      // follow that signature.
      return new ItemOrderErrorBinding((ConstraintLayout) rootView, csEmptyError, container,
          csServiceError, ivServiceError, tvDescServiceError, tvNoOrderExtension, tvNoOrderTitle,
          tvTitleServiceError);
    }
    // Reached only after a break. The resource name turns the numeric id into a readable entry
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
