/*
 * Binds the custom_dialog_vertical_button layout: a ConstraintLayout root with a title, a body
 * text and two buttons. The negative button is a CustomGradientTextView and the positive one a
 * Button. inflate creates the tree and passes it to bind. bind resolves the four views in a fixed
 * order and fails fast on the first one that is missing. Callers then set text and listeners
 * through the public fields.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.pelnerix.R;

public final class CustomDialogVerticalButtonBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomGradientTextView negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  private CustomDialogVerticalButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGradientTextView negativeButton, @NonNull Button positiveButton,
      @NonNull TextView dialogText, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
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
  public static CustomDialogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. With attachToParent true the parent receives the root
    // through addView, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.custom_dialog_vertical_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogVerticalButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is negative button, positive button, text, then title. For example, a layout lacking
      // both tvDialogText and tvDialogTitle reports only tvDialogText, because the labeled block
      // is left at the first null.
      id = R.id.tvDialogNegativeButton;
      CustomGradientTextView negativeButton = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tvDialogPositiveButton;
      Button positiveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextView dialogText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView dialogTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is unchecked, so any other root type throws
      // ClassCastException.
      return new CustomDialogVerticalButtonBinding((ConstraintLayout) rootView, negativeButton,
          positiveButton, dialogText, dialogTitle);
    }
    // Reached only through a break, after id has been set to the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
