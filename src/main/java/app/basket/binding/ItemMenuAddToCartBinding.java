/*
 * Holds typed references to the views of the item_menu_add_to_cart layout, looked up by id with no
 * binding expressions. inflate builds the view tree and hands it to bind. bind finds each required
 * child in a fixed order and either returns a binding holding all four views or throws, naming the
 * first id whose view was not found.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.common.view.custom.CustomCommonCountItemView;
import th.in.robinhood.basket.R;

public final class ItemMenuAddToCartBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final EditText etNote;

  @NonNull
  public final CustomCommonCountItemView countItemLayout;

  @NonNull
  public final TextView tvMaxPriceLabel;

  @NonNull
  public final TextView tvNote;

  private ItemMenuAddToCartBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNote,
      @NonNull CustomCommonCountItemView countItemLayout, @NonNull TextView tvMaxPriceLabel,
      @NonNull TextView tvNote) {
    this.root = rootView;
    this.etNote = etNote;
    this.countItemLayout = countItemLayout;
    this.tvMaxPriceLabel = tvMaxPriceLabel;
    this.tvNote = tvNote;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMenuAddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters; the view
    // is added explicitly when requested, and bind runs on the inflated root either way.
    View root = inflater.inflate(R.layout.item_menu_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuAddToCartBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after a break, id still holds the id whose
    // view was missing.
    missingId: {
      id = R.id.etNote;
      EditText etNote = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etNote == null) {
        break missingId;
      }

      // Looked up by R.id.setupCountItemLayout and exposed as countItemLayout.
      id = R.id.setupCountItemLayout;
      CustomCommonCountItemView countItemLayout = (CustomCommonCountItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (countItemLayout == null) {
        break missingId;
      }

      id = R.id.tvMaxPriceLabel;
      TextView tvMaxPriceLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast fails even after all four lookups
      // have succeeded.
      return new ItemMenuAddToCartBinding((ConstraintLayout) rootView, etNote, countItemLayout,
          tvMaxPriceLabel, tvNote);
    }
    // getResourceName gives the full name, in the form package:type/entry, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
