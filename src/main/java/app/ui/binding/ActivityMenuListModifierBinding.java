/*
 * Binds the activity_menu_list_modifier layout, exposing its menu-list frame container and
 * close-toolbar row as typed final fields. Inflation always goes through bind. bind looks up both
 * views under the root in a fixed order and throws on the first one not found, naming its
 * resource. The root itself must be a ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class ActivityMenuListModifierBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout menuListContainer;

  @NonNull
  public final LinearLayout closeToolbarLayout;

  private ActivityMenuListModifierBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout menuListContainer, @NonNull LinearLayout closeToolbarLayout) {
    this.rootView = rootView;
    this.menuListContainer = menuListContainer;
    this.closeToolbarLayout = closeToolbarLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuListModifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuListModifierBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then adding by hand keeps parent's layout params on the
    // root. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_menu_list_modifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuListModifierBinding bind(@NonNull View rootView) {
    int id;
    // If flMenuListModifier is missing, the break happens before llCloseToolbarLayout is looked
    // up, so only the first absent ID is ever reported.
    missingId: {
      id = R.id.flMenuListModifier;
      FrameLayout menuListContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuListContainer == null) {
        break missingId;
      }

      id = R.id.llCloseToolbarLayout;
      LinearLayout closeToolbarLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeToolbarLayout == null) {
        break missingId;
      }

      // The root cast happens last, after both children are found.
      return new ActivityMenuListModifierBinding((ConstraintLayout) rootView,
          menuListContainer, closeToolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
