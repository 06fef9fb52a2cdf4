/*
 * View binding for a ConstraintLayout holding a rider image, a delivery text and a rider-name
 * text. inflate builds the layout and hands it to bind. bind looks up each child by id and either
 * returns a binding holding all three or throws, naming the first id it could not find.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.pelnerix.R;

public final class DriverDescriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryText;

  @NonNull
  public final ImageView riderImage;

  @NonNull
  public final TextView riderNameText;

  private DriverDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView deliveryText,
      @NonNull ImageView riderImage, @NonNull TextView riderNameText) {
    this.rootView = rootView;
    this.deliveryText = deliveryText;
    this.riderImage = riderImage;
    this.riderNameText = riderNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_rating_tipping_driver_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id on the
    // first view not found; the image is checked first, then the delivery text, then the name.
    missingId: {
      id = R.id.ivRatingTippingRider;
      ImageView riderImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (riderImage == null) {
        break missingId;
      }

      id = R.id.tvRatingTippingDelivery;
      TextView deliveryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deliveryText == null) {
        break missingId;
      }

      id = R.id.tvRatingTippingRiderName;
      TextView riderNameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (riderNameText == null) {
        break missingId;
      }

      return new DriverDescriptionBinding((ConstraintLayout) rootView, deliveryText, riderImage,
          riderNameText);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
