/*
 * Wraps the mart see-all activity layout, a LinearLayout root holding one FrameLayout named
 * flContainer, in a holder with typed fields. An instance is built only through bind, called
 * directly or from inflate, and only when the container is present.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import th.in.robinhood.search.R;

public final class MartSeeAllActivityBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContainer;

  private MartSeeAllActivityBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout flContainer) {
    this.root = root;
    this.flContainer = flContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MartSeeAllActivityBinding bind(@NonNull View rootView) {
    // On the first missing required view the labeled block is left and its ID is reported.
    int id;
    missingId: {
      id = R.id.flContainer;
      // Searches beneath rootView only, so an flContainer that is the root itself would not be
      // found.
      FrameLayout flContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.flContainer);
      if (flContainer == null) {
        break missingId;
      }

      return new MartSeeAllActivityBinding((LinearLayout) rootView, flContainer);
    }
    // Example: if flContainer is missing, id still holds R.id.flContainer, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MartSeeAllActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MartSeeAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mart_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
