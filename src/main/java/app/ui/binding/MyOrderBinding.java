/*
 * Binds a screen layout that has a LinearLayout root and one required FrameLayout for order
 * tracking. Both inflate overloads delegate to bind, which finds that FrameLayout by id or throws
 * a NullPointerException naming the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class MyOrderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout orderTrackingContainer;

  private MyOrderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout orderTrackingContainer) {
    this.rootView = rootView;
    this.orderTrackingContainer = orderTrackingContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyOrderBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the LinearLayout root. Attachment, if asked for, follows
    // explicitly and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flMyOrderTracking;
      FrameLayout orderTrackingContainer =
          (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot returns it with that type; any other root
      // type fails this cast.
      return new MyOrderBinding((LinearLayout) rootView, orderTrackingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
