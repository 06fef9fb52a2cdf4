/*
 * Binds a dialog layout with a ConstraintLayout root, a title, body and bottom text, and two
 * buttons. inflate builds the tree and passes it to bind, which looks up the five children one
 * after another and stops at the first one missing. On success, bind returns a binding holding all
 * five children and the root; on failure, it throws a NullPointerException naming the missing id.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.basket.R;

public final class CustomBankAppInstallDialogBinding {
  /**
   * Found by id tvBottomText; the lookups run in the order bottom text, negative button, positive
   * button, body text, title.
   */
  @NonNull
  public final TextView bottomText;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  /**
   * This CustomGradientTextView comes from th.co.selrira.view.custom, not the
   * th.co.selrira.common.view.custom used by BasketMartPriceBinding; the two are different
   * types.
   */
  @NonNull
  public final CustomGradientTextView negativeButton;

  /**
   * Looked up under id tvDialogPositiveButton but held as a Button, so the layout must use a
   * Button, or a subclass of it, for that id.
   */
  @NonNull
  public final Button positiveButton;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The parameter order differs from the field order; bind passes the views in this order, so the
   * two must change together.
   */
  private CustomBankAppInstallDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText, @NonNull CustomGradientTextView negativeButton,
      @NonNull Button positiveButton, @NonNull TextView dialogText,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.dialogText = dialogText;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBankAppInstallDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; with attachToParent true the root is added below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_scb_app_install_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBankAppInstallDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so a break leaves it naming the first view that was not
    // found. With two views missing, only the earlier one in the sequence is reported.
    missingId: {
      id = R.id.tvBottomText;
      TextView bottomText = ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tvDialogNegativeButton;
      // findChildViewById returns the view as the requested type, so a view of another type under
      // this id throws ClassCastException at this assignment.
      CustomGradientTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tvDialogPositiveButton;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextView dialogText = ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CustomBankAppInstallDialogBinding((ConstraintLayout) rootView, bottomText,
          negativeButton, positiveButton, dialogText, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
