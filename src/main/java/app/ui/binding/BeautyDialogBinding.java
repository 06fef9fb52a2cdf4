/*
 * Wraps a dialog content layout with a title, body text and two action views. The negative action
 * is a CustomGradientTextView and the positive one a Button. Either inflate overload ends in bind,
 * which resolves the four children in order and throws a NullPointerException naming the first
 * absent id. The one-argument inflate creates the view with no parent, leaving placement to the
 * caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class BeautyDialogBinding {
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

  private BeautyDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static BeautyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build the root's layout parameters from.
    // attachToParent is false, so addView is never reached with the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the dialog root itself, not the parent.
    View root = inflater.inflate(R.layout.custom_beauty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in this order, and only the first missing one is reported. For example,
      // with both buttons absent the message names the negative button.
      id = R.id.tvDialogNegativeButton;
      CustomGradientTextView negativeButton =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tvDialogPositiveButton;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tvDialogText;
      TextView dialogText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogText == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new BeautyDialogBinding((ConstraintLayout) rootView, negativeButton, positiveButton,
          dialogText, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
