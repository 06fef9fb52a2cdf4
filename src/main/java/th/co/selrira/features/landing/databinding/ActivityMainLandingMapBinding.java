/*
 * Binds activity_main_landing_map, whose root is a CoordinatorLayout, to seven typed child fields:
 * an error panel and its text, two image views, an app bar, and two recycler views. The object is
 * built either through inflate, which creates the tree and then calls bind, or through bind alone
 * on a tree that already exists. bind looks up the children in declaration order and stops at the
 * first one that is absent, throwing a NullPointerException that names its resource id, so no
 * partial binding is ever returned.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.features.landing.R;

public final class ActivityMainLandingMapBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout csLayoutError;

  @NonNull
  public final ImageView ivCurrentLocation;

  @NonNull
  public final ImageView ivMarkerCenter;

  @NonNull
  public final AppBarLayout llToolbarLayout;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvItemSearchResult;

  @NonNull
  public final TextView tvError;

  private ActivityMainLandingMapBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityMainLandingMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating into a null parent without attaching, so no layout params come from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLandingMapBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the root is added with addView after
    // inflation, so the parent is consulted for layout params either way.
    View root = inflater.inflate(R.layout.activity_main_landing_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLandingMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each null lookup breaks to the throw below with id set to that lookup's id; for example, a
    // layout lacking rvHistory gets past the first four lookups and fails naming rvHistory,
    // without checking rvItemSearchResult or tvError.
    missingId: {
      id = R.id.csLayoutError;
      ConstraintLayout csLayoutError = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (csLayoutError == null) {
        break missingId;
      }

      id = R.id.ivCurrentLocation;
      ImageView ivCurrentLocation = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentLocation == null) {
        break missingId;
      }

      id = R.id.ivMarkerCenter;
      ImageView ivMarkerCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerCenter == null) {
        break missingId;
      }

      id = R.id.llToolbarLayout;
      AppBarLayout llToolbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (llToolbarLayout == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvItemSearchResult;
      RecyclerView rvItemSearchResult = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvItemSearchResult == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout, so a tree with any other root type fails here with
      // ClassCastException even when every child exists.
      return new ActivityMainLandingMapBinding((CoordinatorLayout) rootView, csLayoutError,
          ivCurrentLocation, ivMarkerCenter, llToolbarLayout, rvHistory, rvItemSearchResult,
          tvError);
    }
    // Reached only through a break; getResourceName expands the id into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
