/*
 * Binds the four required views of a layout that shows two CookieCutterImageView images above a
 * title and a subtitle. inflate builds the layout and hands its root to bind. bind looks up each
 * child by id in a fixed order and builds an immutable holder only when all four are present. The
 * root itself is cast to ConstraintLayout and exposed through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.adamstyrc.cookiecutter.CookieCutterImageView;

import res.ids.LayoutIds2;
import res.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class CookieCutterBinding {

    @NonNull
    public static CookieCutterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CookieCutterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false while passing the parent still gives the root the
        // parent's layout params, and the caller decides attachment separately. parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(LayoutIds2.cookieCutter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CookieCutterBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break out of the labeled block it names the
        // first view not found. For example, if only the right image is absent, the message ends
        // with the cookieRightImage resource name.
        int id;
        missingId: {
            id = ViewIds.cookieLeftImage;
            CookieCutterImageView leftImage = (CookieCutterImageView) ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = ViewIds.cookieRightImage;
            CookieCutterImageView rightImage = (CookieCutterImageView) ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = ViewIds.cookieTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ViewIds.cookieSubtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a layout whose top view is not a
            // ConstraintLayout throws ClassCastException here.
            return new CookieCutterBinding((ConstraintLayout) rootView, leftImage, rightImage,
                    titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CookieCutterImageView leftImage;

    @NonNull
    public final CookieCutterImageView rightImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    private CookieCutterBinding(@NonNull ConstraintLayout rootView,
            @NonNull CookieCutterImageView leftImage, @NonNull CookieCutterImageView rightImage,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
