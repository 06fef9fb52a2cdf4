/*
 * Gives typed access to the views of one favorite-item row. inflate builds the row from
 * R.layout.item_favorite_ota and hands it to bind, which checks that every required child exists
 * before creating the holder. The root must itself be a ConstraintLayout, and it is stored twice:
 * as rootView behind getRoot and as the public rootLayout. Fields are final and set once, so a
 * built binding keeps referring to the same view objects.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.favorite.R;

public final class ItemFavoriteOtaBinding {
  /**
   * Same object as rootLayout; getRoot returns it so the caller can place or reuse the row's top
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout overlayLeft;

  @NonNull
  public final ConstraintLayout overlayRight;

  @NonNull
  public final CardView productCard;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView serviceTypeIcon;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView overlayLeftLine1;

  @NonNull
  public final TextView overlayLeftLine2;

  @NonNull
  public final TextView overlayRightLine1;

  @NonNull
  public final TextView overlayRightLine2;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productServiceName;

  @NonNull
  public final View separator;

  private ItemFavoriteOtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout overlayLeft,
      @NonNull ConstraintLayout overlayRight, @NonNull CardView productCard,
      @NonNull ImageView favoriteIcon, @NonNull ImageView productImage,
      @NonNull ImageView serviceTypeIcon, @NonNull TextView locationName,
      @NonNull TextView overlayLeftLine1, @NonNull TextView overlayLeftLine2,
      @NonNull TextView overlayRightLine1, @NonNull TextView overlayRightLine2,
      @NonNull TextView productName, @NonNull TextView productServiceName, @NonNull View separator) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.overlayLeft = overlayLeft;
    this.overlayRight = overlayRight;
    this.productCard = productCard;
    this.favoriteIcon = favoriteIcon;
    this.productImage = productImage;
    this.serviceTypeIcon = serviceTypeIcon;
    this.locationName = locationName;
    this.overlayLeftLine1 = overlayLeftLine1;
    this.overlayLeftLine2 = overlayLeftLine2;
    this.overlayRightLine1 = overlayRightLine1;
    this.overlayRightLine2 = overlayRightLine2;
    this.productName = productName;
    this.productServiceName = productServiceName;
    this.separator = separator;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, addView is called on null and throws NullPointerException.
   */
  @NonNull
  public static ItemFavoriteOtaBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout parameters and returns
    // the row itself rather than the parent, which bind needs because it casts its argument to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_favorite_ota, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the row to parent once, and the returned binding still
      // wraps the row, not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks fourteen child IDs in a fixed order and stops at the first one not found; the cast of
   * rootView happens before any check, so a root of another type throws ClassCastException instead
   * of the missing-view error.
   */
  @NonNull
  public static ItemFavoriteOtaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is needed here because rootLayout is the root itself;
      // ViewBindings.findChildViewById searches the root's children, so it would not match the
      // root's own ID.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.csLayoutOtaOverlayLeft;
      ConstraintLayout overlayLeft = ViewBindings.findChildViewById(rootView, id);
      if (overlayLeft == null) {
        break missingId;
      }

      id = R.id.csLayoutOtaOverlayRight;
      ConstraintLayout overlayRight = ViewBindings.findChildViewById(rootView, id);
      if (overlayRight == null) {
        break missingId;
      }

      id = R.id.cvProduct;
      CardView productCard = ViewBindings.findChildViewById(rootView, id);
      if (productCard == null) {
        break missingId;
      }

      id = R.id.ivFavorite;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.ivProductImage;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.ivServiceType;
      ImageView serviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeIcon == null) {
        break missingId;
      }

      id = R.id.tvLocationName;
      TextView locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = R.id.tvOtaOverlayLeftLine1;
      TextView overlayLeftLine1 = ViewBindings.findChildViewById(rootView, id);
      if (overlayLeftLine1 == null) {
        break missingId;
      }

      id = R.id.tvOtaOverlayLeftLine2;
      TextView overlayLeftLine2 = ViewBindings.findChildViewById(rootView, id);
      if (overlayLeftLine2 == null) {
        break missingId;
      }

      id = R.id.tvOtaOverlayRightLine1;
      TextView overlayRightLine1 = ViewBindings.findChildViewById(rootView, id);
      if (overlayRightLine1 == null) {
        break missingId;
      }

      id = R.id.tvOtaOverlayRightLine2;
      TextView overlayRightLine2 = ViewBindings.findChildViewById(rootView, id);
      if (overlayRightLine2 == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tvProductServiceName;
      TextView productServiceName = ViewBindings.findChildViewById(rootView, id);
      if (productServiceName == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type carrying vwSeparator satisfies this check.
      id = R.id.vwSeparator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null, so every public field of the new
      // binding is set.
      return new ItemFavoriteOtaBinding((ConstraintLayout) rootView, rootLayout, overlayLeft,
          overlayRight, productCard, favoriteIcon, productImage, serviceTypeIcon, locationName,
          overlayLeftLine1, overlayLeftLine2, overlayRightLine1, overlayRightLine2, productName,
          productServiceName, separator);
    }
    // id still holds the ID assigned just before the failed lookup; for example, if only
    // tvProductName is absent, eleven lookups pass and the message names tvProductName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
