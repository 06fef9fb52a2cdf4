/*
 * Binds a layout whose root is a LinearLayout and whose one required child is a FrameLayout with
 * id flContainer. Both inflate overloads build the view tree and hand it to bind, which either
 * returns a binding holding the root and the container or throws when the child is absent.
 */
package app.basket.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.basket.R;

public final class ActivityBasketMartBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  private final LinearLayout rootView;

  private ActivityBasketMartBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasketMartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketMartBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // done by hand just below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basket_mart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketMartBinding bind(@NonNull View rootView) {
    int id;
    // The id is stored before the lookup so that, after a break, it still names the view that was
    // not found; the code after the block turns it into a resource name for the exception message.
    missingId: {
      id = R.id.flContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityBasketMartBinding((LinearLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
