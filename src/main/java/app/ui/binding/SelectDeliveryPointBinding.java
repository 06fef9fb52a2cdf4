/*
 * Inflates the activity_select_delivery_point layout, or wraps a root already inflated, and
 * exposes seven required children through public final fields and the CoordinatorLayout root
 * through getRoot. The inflate overloads end in bind. bind searches below the root for each id in
 * a fixed order and stops at the first missing one with a NullPointerException naming it. Only
 * after every lookup succeeds does bind cast the root and call the private constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import th.in.robinhood.R;

public final class SelectDeliveryPointBinding {
  /**
   * Typed as CoordinatorLayout, so the layout's top element must be one; the cast happens at the
   * end of bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout csLayoutError;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivMarkerCenter;

  /**
   * Holds a Material AppBarLayout, whatever its prefix suggests; the lookup's declared type
   * decides the cast.
   */
  @NonNull
  public final AppBarLayout llToolbarLayout;

  /**
   * rvHistory and rvItemSearchResult are two separate required RecyclerViews, each looked up by
   * its own id.
   */
  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvItemSearchResult;

  @NonNull
  public final TextView tvError;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private SelectDeliveryPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout csLayoutError, @NonNull ImageView ivCurrentLocation,
      @NonNull ImageView ivMarkerCenter, @NonNull AppBarLayout llToolbarLayout,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvItemSearchResult,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.csLayoutError = csLayoutError;
    this.ivCurrentLocation = ivCurrentLocation;
    this.ivMarkerCenter = ivMarkerCenter;
    this.llToolbarLayout = llToolbarLayout;
    this.rvHistory = rvHistory;
    this.rvItemSearchResult = rvItemSearchResult;
    this.tvError = tvError;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeliveryPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeliveryPointBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches by hand. parent gives layout params, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_select_delivery_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches only below rootView. A view with a
   * matching id but a different class throws ClassCastException at its assignment.
   */
  @NonNull
  public static SelectDeliveryPointBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the first missing view can be named in the error.
    int id;
    // Any break skips the return and leaves id set to the view that was not found.
    missingId: {
      id = R.id.csLayoutError;
      ConstraintLayout csLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (csLayoutError == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      ImageView ivCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivMarkerCenter;
      ImageView ivMarkerCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerCenter == null) {
        break missingId;
      }

      id = R.id.llToolbarLayout;
      AppBarLayout llToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (llToolbarLayout == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvItemSearchResult;
      RecyclerView rvItemSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvItemSearchResult == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all seven lookups succeed. A wrong root type
      // throws ClassCastException here, while a missing child is reported first.
      return new SelectDeliveryPointBinding((CoordinatorLayout) rootView, csLayoutError,
          ivCurrentLocation, ivMarkerCenter, llToolbarLayout, rvHistory, rvItemSearchResult,
          tvError);
    }
    // Example: if ivMarkerCenter is missing, id holds R.id.ivMarkerCenter when the block breaks.
    // llToolbarLayout and the later views are never searched, and the message names
    // ivMarkerCenter's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
