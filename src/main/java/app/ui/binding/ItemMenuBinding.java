/*
 * Binds the item_menu layout: an inner ConstraintLayout holding a food image in a card, a name, a
 * price row, a gradient quantity text and a divider. inflate builds the tree unattached and hands
 * it to bind. bind resolves eight children by ID in a fixed order and casts each to its declared
 * class. It throws a NullPointerException naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class ItemMenuBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView foodImageCard;

  @NonNull
  public final ImageView foodImage;

  /**
   * Looked up by the csLayoutItemMenu ID, rather than taken from the root as in ItemAdsBinding.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  /**
   * Uses the gradient text class, so bind's cast needs tvQty declared with that class.
   */
  @NonNull
  public final CustomGradientTextView quantityText;

  /**
   * Bound from the generic view ID and kept as a plain View, so bind applies no cast to it.
   */
  @NonNull
  public final View divider;

  private ItemMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView foodImageCard, @NonNull ImageView foodImage,
      @NonNull ConstraintLayout itemLayout, @NonNull LinearLayout priceLayout,
      @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull CustomGradientTextView quantityText, @NonNull View divider) {
    this.rootView = rootView;
    this.foodImageCard = foodImageCard;
    this.foodImage = foodImage;
    this.itemLayout = itemLayout;
    this.priceLayout = priceLayout;
    this.nameText = nameText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.divider = divider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBinding bind(@NonNull View rootView) {
    int id;
    // The order is csLayoutItemMenu, cvFoodImage, ivFood, llPriceLayout, tvName, tvPrice, tvQty,
    // view. If ivFood and tvPrice are both missing, the break comes at ivFood and only that ID is
    // named.
    missingId: {
      id = R.id.csLayoutItemMenu;
      ConstraintLayout itemLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.cvFoodImage;
      CardView foodImageCard = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (foodImageCard == null) {
        break missingId;
      }

      id = R.id.ivFood;
      ImageView foodImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = R.id.llPriceLayout;
      LinearLayout priceLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView priceText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvQty;
      CustomGradientTextView quantityText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast only after all eight children resolve, so a wrong root type is reported
      // only when the layout is otherwise complete.
      return new ItemMenuBinding((ConstraintLayout) rootView, foodImageCard, foodImage, itemLayout,
          priceLayout, nameText, priceText, quantityText, divider);
    }
    // The message joins the fixed prefix with the resource's full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
