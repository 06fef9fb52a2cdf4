/*
 * Inflates activity_order_tracking with no parent and keeps its root and its fragment container.
 * The lookup happens inside inflate itself, so this binding cannot wrap a view that was inflated
 * elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * Binding for activity_order_tracking (absent; written from OrderTrackingActivity, its one caller): the
 * toolbar and the fragment container.
 */
public final class ActivityOrderTrackingBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityOrderTrackingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_order_tracking, null, false);
    // findChildViewById searches the root's descendants, and a missing container throws at once,
    // naming the resource id.
    FrameLayout fragmentContainer = ViewBindings.findChildViewById(root, R.id.fragmentContainer);
    if (fragmentContainer == null) {
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.fragmentContainer));
    }
    // The root is cast to LinearLayout, so a layout with another root type throws
    // ClassCastException here.
    return new ActivityOrderTrackingBinding((LinearLayout) root, fragmentContainer);
  }
}
