/*
 * Gives typed access to the activity_virtual_account layout: its LinearLayout root and the
 * FrameLayout flContainerOrder. inflate inflates detached and defers to bind, which fails with a
 * NullPointerException naming the id if the container is missing.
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

public final class ActivityVirtualAccountBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerOrder;

  private ActivityVirtualAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerOrder) {
    this.rootView = rootView;
    this.containerOrder = containerOrder;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirtualAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirtualAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_virtual_account, parent, false);
    // A true attachToParent with a null parent fails here on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirtualAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flContainerOrder;
      FrameLayout containerOrder = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (containerOrder == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding any other root type throws
      // ClassCastException.
      return new ActivityVirtualAccountBinding((LinearLayout) rootView, containerOrder);
    }
    // Runs only after the break above, with id still holding flContainerOrder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
