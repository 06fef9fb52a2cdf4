/*
 * View binding for the activity_my_order_detail_mart layout. Both inflate paths lead to bind(),
 * which finds the single frame container by id and pairs it with the LinearLayout root, or throws
 * an exception naming the missing id.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.order.R;

/**
 * My order detail mart binding
 */

public final class MyOrderDetailMartBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContainer;

    private MyOrderDetailMartBinding(@NonNull LinearLayout rootView,

                                     @NonNull FrameLayout flContainer) {
        this.rootView = rootView;
        this.flContainer = flContainer;
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static MyOrderDetailMartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MyOrderDetailMartBinding inflateAndAttach(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; with attachToParent true the view is added manually, and a
        // null parent then throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_order_detail_mart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOrderDetailMartBinding bind(@NonNull View rootView) {

        int id;
        missingId:
        {
            id = R.id.flContainerOrder;
            FrameLayout flContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout or this cast fails with ClassCastException.
            return new MyOrderDetailMartBinding((LinearLayout) rootView,
                    flContainer);
        }
        // Reached only when flContainerOrder is absent; its resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
