/*
 * Wraps the order-detail layout: inflate turns the layout resource into a view tree, and bind
 * searches that tree for the one required child, the frame with id flContainerOrder, failing at
 * once if it is absent. Callers then reach the root through getRoot and the frame through
 * orderContainer.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import th.in.robinhood.R;

public final class ActivityMyOrderDetailBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout orderContainer;

    private ActivityMyOrderDetailBinding(@NonNull LinearLayout rootView,
                                         @NonNull FrameLayout orderContainer) {
        this.rootView = rootView;
        this.orderContainer = orderContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       ViewGroup parent,
                                                       boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is done by hand below, so attachToParent true with a null parent throws at
        // addView.
        View root = inflater.inflate(R.layout.activity_my_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.flContainerOrder;
            FrameLayout orderContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (orderContainer == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose top view is of another type
            // fails here with ClassCastException.
            return new ActivityMyOrderDetailBinding((LinearLayout) rootView, orderContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
