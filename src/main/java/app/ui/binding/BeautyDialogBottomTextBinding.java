/*
 * Same dialog content as the two-button dialog binding, plus a bottom text view, with all five
 * children required. Both inflate overloads funnel into bind, which looks the children up by id in
 * a fixed order. bind returns an immutable holder when all are present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found.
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

public final class BeautyDialogBottomTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomGradientTextView bottomText;

  @NonNull
  public final CustomGradientTextView negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView dialogText;

  @NonNull
  public final TextView dialogTitle;

  private BeautyDialogBottomTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGradientTextView bottomText,
      @NonNull CustomGradientTextView negativeButton, @NonNull Button positiveButton,
      @NonNull TextView dialogText, @NonNull TextView dialogTitle) {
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
  public static BeautyDialogBottomTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation. Since attachToParent is false, the null parent is never used for
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyDialogBottomTextBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the returned view is this layout's root. Attaching is
    // done manually when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_beauty_dialog_bottom_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyDialogBottomTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomText is checked first, so its id is the one reported whenever it is missing, even if
      // later views are missing too.
      id = R.id.tvBottomText;
      CustomGradientTextView bottomText =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.tvDialogNegativeButton;
      CustomGradientTextView negativeButton =
          (CustomGradientTextView) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.tvDialogPositiveButton;
      // The positive action must be a Button or a subclass of it. Any other view type under this
      // id fails the cast with ClassCastException instead of producing the missing-id message.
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

      return new BeautyDialogBottomTextBinding((ConstraintLayout) rootView, bottomText, negativeButton,
          positiveButton, dialogText, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
