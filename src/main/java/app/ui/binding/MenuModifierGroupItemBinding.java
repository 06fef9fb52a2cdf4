/*
 * Binds one option row of a menu modifier group. The row holds a CheckBox, a RadioButton, name and
 * price text, and a divider view, with the root also exposed as container. inflate creates the row
 * and calls bind. bind resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first missing id. Both selection controls are required, so a
 * layout lacking either one fails to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class MenuModifierGroupItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox menuItemCheckBox;

  /**
   * Same object as rootView; bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RadioButton menuItemRadioButton;

  @NonNull
  public final TextView menuItemName;

  @NonNull
  public final TextView menuItemPrice;

  /**
   * Typed as plain View, so any view class under its id is accepted.
   */
  @NonNull
  public final View horizontalLine;

  private MenuModifierGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox menuItemCheckBox, @NonNull ConstraintLayout container,
      @NonNull RadioButton menuItemRadioButton, @NonNull TextView menuItemName,
      @NonNull TextView menuItemPrice, @NonNull View horizontalLine) {
    this.rootView = rootView;
    this.menuItemCheckBox = menuItemCheckBox;
    this.container = container;
    this.menuItemRadioButton = menuItemRadioButton;
    this.menuItemName = menuItemName;
    this.menuItemPrice = menuItemPrice;
    this.horizontalLine = horizontalLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuModifierGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row root. When attachToParent is true, the row is added
    // explicitly and parent must not be null.
    View root = inflater.inflate(R.layout.item_menu_modifier_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuModifierGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbMenuItem;
      CheckBox menuItemCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (menuItemCheckBox == null) {
        break missingId;
      }

      // Casts the root after the checkbox lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the radio button is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rbMenuItem;
      RadioButton menuItemRadioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (menuItemRadioButton == null) {
        break missingId;
      }

      id = R.id.tvMenuItemName;
      TextView menuItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuItemName == null) {
        break missingId;
      }

      id = R.id.tvMenuItemPrice;
      TextView menuItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (menuItemPrice == null) {
        break missingId;
      }

      id = R.id.vwHorizontalLine4;
      // No cast is needed because the field is typed View, so only absence, not type, can make
      // this step fail.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      return new MenuModifierGroupItemBinding((ConstraintLayout) rootView, menuItemCheckBox,
          container, menuItemRadioButton, menuItemName, menuItemPrice, horizontalLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
