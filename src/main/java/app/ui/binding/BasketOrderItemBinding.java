/*
 * Holds typed references to the eight child views of one basket order row, plus its
 * ConstraintLayout root. inflate builds the layout and hands the new view to bind. bind looks up
 * each child by id in a fixed order. It either returns a filled, immutable holder or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class BasketOrderItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier priceBarrier;

  @NonNull
  public final Barrier quantityBarrier;

  @NonNull
  public final TextView description;

  @NonNull
  public final CustomGradientTextView edit;

  @NonNull
  public final TextView modifier;

  @NonNull
  public final TextView price;

  @NonNull
  public final CustomGradientTextView quantity;

  @NonNull
  public final TextView title;

  private BasketOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier priceBarrier, @NonNull Barrier quantityBarrier,
      @NonNull TextView description, @NonNull CustomGradientTextView edit,
      @NonNull TextView modifier, @NonNull TextView price, @NonNull CustomGradientTextView quantity,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.priceBarrier = priceBarrier;
    this.quantityBarrier = quantityBarrier;
    this.description = description;
    this.edit = edit;
    this.modifier = modifier;
    this.price = price;
    this.quantity = quantity;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachment is requested, because inflate with
    // true returns the parent rather than the row. The row is attached by hand below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.item_basket_order, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break out of this labelled block therefore
    // leaves id holding the first view that was not found, which the code after the block relies
    // on.
    missingId: {
      id = R.id.barrierPrice;
      // A view of another type under this id fails the cast with ClassCastException rather than
      // taking the missing-id path.
      Barrier priceBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (priceBarrier == null) {
        break missingId;
      }

      id = R.id.barrierQty;
      Barrier quantityBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (quantityBarrier == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      CustomGradientTextView edit =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.tvModifier;
      TextView modifier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (modifier == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvQty;
      CustomGradientTextView quantity =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BasketOrderItemBinding((ConstraintLayout) rootView, priceBarrier, quantityBarrier,
          description, edit, modifier, price, quantity, title);
    }
    // Turns the numeric id back into its resource name for the message. For example, if only
    // tvTitle is absent, seven lookups succeed, the eighth breaks, and the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
