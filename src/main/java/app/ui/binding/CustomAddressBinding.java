/*
 * Binds an address card layout holding a merchant image, merchant name, destination text and a
 * view-order-list action. The root is exposed a second time as container. inflate creates the view
 * and calls bind. bind resolves the children by id and throws a NullPointerException with the
 * resource name of the first one missing. There is no getRoot accessor, so callers reach the root
 * through container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class CustomAddressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind assigns it from the root directly rather than by
   * an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView destination;

  @NonNull
  public final ImageView merchantImage;

  @NonNull
  public final TextView merchant;

  @NonNull
  public final CustomGradientTextView viewOrderList;

  /**
   * Parameter order differs from field order, and bind passes arguments by position. destination
   * and merchant are both TextView, so swapping them here without updating that call would still
   * compile but misassign the views.
   */
  private CustomAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView merchantImage, @NonNull ConstraintLayout container,
      @NonNull TextView destination, @NonNull TextView merchant,
      @NonNull CustomGradientTextView viewOrderList) {
    this.rootView = rootView;
    this.merchantImage = merchantImage;
    this.container = container;
    this.destination = destination;
    this.merchant = merchant;
    this.viewOrderList = viewOrderList;
  }

  @NonNull
  public static CustomAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMerchant;
      ImageView merchantImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (merchantImage == null) {
        break missingId;
      }

      // Casts the root itself, before the remaining lookups. If the root is not a
      // ConstraintLayout, this throws ClassCastException before tvDestination is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvDestination;
      TextView destination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destination == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      TextView merchant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (merchant == null) {
        break missingId;
      }

      id = R.id.tvViewOrderList;
      CustomGradientTextView viewOrderList =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (viewOrderList == null) {
        break missingId;
      }

      return new CustomAddressBinding((ConstraintLayout) rootView, merchantImage, container,
          destination, merchant, viewOrderList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
