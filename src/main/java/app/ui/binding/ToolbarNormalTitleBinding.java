/*
 * Binds an existing toolbar hierarchy that holds a Toolbar and a title TextView. Only bind is
 * provided, so the caller supplies the inflated root. bind checks the toolbar id, then the title
 * id, and throws a NullPointerException naming whichever is missing first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class ToolbarNormalTitleBinding {
  /**
   * Kept as View without a cast and never returned, since the class has no getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView normalTitle;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarNormalTitleBinding(@NonNull View rootView, @NonNull Toolbar toolbar,
      @NonNull TextView normalTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.normalTitle = normalTitle;
  }

  @NonNull
  public static ToolbarNormalTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvToolbarNormalTitle;
      TextView normalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (normalTitle == null) {
        break missingId;
      }

      return new ToolbarNormalTitleBinding(rootView, toolbar, normalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
