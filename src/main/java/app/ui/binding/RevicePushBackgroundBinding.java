/*
 * Binds R.layout.activity_revice_push_background. inflate expands it, and bind requires one custom
 * loading animation view by id and holds it with the root LinearLayout. The one-argument inflate
 * creates the view with no parent and no attachment.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import th.co.selrira.view.custom.CustomLoadingAnimation;
import th.in.robinhood.R;

public final class RevicePushBackgroundBinding {
    @NonNull
    private final LinearLayout root;

    /**
     * Found by id customLoadingAnimation and cast to the custom class; another view type under
     * that id throws ClassCastException.
     */
    @NonNull
    public final CustomLoadingAnimation loadingAnimation;

    private RevicePushBackgroundBinding(@NonNull LinearLayout root,
            @NonNull CustomLoadingAnimation loadingAnimation) {
        this.root = root;
        this.loadingAnimation = loadingAnimation;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static RevicePushBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevicePushBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it returns this layout's root. Attachment below is
        // manual and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_revice_push_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RevicePushBackgroundBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the view that is missing.
        int id;
        missingId: {
            id = R.id.customLoadingAnimation;
            CustomLoadingAnimation loadingAnimation = (CustomLoadingAnimation) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimation == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only here, after the lookup succeeded.
            return new RevicePushBackgroundBinding((LinearLayout) rootView, loadingAnimation);
        }
        // Reached only when the lookup returned null; the message ends with the id's resource
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
