/*
 * Binds a ConstraintLayout item whose only required child is a gradient text view. inflate creates
 * the tree and passes it to bind, which either returns the binding or throws if that child is
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class BasketHelpBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomGradientTextView helpExtensionText;

  private BasketHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGradientTextView helpExtensionText) {
    this.rootView = rootView;
    this.helpExtensionText = helpExtensionText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketHelpBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.tvHelpButtonExtension;
      CustomGradientTextView helpExtensionText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (helpExtensionText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root type throws ClassCastException
      // here.
      return new BasketHelpBinding((ConstraintLayout) rootView, helpExtensionText);
    }
    // getResourceName turns the numeric id back into a readable package:id/name string for the
    // message, e.g. one ending in id/tvHelpButtonExtension.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BasketHelpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false gives the root layout params for parent without attaching it yet;
    // it is returned as the root, not as parent.
    View root = inflater.inflate(R.layout.item_basket_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
