/*
 * Inflates dialog_image with no parent and finds its photo, loading view, failed view and close
 * button in one loop over an id array. The loop stops at the first id with no view and throws,
 * naming that id, so the binding is created only when all four views are present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

/**
 * Binds R.layout.dialog_image (absent from the tree; written from app.dialog.ImageDialog, the menu photo's
 * full-screen dialog: the photo, its loading and failed states and the close button).
 */
public final class ImageDialogBinding {
    @NonNull
    private final FrameLayout root;

    @NonNull
    public final ImageView ivMenu;

    @NonNull
    public final View csLayoutShowLoading;

    @NonNull
    public final View csLayoutLoadImageFailed;

    @NonNull
    public final View closeButton;

    private ImageDialogBinding(@NonNull FrameLayout root, @NonNull ImageView ivMenu, @NonNull View csLayoutShowLoading,
            @NonNull View csLayoutLoadImageFailed, @NonNull View closeButton) {
        this.root = root;
        this.ivMenu = ivMenu;
        this.csLayoutShowLoading = csLayoutShowLoading;
        this.csLayoutLoadImageFailed = csLayoutLoadImageFailed;
        this.closeButton = closeButton;
    }

    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.dialog_image, null, false);
        // This order fixes the indices read below: 0 is the photo, 1 loading, 2 failed and 3
        // close, so adding a view means extending both places.
        int[] ids = {R.id.ivMenu, R.id.csLayoutShowLoading, R.id.csLayoutLoadImageFailed, R.id.closeButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Only ivMenu is cast, to ImageView; the other three stay plain Views. The root cast
        // requires a FrameLayout root.
        return new ImageDialogBinding((FrameLayout) rootView, (ImageView) views[0], views[1], views[2], views[3]);
    }
}
