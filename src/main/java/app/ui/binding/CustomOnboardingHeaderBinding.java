/*
 * Connects the custom_onboarding_header layout to code: inflate builds the view tree, optionally
 * attaches it to a parent, and passes the root to bind, which finds nine child views by ID and
 * hands them to the private constructor. The resulting object keeps final references to those
 * views, so it always points at the one tree it was bound to. bind needs a ConstraintLayout root
 * that contains every listed child, or it throws instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

/**
 * Instances can only come from bind, because the constructor is private, and bind returns one only
 * after every child has been found.
 */
public final class CustomOnboardingHeaderBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout llSubTitle;

    @NonNull
    public final TextView tvDetail;

    /**
     * Declared as the custom gradient text view class, so the view under this ID must be that
     * class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CustomGradientTextView tvEmailAdress;

    @NonNull
    public final TextView tvEmailSubTitle;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vwStartPadding;

    private CustomOnboardingHeaderBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivLogo,
            @NonNull LinearLayout llSubTitle,
            @NonNull TextView tvDetail,
            @NonNull CustomGradientTextView tvEmailAdress,
            @NonNull TextView tvEmailSubTitle,
            @NonNull TextView tvName,
            @NonNull TextView tvSubTitle,
            @NonNull TextView tvTitle,
            @NonNull View vwStartPadding) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llSubTitle = llSubTitle;
        this.tvDetail = tvDetail;
        this.tvEmailAdress = tvEmailAdress;
        this.tvEmailSubTitle = tvEmailSubTitle;
        this.tvName = tvName;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.vwStartPadding = vwStartPadding;
    }

    @NonNull
    public static CustomOnboardingHeaderBinding inflate(
            @NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false here, so inflate returns the layout's own root rather than parent,
        // while a non-null parent still supplies its layout parameters. Attaching is done by hand
        // below, so parent may be null only when attachToParent is false.
        View root = inflater.inflate(R.layout.custom_onboarding_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomOnboardingHeaderBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing is reported by its ID.
        int id;
        // A break leaves this block before the return and reaches the throw with id still set to
        // the ID that failed. For example, if ivLogo is found but llSubTitle is not, the message
        // names llSubTitle and no later view is searched.
        missingId: {
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.llSubTitle;
            LinearLayout llSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (llSubTitle == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvEmailAdress;
            CustomGradientTextView tvEmailAdress = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailAdress == null) {
                break missingId;
            }

            id = R.id.tvEmailSubTitle;
            TextView tvEmailSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailSubTitle == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vwStartPadding;
            View vwStartPadding = ViewBindings.findChildViewById(rootView, id);
            if (vwStartPadding == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even when
            // all nine children were found.
            return new CustomOnboardingHeaderBinding((ConstraintLayout) rootView, ivLogo,
                    llSubTitle, tvDetail, tvEmailAdress, tvEmailSubTitle, tvName, tvSubTitle,
                    tvTitle, vwStartPadding);
        }
        // getResourceName gives the package:type/entry form, such as <package>:id/tvName, so the
        // message shows a readable name instead of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
