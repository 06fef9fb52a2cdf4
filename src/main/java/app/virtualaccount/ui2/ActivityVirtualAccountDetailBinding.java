/*
 * Holds the activity_virtual_account_detail layout's LinearLayout root together with its
 * flContainerOrder FrameLayout, found by id. The structure matches ActivityVirtualAccountBinding;
 * only the inflated layout differs, so both resolve the same container id.
 */
package app.virtualaccount.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import th.in.robinhood.virtualaccount.R;

public final class ActivityVirtualAccountDetailBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerOrder;

  private ActivityVirtualAccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerOrder) {
    this.rootView = rootView;
    this.containerOrder = containerOrder;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that uses a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and adding to the parent happens manually below, so bind
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_virtual_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualAccountDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainerOrder;
      FrameLayout containerOrder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerOrder == null) {
        break missingId;
      }

      // getRoot later returns this same LinearLayout.
      return new ActivityVirtualAccountDetailBinding((LinearLayout) rootView, containerOrder);
    }
    // Reachable only through the break; it turns the missing id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
