/*
 * Holds typed references to the root ConstraintLayout of activity_main_landing and four of its
 * child views, found by id once so callers need no findViewById. A binding is made either by
 * inflate, which creates the layout and then delegates to bind, or by bind on an existing view
 * tree. bind fails with a NullPointerException naming the first id it cannot find.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.nav.RobinNavigationBarMenu;
import th.co.selrira.features.landing.R;

public final class ActivityMainLandingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ctGuestMode;

  @NonNull
  public final FrameLayout flContainerOrderTracking;

  @NonNull
  public final FrameLayout flSummaryMainLanding;

  @NonNull
  public final RobinNavigationBarMenu rbNav;

  private ActivityMainLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctGuestMode, @NonNull FrameLayout flContainerOrderTracking,
      @NonNull FrameLayout flSummaryMainLanding, @NonNull RobinNavigationBarMenu rbNav) {
    this.rootView = rootView;
    this.ctGuestMode = ctGuestMode;
    this.flContainerOrderTracking = flContainerOrderTracking;
    this.flSummaryMainLanding = flSummaryMainLanding;
    this.rbNav = rbNav;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLandingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the parent only supplies layout
    // params here and the view is added with addView below instead.
    View root = inflater.inflate(R.layout.activity_main_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLandingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the lookup that failed; for example, if ctGuestMode is found but
    // flContainerOrderTracking is not, the message names flContainerOrderTracking's resource.
    missingId: {
      id = R.id.ctGuestMode;
      ConstraintLayout ctGuestMode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ctGuestMode == null) {
        break missingId;
      }

      id = R.id.flContainerOrderTracking;
      FrameLayout flContainerOrderTracking = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flContainerOrderTracking == null) {
        break missingId;
      }

      id = R.id.flSummaryMainLanding;
      FrameLayout flSummaryMainLanding = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flSummaryMainLanding == null) {
        break missingId;
      }

      id = R.id.rbNav;
      RobinNavigationBarMenu rbNav = (RobinNavigationBarMenu) ViewBindings.findChildViewById(rootView, id);
      if (rbNav == null) {
        break missingId;
      }

      // The root is cast, so a view tree whose root is not a ConstraintLayout throws
      // ClassCastException after all four children are found.
      return new ActivityMainLandingBinding((ConstraintLayout) rootView, ctGuestMode,
          flContainerOrderTracking, flSummaryMainLanding, rbNav);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
