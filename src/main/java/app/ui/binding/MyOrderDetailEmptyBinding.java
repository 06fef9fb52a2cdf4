/*
 * Wraps the empty-state item for order details. Its binding holds no child views, only the
 * ConstraintLayout root. inflate builds the item layout and passes the result to bind, which
 * checks for null and casts.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class MyOrderDetailEmptyBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private MyOrderDetailEmptyBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyOrderDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so a non-null parent only supplies LayoutParams. A true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_my_order_detail_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOrderDetailEmptyBinding bind(@NonNull View rootView) {
        // An explicit check, because @NonNull is not enforced at runtime. A non-null root that is
        // not a ConstraintLayout fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MyOrderDetailEmptyBinding((ConstraintLayout) rootView);
    }
}
