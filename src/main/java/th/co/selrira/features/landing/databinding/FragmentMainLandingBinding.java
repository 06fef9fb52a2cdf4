/*
 * Holds typed references to the views of the main landing screen layout so callers do not repeat
 * id lookups. Either inflate overload builds the view tree and passes its root to bind. bind finds
 * each required child by id and builds the holder. bind can also be called directly on a view that
 * is already inflated. All fields are final and point into the one tree returned by getRoot. If
 * any required child is absent, bind throws rather than returning a partly filled holder.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.co.selrira.common.view.custom.pulltorefresh.RobinPullToRefreshLayout;
import th.co.selrira.features.landing.R;

public final class FragmentMainLandingBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout abMainLanding;

  @NonNull
  public final CollapsingToolbarLayout cltbMainLanding;

  @NonNull
  public final ConstraintLayout csMainLandingCollapseToolbar;

  /**
   * The same object as the root view, because bind assigns the cast root here instead of searching
   * for an id.
   */
  @NonNull
  public final CoordinatorLayout csRootItem;

  @NonNull
  public final RecyclerView rvMainLanding;

  @NonNull
  public final RobinPullToRefreshLayout swipeMainLandingRefresh;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final CustomGradientTextView tvGreeting;

  private FragmentMainLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abMainLanding, @NonNull CollapsingToolbarLayout cltbMainLanding,
      @NonNull ConstraintLayout csMainLandingCollapseToolbar,
      @NonNull CoordinatorLayout csRootItem, @NonNull RecyclerView rvMainLanding,
      @NonNull RobinPullToRefreshLayout swipeMainLandingRefresh, @NonNull TextView tvCustomerName,
      @NonNull CustomGradientTextView tvGreeting) {
    this.rootView = rootView;
    this.abMainLanding = abMainLanding;
    this.cltbMainLanding = cltbMainLanding;
    this.csMainLandingCollapseToolbar = csMainLandingCollapseToolbar;
    this.csRootItem = csRootItem;
    this.rvMainLanding = rvMainLanding;
    this.swipeMainLandingRefresh = swipeMainLandingRefresh;
    this.tvCustomerName = tvCustomerName;
    this.tvGreeting = tvGreeting;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied; use the three-argument overload to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so parent only
    // supplies layout params; attaching is done by the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMainLandingBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being looked up, so the throw after the block
    // reports the exact view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw; if every lookup succeeds
    // the method returns from inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.abMainLanding;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // if none has the id; its result type is inferred, so a view with this id but another class
      // throws ClassCastException here instead of the missing-view error.
      AppBarLayout abMainLanding = ViewBindings.findChildViewById(rootView, id);
      if (abMainLanding == null) {
        break missingId;
      }

      id = R.id.cltbMainLanding;
      CollapsingToolbarLayout cltbMainLanding = ViewBindings.findChildViewById(rootView, id);
      if (cltbMainLanding == null) {
        break missingId;
      }

      id = R.id.csMainLandingCollapseToolbar;
      ConstraintLayout csMainLandingCollapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (csMainLandingCollapseToolbar == null) {
        break missingId;
      }

      // The root is used directly, not looked up; if the root is not a CoordinatorLayout this cast
      // throws ClassCastException.
      CoordinatorLayout csRootItem = (CoordinatorLayout) rootView;

      id = R.id.rvMainLanding;
      RecyclerView rvMainLanding = ViewBindings.findChildViewById(rootView, id);
      if (rvMainLanding == null) {
        break missingId;
      }

      id = R.id.swipeMainLandingRefresh;
      RobinPullToRefreshLayout swipeMainLandingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeMainLandingRefresh == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      TextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvGreeting;
      CustomGradientTextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as csRootItem, so both refer to the
      // same view.
      return new FragmentMainLandingBinding((CoordinatorLayout) rootView, abMainLanding,
          cltbMainLanding, csMainLandingCollapseToolbar, csRootItem, rvMainLanding,
          swipeMainLandingRefresh, tvCustomerName, tvGreeting);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/tvGreeting, so the message names the missing view instead of giving a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
