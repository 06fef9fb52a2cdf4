/*
 * Binds the consent activity layout to typed fields. inflate builds the view tree from
 * R.layout.activity_consent and hands its root to bind. bind finds the one required FrameLayout by
 * id and wraps both views in an immutable holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class ConsentBinding2 {
    /**
     * Root of the inflated layout. bind casts the passed view to ConstraintLayout, so a layout
     * whose root is another type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final FrameLayout termAndConditionLayout;

    private ConsentBinding2(@NonNull ConstraintLayout root,
            @NonNull FrameLayout termAndConditionLayout) {
        this.root = root;
        this.termAndConditionLayout = termAndConditionLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the view comes back detached and its layout params
        // are not derived from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentBinding2 inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater so that it returns the layout's own root instead of the
        // parent; attaching is then done by hand below. attachToParent true with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.activity_consent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentBinding2 bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            // id is set before the lookup so that, on break, it names the view that was not found;
            // getResourceName turns it into the text of the thrown exception.
            id = R.id.flTermAndCon;
            FrameLayout termAndConditionLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (termAndConditionLayout == null) {
                break missingId;
            }

            return new ConsentBinding2((ConstraintLayout) rootView, termAndConditionLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
