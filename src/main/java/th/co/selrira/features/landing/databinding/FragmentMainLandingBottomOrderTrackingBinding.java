/*
 * Binds the order tracking panel layout to typed view fields. inflate builds the tree and hands
 * its root to bind. bind requires a ConstraintLayout root and four children found by id, and it
 * throws with the resource name of the first child that is absent. The root is also stored as
 * ctOrderStatus, so that field and getRoot return the same view.
 */
package th.co.selrira.features.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.co.selrira.features.landing.R;

public final class FragmentMainLandingBottomOrderTrackingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, because bind assigns the cast root rather than searching for an
   * id.
   */
  @NonNull
  public final ConstraintLayout ctOrderStatus;

  @NonNull
  public final ImageView ivOrderNext;

  @NonNull
  public final CustomGradientTextView tvOrderCount;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTitle;

  private FragmentMainLandingBottomOrderTrackingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout ctOrderStatus, @NonNull ImageView ivOrderNext,
      @NonNull CustomGradientTextView tvOrderCount, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderTitle) {
    this.rootView = rootView;
    this.ctOrderStatus = ctOrderStatus;
    this.ivOrderNext = ivOrderNext;
    this.tvOrderCount = tvOrderCount;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTitle = tvOrderTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainLandingBottomOrderTrackingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainLandingBottomOrderTrackingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_landing_bottom_order_tracking, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainLandingBottomOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException without checking any children. No break can happen before id is first
      // set below, so the throw always has an id to report.
      ConstraintLayout ctOrderStatus = (ConstraintLayout) rootView;

      // The lookups run in this order: ivOrderNext, tvOrderCount, tvOrderStatus, tvOrderTitle. If
      // both tvOrderCount and tvOrderTitle are missing, only tvOrderCount is reported.
      id = R.id.ivOrderNext;
      ImageView ivOrderNext = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNext == null) {
        break missingId;
      }

      id = R.id.tvOrderCount;
      CustomGradientTextView tvOrderCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderCount == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      return new FragmentMainLandingBottomOrderTrackingBinding((ConstraintLayout) rootView,
          ctOrderStatus, ivOrderNext, tvOrderCount, tvOrderStatus, tvOrderTitle);
    }
    // Reached only through a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
