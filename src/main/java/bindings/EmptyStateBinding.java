/*
 * Binds an already-inflated empty-state view tree to typed fields: bind looks up three child views
 * by resource ID and, only if all are found, builds the immutable holder; otherwise it throws,
 * naming the first missing ID.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.favorite.R;

public final class EmptyStateBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout emptyStateLayout;

  @NonNull
  public final NestedScrollView emptyMessageScroll;

  @NonNull
  public final TextView emptyStateText;

  private EmptyStateBinding(@NonNull View rootView, @NonNull ConstraintLayout emptyStateLayout,
      @NonNull NestedScrollView emptyMessageScroll, @NonNull TextView emptyStateText) {
    this.rootView = rootView;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyMessageScroll = emptyMessageScroll;
    this.emptyStateText = emptyStateText;
  }

  @NonNull
  public static EmptyStateBinding bind(@NonNull View rootView) {
    // The labeled block lets each failed lookup jump straight to the error path; id holds the ID
    // of the lookup that failed, because it is assigned just before each search.
    int id;
    missingId: {
      id = R.id.csLayoutEmptyState;
      ConstraintLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.nsvEmptyMessage;
      NestedScrollView emptyMessageScroll = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageScroll == null) {
        break missingId;
      }

      id = R.id.tvEmptyState;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      return new EmptyStateBinding(rootView, emptyStateLayout, emptyMessageScroll, emptyStateText);
    }
    // Turns the numeric ID into its resource name so the message says which view was missing; for
    // example, when only tvEmptyState is absent, the first two lookups succeed and the message
    // names that third ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
