/*
 * Binds the order-confirmation activity layout, exposing its root ConstraintLayout both through
 * getRoot and as the public layout field. Both inflate overloads end in bind, which null-checks
 * and casts the root. No child views are looked up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class OrderConfirmBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout layout;

    private OrderConfirmBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.layout = layout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container LayoutParams and is left for the caller, for
        // example an activity's content view, to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_order_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderConfirmBinding bind(@NonNull View rootView) {
        // An explicit check, because @NonNull is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // layout is the root itself, not a looked-up child, so layout and getRoot() return the
        // same object.
        ConstraintLayout layout = (ConstraintLayout) rootView;
        return new OrderConfirmBinding((ConstraintLayout) rootView, layout);
    }
}
