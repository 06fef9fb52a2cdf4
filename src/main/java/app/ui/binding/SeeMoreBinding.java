/*
 * Binds the activity_see_more layout, whose ConstraintLayout root holds one FrameLayout,
 * flContainerSeeMore. Either inflate overload ends in bind, which returns a binding only when that
 * container is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class SeeMoreBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout seeMoreContainer;

  private SeeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout seeMoreContainer) {
    this.rootView = rootView;
    this.seeMoreContainer = seeMoreContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination that never touches
    // parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeeMoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_see_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeeMoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its resource name is reported below.
    int id;
    missingId: {
      id = R.id.flContainerSeeMore;
      FrameLayout seeMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (seeMoreContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it is reached
      // only after the container lookup succeeds.
      return new SeeMoreBinding((ConstraintLayout) rootView, seeMoreContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
