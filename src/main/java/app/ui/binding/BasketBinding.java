/*
 * Wraps the basket screen layout so callers get its views as typed fields. Either inflate overload
 * inflates the layout and hands the root to bind, which checks for the one child it looks up and
 * throws if that child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class BasketBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout basketContainer;

  @NonNull
  public final FrameLayout flContainerBasket;

  private BasketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout basketContainer,
      @NonNull FrameLayout flContainerBasket) {
    this.rootView = rootView;
    this.basketContainer = basketContainer;
    this.flContainerBasket = flContainerBasket;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasketBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, not the parent, so bind
    // receives the right view. Attaching is done by hand below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasketBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root itself is basketContainer, with no lookup, so a root that is not a LinearLayout
      // throws here.
      LinearLayout basketContainer = (LinearLayout) rootView;

      id = R.id.flContainerBasket;
      FrameLayout flContainerBasket = ViewBindings.findChildViewById(rootView, id);
      if (flContainerBasket == null) {
        break missingId;
      }

      return new BasketBinding((LinearLayout) rootView, basketContainer, flContainerBasket);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
