/*
 * Binds four required child views, one of them a custom gradient text view, under a root that must
 * be a ConstraintLayout, and keeps them as typed final fields. inflate and inflateAttached both
 * build the view tree and hand its root to bind, which does the lookups. bind can also be called
 * directly on a tree inflated elsewhere, and getRoot returns the root it was given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ids.LayoutIds2;
import res.ids.ViewIds;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public final class GradientTextBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final CustomGradientTextView gradientText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private GradientTextBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull CustomGradientTextView gradientText,
                              @NonNull Button actionButton, @NonNull TextView primaryText,
                              @NonNull TextView secondaryText) {
    this.rootLayout = rootLayout;
    this.gradientText = gradientText;
    this.actionButton = actionButton;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static GradientTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateAttached(inflater, null, false);
  }

  @NonNull
  public static GradientTextBinding inflateAttached(@NonNull LayoutInflater inflater,
                                                    ViewGroup parent,
                                                    boolean attachToParent) {
    int layoutId = LayoutIds2.gradientTextLayout;
    // The layout is always inflated with attach set to false and added by hand afterwards. parent
    // still supplies layout parameters, and the view returned here stays the inflated layout
    // rather than the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View rootView = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(rootView);
    }
    return bind(rootView);
  }

  @NonNull
  public static GradientTextBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the first view not found, and
    // the remaining lookups are skipped.
    missingId: {
      id = ViewIds.gradientText;
      CustomGradientTextView gradientText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gradientText == null) {
        break missingId;
      }

      id = ViewIds.actionButton;
      Button actionButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.primaryText;
      TextView primaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ViewIds.secondaryText;
      TextView secondaryText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root itself is cast, so bind throws ClassCastException when given a root that is not a
      // ConstraintLayout.
      return new GradientTextBinding((ConstraintLayout) rootView, gradientText, actionButton,
          primaryText, secondaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
