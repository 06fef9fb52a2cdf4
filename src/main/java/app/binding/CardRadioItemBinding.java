/*
 * Keeps direct references to the views of a selectable card item so callers do not repeat lookups.
 * Instances come only from bind. It finds six required children under a ConstraintLayout root and
 * stops at the first one that is absent. inflate and inflateInto build LayoutIds2.cardRadioItem
 * and pass the new root to bind. Every field is final and set once, so a binding stays tied to the
 * view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class CardRadioItemBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageButton actionButton;

    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RadioButton selectRadio;

    /**
     * Private, so the static factories are the only way in, and every argument has already been
     * checked non-null by bind.
     */
    private CardRadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout innerLayout, @NonNull CardView cardView, @NonNull ImageView imageView, @NonNull ImageButton actionButton, @NonNull RadioButton selectRadio) {

        this.rootView = rootView;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.innerLayout = innerLayout;
        this.imageView = imageView;
        this.selectRadio = selectRadio;
    }

    @NonNull
    public ConstraintLayout getRoot() {

        return rootView;
    }

    /**
     * Checks the children in a fixed order and keeps the id of the current one in id. Because the
     * ifs are nested, the first missing view ends the search. The root is cast to ConstraintLayout
     * only after all six are found, so a root of another type throws ClassCastException rather
     * than the missing-view error.
     */
    @NonNull
    public static CardRadioItemBinding bind(@NonNull View rootView) {

        int id = R.id.cardContentLayout;

        ConstraintLayout _contentLayout_ = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

        if (_contentLayout_ != null) {

            id = R.id.cardInnerLayout;

            ConstraintLayout _innerLayout_ = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

            if (_innerLayout_ != null) {

                id = R.id.cardView;

                CardView _cardView_ = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                if (_cardView_ != null) {

                    id = R.id.cardImage;

                    ImageView _imageView_ = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                    if (_imageView_ != null) {

                        id = R.id.cardActionButton;

                        ImageButton _actionButton_ = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                        if (_actionButton_ != null) {

                            id = R.id.cardSelectRadio;

                            RadioButton _selectRadio_ = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);

                            if (_selectRadio_ != null) {

                                return new CardRadioItemBinding((ConstraintLayout) rootView, _contentLayout_, _innerLayout_, _cardView_, _imageView_, _actionButton_, _selectRadio_);
                            }
                        }
                    }
                }
            }
        }

        // On failure id still holds the id whose lookup failed. For example, if cardContentLayout
        // and cardInnerLayout are found but cardView is not, getResourceName returns the cardView
        // resource name for the message.
        String name = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @NonNull
    public static CardRadioItemBinding inflate(@NonNull LayoutInflater inflater) {

        // With a null parent and false, the root gets no layout params from a parent and is left
        // unattached.
        return CardRadioItemBinding.inflateInto(inflater, null, false);
    }

    @NonNull
    public static CardRadioItemBinding inflateInto(@NonNull LayoutInflater inflater, ViewGroup viewGroup, boolean attachToRoot) {

        // Always inflates with attachToRoot false, so the inflater returns the layout's own root
        // instead of the parent, and bind gets the right view. Attaching is then done by hand,
        // which needs a non-null viewGroup when attachToRoot is true.
        View view = inflater.inflate(LayoutIds2.cardRadioItem, viewGroup, false);

        if (attachToRoot) {

            viewGroup.addView(view);
        }

        return CardRadioItemBinding.bind(view);
    }
}
