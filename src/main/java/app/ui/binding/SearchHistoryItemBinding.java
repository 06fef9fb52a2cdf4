/*
 * Binds a search-history row. The root ConstraintLayout doubles as rootLayout, and two children, a
 * prefix icon and the current search text, are found by id. There is only the three-argument
 * inflate, so callers always state a parent and whether to attach. The first child not found is
 * reported by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class SearchHistoryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView prefixIcon;

  @NonNull
  public final TextView currentSearchText;

  private SearchHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView prefixIcon,
      @NonNull TextView currentSearchText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.prefixIcon = prefixIcon;
    this.currentSearchText = currentSearchText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the row itself rather than the parent; attaching, when asked
    // for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_landing_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // before any id is checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivPrefixLastSearchItem;
      ImageView prefixIcon = ViewBindings.findChildViewById(rootView, id);
      if (prefixIcon == null) {
        break missingId;
      }

      // Reached only if the icon was found; a row missing both views reports only the icon's id.
      id = R.id.tvCurrentSearch;
      TextView currentSearchText = ViewBindings.findChildViewById(rootView, id);
      if (currentSearchText == null) {
        break missingId;
      }

      return new SearchHistoryItemBinding((ConstraintLayout) rootView, rootLayout, prefixIcon,
          currentSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
