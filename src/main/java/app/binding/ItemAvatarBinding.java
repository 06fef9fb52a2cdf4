/*
 * Binds an avatar row. bind looks up a circular image and a name text inside a LinearLayout root
 * and wraps them, and inflate creates that layout first. A missing child stops binding with a
 * NullPointerException that names its ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import de.hdodenhof.circleimageview.CircleImageView;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class ItemAvatarBinding {

    @NonNull
    public final CircleImageView avatar;
    @NonNull
    public final TextView name;
    @NonNull
    private final LinearLayout root;

    private ItemAvatarBinding(LinearLayout root, CircleImageView avatar, TextView name) {
        this.root = root;
        this.avatar = avatar;
        this.name = name;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Looks up avatar first, then name. viewId keeps whichever lookup failed, so a missing name
     * reports R.id.name. The root is cast to LinearLayout only once both children are found.
     */
    @NonNull
    public static ItemAvatarBinding bind(@NonNull View view) {
        int viewId = R.id.avatar;
        CircleImageView avatar = (CircleImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

        if (avatar != null) {
            viewId = R.id.name;
            TextView name = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

            if (name != null) {
                return new ItemAvatarBinding((LinearLayout) view, avatar, name);
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ItemAvatarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflated against parent but not attached, so the returned view is the layout root;
        // addView attaches it only when asked.
        View view = inflater.inflate(LayoutIds2.item_avatar, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
