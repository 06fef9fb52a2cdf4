/*
 * Gives typed access to the activity_finding_driver layout, which has a LinearLayout root and a
 * FrameLayout container with id frameContainer. Both inflate overloads end in bind, which looks up
 * that one child and only then builds the binding.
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

public final class FindingDriverBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private FindingDriverBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindingDriverBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the parent is null and attachToParent is false, so the parent is never
    // touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindingDriverBinding2 inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false is fixed here, so parent only supplies layout parameters. Attaching is done by hand
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_finding_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindingDriverBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child view; its resource name is reported below.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout; it runs only after
      // frameContainer was found.
      return new FindingDriverBinding2((LinearLayout) rootView, frameContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
