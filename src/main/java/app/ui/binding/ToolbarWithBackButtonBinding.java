/*
 * Wraps a root view whose only required descendant is a Toolbar. bind looks it up by id and
 * returns the pair, or throws with the id's resource name.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.in.robinhood.R;

public final class ToolbarWithBackButtonBinding {
  /**
   * Kept as a plain View with no cast, so any root type is accepted.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarWithBackButtonBinding(@NonNull View rootView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ToolbarWithBackButtonBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.toolbarWithBackButton;
      // findChildViewById returns null when rootView is not a ViewGroup, so a bare view ends in
      // the missing-id exception.
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarWithBackButtonBinding(rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
