/*
 * Wraps the root of R.layout.item_my_order_extra_space with no child lookups. bind only checks
 * that the view is non-null and stores it, and getRoot returns it unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import th.in.robinhood.R;

public final class MyOrderExtraSpaceBinding {
    @NonNull
    private final View rootView;

    private MyOrderExtraSpaceBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MyOrderExtraSpaceBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attach false returns the layout's own root; it is added to parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_my_order_extra_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyOrderExtraSpaceBinding bind(@NonNull View rootView) {
        // Guards against a null passed despite the annotation, throwing with the parameter name
        // instead of storing null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MyOrderExtraSpaceBinding(rootView);
    }
}
