/*
 * Binds a layout whose only required child is an ImageView. bind finds it by id and returns a
 * holder with the root under two names, rootView and contentLayout, which point at the same
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import res.ids.LayoutIds2;
import res.ids.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ImageBinding {

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added by hand after inflation, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds2.image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageBinding bind(@NonNull View rootView) {
        // If the image lookup fails, id still holds the image id and the exception message names
        // that resource.
        int id;
        missingId: {
            id = ViewIds.image;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // There is no lookup here: the root itself serves as the content layout. The cast
            // throws ClassCastException if the root is of a different type.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new ImageBinding((ConstraintLayout) rootView, imageView, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    private ImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
            @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
