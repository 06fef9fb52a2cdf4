/*
 * Binds a dialog layout with a title, body text, bottom text and two buttons: inflate creates the
 * tree, and bind fetches the five required children, in a fixed order, into public final fields. A
 * missing child stops the search and raises a NullPointerException naming its id. Otherwise the
 * private constructor stores the views, and getRoot returns the ConstraintLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class CustomBeautyDialogVerticalButtonBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView bottomText;
    @NonNull
    public final CustomGradientTextView negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final TextView dialogText;
    @NonNull
    public final TextView dialogTitle;

    /**
     * Only bind calls this, after all five lookups have returned non-null views.
     */
    private CustomBeautyDialogVerticalButtonBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull TextView bottomText,
                                                    @NonNull CustomGradientTextView negativeButton,
                                                    @NonNull Button positiveButton,
                                                    @NonNull TextView dialogText,
                                                    @NonNull TextView dialogTitle) {
        this.rootView = rootView;
        this.bottomText = bottomText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.dialogText = dialogText;
        this.dialogTitle = dialogTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attach, so the root's own layout
     * attributes are not turned into layout params.
     */
    @NonNull
    public static CustomBeautyDialogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomBeautyDialogVerticalButtonBinding inflate(@NonNull LayoutInflater inflater,
                                                                  ViewGroup parent,
                                                                  boolean attachToParent) {
        // Passing false here and adding the view afterwards keeps the return value the inflated
        // root, which bind must receive.
        View root = inflater.inflate(R.layout.custom_beauty_dialog_vertical_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomBeautyDialogVerticalButtonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.tvBottomText;
            TextView bottomText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            // If tvBottomText was found but this id is missing, id now holds
            // tvDialogNegativeButton and the thrown message names that entry.
            id = R.id.tvDialogNegativeButton;
            CustomGradientTextView negativeButton =
                    (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.tvDialogPositiveButton;
            Button positiveButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.tvDialogText;
            TextView dialogText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dialogText == null) {
                break missingId;
            }

            id = R.id.tvDialogTitle;
            TextView dialogTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            // The root cast expects a ConstraintLayout at the top of the layout.
            return new CustomBeautyDialogVerticalButtonBinding((ConstraintLayout) rootView,
                    bottomText, negativeButton, positiveButton, dialogText, dialogTitle);
        }
        // Reached only through a break, so id always holds the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
