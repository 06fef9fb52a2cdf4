/*
 * Binds the activity_date_of_birth_update layout, whose ConstraintLayout root must contain the
 * required FrameLayout child; inflate builds the tree and bind checks for that child before
 * returning an object that exposes it and the root.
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

public final class DateOfBirthUpdateBinding2 {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flContainerDobUpdate;

    private DateOfBirthUpdateBinding2(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flContainerDobUpdate) {
        this.rootView = rootView;
        this.flContainerDobUpdate = flContainerDobUpdate;
    }

    /**
     * Gives back the root that bind received, already cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and never attaches, so the root gets no layout parameters from a parent.
     */
    @NonNull
    public static DateOfBirthUpdateBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateOfBirthUpdateBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_date_of_birth_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DateOfBirthUpdateBinding2 bind(@NonNull View rootView) {
        // The required child is looked up; if it is missing, it is reported by its ID.
        int id;
        // When the FrameLayout is absent, id still holds R.id.flContainerDobUpdate at the throw,
        // so that entry name is what the message reports.
        missingId: {
            id = R.id.flContainerDobUpdate;
            FrameLayout flContainerDobUpdate = ViewBindings.findChildViewById(rootView, id);
            if (flContainerDobUpdate == null) {
                break missingId;
            }

            // Casting here throws ClassCastException if the root is not a ConstraintLayout.
            return new DateOfBirthUpdateBinding2((ConstraintLayout) rootView, flContainerDobUpdate);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
