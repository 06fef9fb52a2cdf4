/*
 * Looks up four required child views of an already inflated root by their resource IDs and keeps
 * them as typed final fields. The static bind method is the only way to build one; it searches in
 * a fixed order and stops at the first view not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class ActivityToolbarBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  private ActivityToolbarBinding(@NonNull View rootView, @NonNull ConstraintLayout contentLayout,
                                 @NonNull ImageButton backButton, @NonNull Toolbar toolbar,
                                 @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
  }

  @NonNull
  public static ActivityToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the view that was not
    // found. For example, if contentLayout exists but backButton does not, the error names
    // backButton and the last two views are never searched.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageButton backButton = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ActivityToolbarBinding(rootView, contentLayout, backButton, toolbar, titleText);
    }
    // getResourceName gives the ID's package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
