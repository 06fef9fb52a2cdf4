/*
 * Holds a typed reference to the one required view of a card layout, so callers skip repeated id
 * lookups. inflate creates the layout and passes its root to bind. bind finds the CardView child
 * and wraps it and the root in an immutable instance, or fails fast with the resource name of the
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ids.LayoutIds2;
import res.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CardBinding {

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a parent and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds2.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ViewIds.card;
            CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            return new CardBinding((ConstraintLayout) rootView, cardView);
        }
        // id still holds the id whose lookup failed, so the message names the card view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    private CardBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardView) {
        this.rootView = rootView;
        this.cardView = cardView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
