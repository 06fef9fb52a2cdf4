/*
 * Binds the activity_rating layout to typed fields. Each inflate path ends in bind(), which finds
 * the one required child, flContainer, under a LinearLayout root and either returns a complete
 * binding or throws.
 */
package app.rating.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import th.in.robinhood.rating.R;
import androidx.viewbinding.ViewBindings;

public final class ActivityRatingBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityRatingBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout flContainer) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // This inflates with attachToParent set to false and adds the view itself afterwards, so the
    // method returns the inflated root and not the parent. Passing true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        // Breaking out of the labeled block skips the return. Execution falls through to the error
        // path, where id still holds the ID of the view that was not found.
        break missingId;
      }

      return new ActivityRatingBinding((LinearLayout) rootView, flContainer);
    }
    // The exception names the missing view by its resource name, for example a name ending in
    // "id/flContainer", rather than by its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
