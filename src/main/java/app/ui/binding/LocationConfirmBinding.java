/*
 * Gives typed access to a CoordinatorLayout tree with a confirm button and two text views. bind
 * takes an already inflated tree, resolves each required child by id and builds the binding, or
 * throws naming the first missing id. The root is reached through the public coordinatorLayout
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import th.in.robinhood.R;

public final class LocationConfirmBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button confirmButton;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView locationDetailText;

  @NonNull
  public final TextView locationTitleText;

  private LocationConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button confirmButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView locationDetailText, @NonNull TextView locationTitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.coordinatorLayout = coordinatorLayout;
    this.locationDetailText = locationDetailText;
    this.locationTitleText = locationTitleText;
  }

  @NonNull
  public static LocationConfirmBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    missingId: {
      id = R.id.btConfirm;
      Button confirmButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is taken by cast.
      // Because this comes after the button lookup, a missing btConfirm is reported before a root
      // of the wrong type throws ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.tvLocationDetail;
      TextView locationDetailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationDetailText == null) {
        break missingId;
      }

      id = R.id.tvLocationTitle;
      TextView locationTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (locationTitleText == null) {
        break missingId;
      }

      return new LocationConfirmBinding((CoordinatorLayout) rootView, confirmButton,
          coordinatorLayout, locationDetailText, locationTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
