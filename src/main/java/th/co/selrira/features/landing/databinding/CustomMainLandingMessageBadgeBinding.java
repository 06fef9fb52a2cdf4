/*
 * Binds custom_main_landing_message_badge: a ConstraintLayout root wrapping one TextView, ivPoint.
 * Both inflate methods build the tree and pass it to bind. bind returns the binding or throws a
 * NullPointerException naming ivPoint's resource id when it is missing.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class CustomMainLandingMessageBadgeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ivPoint;

  private CustomMainLandingMessageBadgeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ivPoint) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomMainLandingMessageBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomMainLandingMessageBadgeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given; attaching happens separately below, only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_main_landing_message_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomMainLandingMessageBadgeBinding bind(@NonNull View rootView) {
    // The id is kept so a missing view can be named in the exception.
    int id;
    // If ivPoint is null the break skips the return and reaches the throw; otherwise a root that
    // is not a ConstraintLayout fails the cast with ClassCastException.
    missingId: {
      id = R.id.ivPoint;
      TextView ivPoint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      return new CustomMainLandingMessageBadgeBinding((ConstraintLayout) rootView, ivPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
