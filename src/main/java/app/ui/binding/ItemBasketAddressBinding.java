/*
 * Binds the item_basket_address layout, which shows a shop title, a destination icon and text, an
 * address view, and controls for adding, editing and displaying a note. inflate creates the tree
 * unattached and calls bind. bind resolves ten children by ID, in alphabetical order of their IDs,
 * casting each to its declared class. It throws a NullPointerException naming the first one
 * absent. Every reference is held in a final field, so one holder always points at the same
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomAddress;
import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class ItemBasketAddressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addNoteLayout;

  /**
   * bind's cast requires customAddress to be declared with this class in the layout.
   */
  @NonNull
  public final CustomAddress addressView;

  /**
   * The customAddressOnly ID resolves to a plain ConstraintLayout, not a CustomAddress.
   */
  @NonNull
  public final ConstraintLayout addressOnlyLayout;

  @NonNull
  public final ImageView destinationIcon;

  /**
   * A RelativeLayout, unlike the ConstraintLayout containers around it. The cast in bind throws
   * ClassCastException if llNote is declared as another type.
   */
  @NonNull
  public final RelativeLayout noteLayout;

  /**
   * addNoteText and editNoteText share the gradient text class, while noteText is a plain
   * TextView.
   */
  @NonNull
  public final CustomGradientTextView addNoteText;

  @NonNull
  public final TextView destinationText;

  @NonNull
  public final CustomGradientTextView editNoteText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView shopTitleText;

  private ItemBasketAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addNoteLayout, @NonNull CustomAddress addressView,
      @NonNull ConstraintLayout addressOnlyLayout, @NonNull ImageView destinationIcon,
      @NonNull RelativeLayout noteLayout, @NonNull CustomGradientTextView addNoteText,
      @NonNull TextView destinationText, @NonNull CustomGradientTextView editNoteText,
      @NonNull TextView noteText, @NonNull TextView shopTitleText) {
    this.rootView = rootView;
    this.addNoteLayout = addNoteLayout;
    this.addressView = addressView;
    this.addressOnlyLayout = addressOnlyLayout;
    this.destinationIcon = destinationIcon;
    this.noteLayout = noteLayout;
    this.addNoteText = addNoteText;
    this.destinationText = destinationText;
    this.editNoteText = editNoteText;
    this.noteText = noteText;
    this.shopTitleText = shopTitleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketAddressBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_basket_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketAddressBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in sequence, and each sets id before its test. If, say, tvAddNote and tvNote
    // are both missing, the break happens at tvAddNote and that is the only name reported.
    missingId: {
      id = R.id.csAddNote;
      ConstraintLayout addNoteLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addNoteLayout == null) {
        break missingId;
      }

      id = R.id.customAddress;
      CustomAddress addressView = (CustomAddress) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.customAddressOnly;
      ConstraintLayout addressOnlyLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addressOnlyLayout == null) {
        break missingId;
      }

      id = R.id.ivDestination;
      ImageView destinationIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (destinationIcon == null) {
        break missingId;
      }

      id = R.id.llNote;
      RelativeLayout noteLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.tvAddNote;
      CustomGradientTextView addNoteText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (addNoteText == null) {
        break missingId;
      }

      id = R.id.tvDestination;
      TextView destinationText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (destinationText == null) {
        break missingId;
      }

      id = R.id.tvEditNote;
      CustomGradientTextView editNoteText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editNoteText == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView noteText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tvTitleShop;
      TextView shopTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shopTitleText == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found.
      return new ItemBasketAddressBinding((ConstraintLayout) rootView, addNoteLayout, addressView,
          addressOnlyLayout, destinationIcon, noteLayout, addNoteText, destinationText, editNoteText,
          noteText, shopTitleText);
    }
    // getResourceName needs id to be a defined resource, which holds because every value assigned
    // to id in this method comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
