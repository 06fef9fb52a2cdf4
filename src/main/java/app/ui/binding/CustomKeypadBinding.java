/*
 * Binds the numeric keypad layout: one delete button, ten digit buttons and twelve divider views,
 * each held in a public final field. inflate inflates the layout and passes its root to bind. bind
 * looks up the children one by one in a fixed order and builds the object only after every lookup
 * succeeds. Since the constructor is private, any instance obtained through bind holds non-null
 * references to all twenty-three children.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * Holds view references only; nothing here adds listeners, reads input or keeps other state.
 */
public final class CustomKeypadBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, unlike the digit keys, which are Buttons, so code that handles every key the
   * same way must go through their common View type.
   */
  @NonNull
  public final ImageButton btDelete;

  @NonNull
  public final Button btNumber0;

  @NonNull
  public final Button btNumber1;

  @NonNull
  public final Button btNumber2;

  @NonNull
  public final Button btNumber3;

  @NonNull
  public final Button btNumber4;

  @NonNull
  public final Button btNumber5;

  @NonNull
  public final Button btNumber6;

  @NonNull
  public final Button btNumber7;

  @NonNull
  public final Button btNumber8;

  @NonNull
  public final Button btNumber9;

  /**
   * Dividers are typed as plain View, so only View methods such as visibility or background apply
   * without a cast.
   */
  @NonNull
  public final View vwHorizontalLine1;

  @NonNull
  public final View vwHorizontalLine2;

  @NonNull
  public final View vwHorizontalLine3;

  @NonNull
  public final View vwHorizontalLine4;

  @NonNull
  public final View vwVerticalLine1;

  @NonNull
  public final View vwVerticalLine2;

  @NonNull
  public final View vwVerticalLine3;

  @NonNull
  public final View vwVerticalLine4;

  @NonNull
  public final View vwVerticalLine5;

  @NonNull
  public final View vwVerticalLine6;

  @NonNull
  public final View vwVerticalLine7;

  @NonNull
  public final View vwVerticalLine8;

  /**
   * Private so that bind is the only way to create an instance. It stores what it is given without
   * checks and relies on bind to have rejected every null first.
   */
  private CustomKeypadBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btDelete,
      @NonNull Button btNumber0, @NonNull Button btNumber1, @NonNull Button btNumber2,
      @NonNull Button btNumber3, @NonNull Button btNumber4, @NonNull Button btNumber5,
      @NonNull Button btNumber6, @NonNull Button btNumber7, @NonNull Button btNumber8,
      @NonNull Button btNumber9, @NonNull View vwHorizontalLine1,
      @NonNull View vwHorizontalLine2, @NonNull View vwHorizontalLine3,
      @NonNull View vwHorizontalLine4, @NonNull View vwVerticalLine1,
      @NonNull View vwVerticalLine2, @NonNull View vwVerticalLine3, @NonNull View vwVerticalLine4,
      @NonNull View vwVerticalLine5, @NonNull View vwVerticalLine6, @NonNull View vwVerticalLine7,
      @NonNull View vwVerticalLine8) {
    this.rootView = rootView;
    this.btDelete = btDelete;
    this.btNumber0 = btNumber0;
    this.btNumber1 = btNumber1;
    this.btNumber2 = btNumber2;
    this.btNumber3 = btNumber3;
    this.btNumber4 = btNumber4;
    this.btNumber5 = btNumber5;
    this.btNumber6 = btNumber6;
    this.btNumber7 = btNumber7;
    this.btNumber8 = btNumber8;
    this.btNumber9 = btNumber9;
    this.vwHorizontalLine1 = vwHorizontalLine1;
    this.vwHorizontalLine2 = vwHorizontalLine2;
    this.vwHorizontalLine3 = vwHorizontalLine3;
    this.vwHorizontalLine4 = vwHorizontalLine4;
    this.vwVerticalLine1 = vwVerticalLine1;
    this.vwVerticalLine2 = vwVerticalLine2;
    this.vwVerticalLine3 = vwVerticalLine3;
    this.vwVerticalLine4 = vwVerticalLine4;
    this.vwVerticalLine5 = vwVerticalLine5;
    this.vwVerticalLine6 = vwVerticalLine6;
    this.vwVerticalLine7 = vwVerticalLine7;
    this.vwVerticalLine8 = vwVerticalLine8;
  }

  @NonNull
  public static CustomKeypadBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout's own root, which is what bind
    // expects. A non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.custom_keypad, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException unrelated to missing views.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomKeypadBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    // Example: if btDelete and btNumber0 to btNumber4 exist but btNumber5 does not, the break
    // leaves id at R.id.btNumber5. The remaining lookups never run, and the message names that
    // entry.
    missingId: {
      id = R.id.btDelete;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id, which is what each break test relies on. A view with this id but another class fails
      // the cast on assignment instead.
      ImageButton btDelete = ViewBindings.findChildViewById(rootView, id);
      if (btDelete == null) {
        break missingId;
      }

      id = R.id.btNumber0;
      // Digit buttons are looked up in numeric order, btNumber0 first, so when several digits are
      // missing the lowest number is reported.
      Button btNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber0 == null) {
        break missingId;
      }

      id = R.id.btNumber1;
      Button btNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber1 == null) {
        break missingId;
      }

      id = R.id.btNumber2;
      Button btNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber2 == null) {
        break missingId;
      }

      id = R.id.btNumber3;
      Button btNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber3 == null) {
        break missingId;
      }

      id = R.id.btNumber4;
      Button btNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber4 == null) {
        break missingId;
      }

      id = R.id.btNumber5;
      Button btNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber5 == null) {
        break missingId;
      }

      id = R.id.btNumber6;
      Button btNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber6 == null) {
        break missingId;
      }

      id = R.id.btNumber7;
      Button btNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber7 == null) {
        break missingId;
      }

      id = R.id.btNumber8;
      Button btNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber8 == null) {
        break missingId;
      }

      id = R.id.btNumber9;
      Button btNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (btNumber9 == null) {
        break missingId;
      }

      // Divider lookups come after all buttons, so a layout missing both a digit button and a
      // divider reports the button.
      id = R.id.vwHorizontalLine1;
      View vwHorizontalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vwHorizontalLine1 == null) {
        break missingId;
      }

      id = R.id.vwHorizontalLine2;
      View vwHorizontalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vwHorizontalLine2 == null) {
        break missingId;
      }

      id = R.id.vwHorizontalLine3;
      View vwHorizontalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vwHorizontalLine3 == null) {
        break missingId;
      }

      id = R.id.vwHorizontalLine4;
      View vwHorizontalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vwHorizontalLine4 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine1;
      View vwVerticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine1 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine2;
      View vwVerticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine2 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine3;
      View vwVerticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine3 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine4;
      View vwVerticalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine4 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine5;
      View vwVerticalLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine5 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine6;
      View vwVerticalLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine6 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine7;
      View vwVerticalLine7 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine7 == null) {
        break missingId;
      }

      id = R.id.vwVerticalLine8;
      View vwVerticalLine8 = ViewBindings.findChildViewById(rootView, id);
      if (vwVerticalLine8 == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new CustomKeypadBinding((LinearLayout) rootView, btDelete, btNumber0, btNumber1,
          btNumber2, btNumber3, btNumber4, btNumber5, btNumber6, btNumber7, btNumber8, btNumber9,
          vwHorizontalLine1, vwHorizontalLine2, vwHorizontalLine3, vwHorizontalLine4,
          vwVerticalLine1, vwVerticalLine2, vwVerticalLine3, vwVerticalLine4, vwVerticalLine5,
          vwVerticalLine6, vwVerticalLine7, vwVerticalLine8);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry form, so the
    // message points to the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly bound keypad.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
