/*
 * Binds the bottom_sheet_basket_note layout: a CoordinatorLayout root holding a title, a note
 * EditText, cancel and confirm buttons, a guideline and a divider. inflate builds the tree
 * unattached and passes it to bind. bind resolves six children by ID in a fixed order and casts
 * each to its declared type. It stops with a NullPointerException naming the first absent ID. The
 * root is stored twice: as the private rootView returned by getRoot and as the public coordinator
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class BottomSheetBasketNoteBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A gradient text view, not a Button, so the cast in bind depends on the layout declaring that
   * class for btCancel.
   */
  @NonNull
  public final CustomGradientTextView cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText noteInput;

  /**
   * A Guideline, which only positions sibling views and is not drawn.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  /**
   * Same instance as rootView, because both references come from one cast in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  private BottomSheetBasketNoteBinding(@NonNull CoordinatorLayout rootView, @NonNull View divider,
      @NonNull CustomGradientTextView cancelButton, @NonNull Button confirmButton,
      @NonNull EditText noteInput, @NonNull Guideline guideline, @NonNull TextView titleText,
      @NonNull CoordinatorLayout coordinator) {
    this.rootView = rootView;
    this.divider = divider;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.noteInput = noteInput;
    this.guideline = guideline;
    this.titleText = titleText;
    this.coordinator = coordinator;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBasketNoteBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_basket_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBasketNoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btCancel;
      CustomGradientTextView cancelButton = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btConfirm;
      Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.etNote;
      EditText noteInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast runs before tvTitle and viewDivider are looked up. A root of another type
      // therefore fails with ClassCastException even when those two children are missing.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.tvTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // coordinator is passed for both the root and the coordinator parameters.
      return new BottomSheetBasketNoteBinding(coordinator, divider, cancelButton,
          confirmButton, noteInput, guideline, titleText, coordinator);
    }
    // For example, with etNote absent, id was last set to R.id.etNote. The message names etNote,
    // and guideline, tvTitle and viewDivider go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
