/*
 * Binds an icon row made of an image, a label and a badge view inside a LinearLayout root. inflate
 * creates the layout, and bind checks each child in turn.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class ItemIconBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    /**
     * Held as a plain View, so any view type under the badge_dot ID is accepted without a cast.
     */
    @NonNull
    public final View badge;
    @NonNull
    private final LinearLayout root;

    private ItemIconBinding(LinearLayout root, ImageView icon, TextView label, View badge) {
        this.root = root;
        this.icon = icon;
        this.label = label;
        this.badge = badge;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Checks icon, then label, then badge_dot. viewId is updated before each lookup, so the
     * exception names the first missing ID, for example R.id.label when only the icon exists.
     */
    @NonNull
    public static ItemIconBinding bind(@NonNull View view) {
        int viewId = R.id.icon;
        ImageView icon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

        if (icon != null) {
            viewId = R.id.label;
            TextView label = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

            if (label != null) {
                viewId = R.id.badge_dot;
                View badge = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                if (badge != null) {
                    return new ItemIconBinding((LinearLayout) view, icon, label, badge);
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ItemIconBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds2.item_icon, parent, false);

        // addView runs only when asked, and then needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
