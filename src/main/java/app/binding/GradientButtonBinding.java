/*
 * Binds a layout that pairs a CustomGradientTextView with a button, a title and a subtitle.
 * inflate creates the layout unattached, optionally adds it to the parent, and passes the root to
 * bind. bind resolves the four children by id in order. It returns an immutable holder, or throws
 * naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ids.LayoutIds2;
import th.in.robinhood.R;
import th.co.selrira.common.view.custom.CustomGradientTextView;

public final class GradientButtonBinding {

    @NonNull
    public static GradientButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GradientButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds2.gradientButton, parent, false);
        if (attachToParent) {
            // addView is called on parent directly, so attachToParent true needs a non-null
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GradientButtonBinding bind(@NonNull View rootView) {
        // Holds the id currently being resolved, so after a break it identifies the missing view.
        // For example, a layout lacking gradientButton yields a message ending in that resource
        // name, even though gradientText was found first.
        int id;
        missingId: {
            id = R.id.gradientText;
            CustomGradientTextView gradientText = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (gradientText == null) {
                break missingId;
            }

            id = R.id.gradientButton;
            Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.gradientTitle;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.gradientSubtitle;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root of any type other than ConstraintLayout
            // fails here with ClassCastException.
            return new GradientButtonBinding((ConstraintLayout) rootView, gradientText, button,
                    titleText, subtitleText);
        }
        // getResourceName turns the int id into its package:type/entry name, so the error message
        // is readable instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomGradientTextView gradientText;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private GradientButtonBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomGradientTextView gradientText, @NonNull Button button,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.gradientText = gradientText;
        this.button = button;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
