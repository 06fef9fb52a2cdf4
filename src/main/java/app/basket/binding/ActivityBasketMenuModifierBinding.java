/*
 * Binds the activity_basket_menu_modifier layout, a LinearLayout root holding a FrameLayout with
 * id flContainer. Inflation always goes through bind, which looks up that one child and either
 * returns a binding holding both views or throws, naming the missing id.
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

public final class ActivityBasketMenuModifierBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  private final LinearLayout rootView;

  private ActivityBasketMenuModifierBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasketMenuModifierBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasketMenuModifierBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it; the manual addView below then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_basket_menu_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasketMenuModifierBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control leaves the labeled block with id still set to the view that is
    // missing.
    missingId: {
      id = R.id.flContainer;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivityBasketMenuModifierBinding((LinearLayout) rootView, container);
    }
    // getResourceName gives the package-qualified name of the missing id, so the
    // NullPointerException message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
