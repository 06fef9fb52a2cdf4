/*
 * Binds the item_pagination_footer layout, which has a progress group and a tap-to-retry row under
 * a LinearLayout root. The progress group is wrapped in its own LinearContainerBinding, so this
 * class holds that nested binding instead of a raw view. bind creates the nested binding as soon
 * as the progress child is found, then casts the root and looks up the retry row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class PaginationFooterBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearContainerBinding groupProgress;

  /**
   * This is the same object as rootView, exposed as a public field as well as through getRoot().
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout tapToRetryLayout;

  private PaginationFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearContainerBinding groupProgress, @NonNull LinearLayout root,
      @NonNull LinearLayout tapToRetryLayout) {
    this.rootView = rootView;
    this.groupProgress = groupProgress;
    this.root = root;
    this.tapToRetryLayout = tapToRetryLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationFooterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pagination_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationFooterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its resource name is reported below.
    int id;
    missingId: {
      id = R.id.llGroupProgress;
      // Found as a plain View because it is handed to LinearContainerBinding.bind. Anything that
      // call throws leaves this method before llTapToRetry is checked.
      View groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }
      LinearContainerBinding binding_groupProgress = LinearContainerBinding.bind(groupProgress);

      // The root cast happens only after the progress group has been bound.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.llTapToRetry;
      LinearLayout tapToRetryLayout = ViewBindings.findChildViewById(rootView, id);
      if (tapToRetryLayout == null) {
        break missingId;
      }

      return new PaginationFooterBinding((LinearLayout) rootView, binding_groupProgress, root,
          tapToRetryLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
