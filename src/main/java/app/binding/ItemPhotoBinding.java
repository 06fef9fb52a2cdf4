/*
 * Binds a photo item. bind requires nine child views, from nested containers to a zoomable
 * PhotoView and two text views, under a ConstraintLayout root. It stops at the first missing one
 * with a NullPointerException naming its ID. There are two entry points: one inflates with no
 * parent, the other can attach to a parent, and both finish in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class ItemPhotoBinding {

    /**
     * The nested containers are found in this order: container, image_frame, info_frame, overlay.
     */
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ConstraintLayout imageFrame;
    @NonNull
    public final ConstraintLayout infoFrame;
    @NonNull
    public final ConstraintLayout overlay;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView badge;
    /**
     * Cast from the lookup to PhotoView, so the layout must declare that type under the photo ID
     * or bind throws ClassCastException.
     */
    @NonNull
    public final PhotoView photo;
    @NonNull
    public final TextView caption;
    /**
     * Filled from the secondary_text ID, so the layout must keep that name for this view.
     */
    @NonNull
    public final TextView subtitle;
    @NonNull
    private final ConstraintLayout root;

    private ItemPhotoBinding(ConstraintLayout root,
                             ConstraintLayout container,
                             ConstraintLayout imageFrame,
                             ConstraintLayout infoFrame,
                             ConstraintLayout overlay,
                             ImageView thumbnail,
                             ImageView badge,
                             PhotoView photo,
                             TextView caption,
                             TextView subtitle) {
        this.root = root;
        this.container = container;
        this.imageFrame = imageFrame;
        this.infoFrame = infoFrame;
        this.overlay = overlay;
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.photo = photo;
        this.caption = caption;
        this.subtitle = subtitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Each lookup runs only if the previous one succeeded, and viewId always holds the ID being
     * searched. For example, a missing overlay after three found containers reports R.id.overlay
     * and skips the remaining five lookups.
     */
    @NonNull
    public static ItemPhotoBinding bind(@NonNull View view) {
        int viewId = R.id.container;
        ConstraintLayout container = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

        if (container != null) {
            viewId = R.id.image_frame;
            ConstraintLayout imageFrame = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

            if (imageFrame != null) {
                viewId = R.id.info_frame;
                ConstraintLayout infoFrame = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                if (infoFrame != null) {
                    viewId = R.id.overlay;
                    ConstraintLayout overlay = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                    if (overlay != null) {
                        viewId = R.id.thumbnail;
                        ImageView thumbnail = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                        if (thumbnail != null) {
                            viewId = R.id.badge;
                            ImageView badge = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                            if (badge != null) {
                                viewId = R.id.photo;
                                PhotoView photo = (PhotoView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                if (photo != null) {
                                    viewId = R.id.caption;
                                    TextView caption = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                    if (caption != null) {
                                        viewId = R.id.secondary_text;
                                        TextView subtitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

                                        if (subtitle != null) {
                                            // The root cast happens last, only after all nine
                                            // children are present.
                                            return new ItemPhotoBinding((ConstraintLayout) view, container, imageFrame, infoFrame, overlay, thumbnail, badge, photo, caption, subtitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    /**
     * With no parent, the inflated root takes no layout parameters from a parent and is never
     * attached.
     */
    @NonNull
    public static ItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithParent(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemPhotoBinding inflateWithParent(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds2.item_photo, parent, false);

        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(view);
        }

        return bind(view);
    }
}
