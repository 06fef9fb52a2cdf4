/*
 * Wraps the confirm-email activity layout, whose root must be a ConstraintLayout, and exposes its
 * one required child, a frame container, as a field. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing view tree to bind. Both paths end in bind, which
 * checks that the child exists before it builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class ConfirmEmailBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FrameLayout flContainer;

    private ConfirmEmailBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout flContainer) {
        // root and contentLayout always receive the same view here, because bind passes rootView
        // for both.
        this.root = root;
        this.contentLayout = contentLayout;
        this.flContainer = flContainer;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the inflater builds no layout params from
        // a parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater give the root layout params from parent without adding
        // it. The add happens below only when asked, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_confirm_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmEmailBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // and it runs before the child lookup.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.flContainerConfirmEmail;
            FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
            if (flContainer == null) {
                break missingId;
            }

            return new ConfirmEmailBinding((ConstraintLayout) rootView, contentLayout, flContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
