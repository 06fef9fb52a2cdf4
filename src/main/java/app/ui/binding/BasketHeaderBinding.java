/*
 * Gives typed access to the views of a ConstraintLayout item holding a gradient extension text and
 * a title text. inflate builds the tree and passes its root to bind, which looks each child up by
 * id in a fixed order and either returns the binding or throws, naming the first id it could not
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class BasketHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomGradientTextView extensionText;

  @NonNull
  public final TextView titleText;

  private BasketHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomGradientTextView extensionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.extensionText = extensionText;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketHeaderBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // The extension text is looked up before the title, so if both are absent the message names
    // only tvInCardHeaderExtension.
    missingId: {
      id = R.id.tvInCardHeaderExtension;
      CustomGradientTextView extensionText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (extensionText == null) {
        break missingId;
      }

      id = R.id.tvInCardHeaderTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes both lookups and then fails here with
      // ClassCastException, not with the missing-view error.
      return new BasketHeaderBinding((ConstraintLayout) rootView, extensionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BasketHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, inflate returns the new root rather than parent, while parent still
    // supplies layout params for it. Attaching happens below, and parent must be non-null when
    // attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.item_basket_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
