/*
 * Binds the search result screen: a LinearLayout root holding a FrameLayout with id flContainer,
 * exposed as a public field for callers to place content in. Both inflate overloads end in bind,
 * which looks the container up once and fails fast if the layout lacks it.
 */
package app.mart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import th.in.robinhood.mart.R;

import androidx.viewbinding.ViewBindings;

public final class ActivityMartSearchResultBinding {

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout flContainer;

  private ActivityMartSearchResultBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout flContainer) {
    this.rootLayout = rootLayout;
    this.flContainer = flContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMartSearchResultBinding bind(@NonNull View layout) {
    int id;
    // The labelled block lets a failed lookup jump past the successful return straight to the
    // error path.
    missingId: {
      id = R.id.flContainer;
      FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(layout, id);
      if (flContainer == null) {
        break missingId;
      }

      return new ActivityMartSearchResultBinding((LinearLayout) layout, flContainer);
    }
    // id is declared outside the block so the message can name the view that was not found.
    String missingId = layout.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMartSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMartSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    View view = inflater.inflate(R.layout.activity_mart_search_result, root, false);
    if (attachToRoot) {
     root.addView(view);
    }
    return bind(view);
  }
}
