/*
 * Binds one item of a circle carousel layout. inflate expands
 * R.layout.item_landing_circle_carousel with a given parent, and bind checks for its background
 * image and type text by id, then keeps them with the root LinearLayout. The first id not found is
 * named in a thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import th.in.robinhood.R;

public final class LandingCircleCarouselItemBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView backgroundImage;

    /**
     * The root view itself, cast in bind; the same object as the private root returned by getRoot.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView typeText;

    private LandingCircleCarouselItemBinding(@NonNull LinearLayout root,
            @NonNull ImageView backgroundImage, @NonNull LinearLayout rootLayout,
            @NonNull TextView typeText) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.rootLayout = rootLayout;
        this.typeText = typeText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static LandingCircleCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the returned view is this layout's root. With
        // attachToParent true it is added to parent afterwards, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_landing_circle_carousel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingCircleCarouselItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.ivBg;
            ImageView backgroundImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            // The cast comes after ivBg is found. A root of another type throws ClassCastException
            // here, but not when ivBg is missing, since the break comes first.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.tvType;
            TextView typeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            return new LandingCircleCarouselItemBinding((LinearLayout) rootView, backgroundImage,
                    rootLayout, typeText);
        }
        // id holds either R.id.ivBg or R.id.tvType, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
