/*
 * Holds typed references to three views found under an already built view tree: a row, its
 * gradient label and a title. The only way to get an instance is the static bind method. It finds
 * each child by resource id and passes them to the private constructor, or throws if one is
 * absent. No inflate method is offered, so the caller must supply the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class AddPlaceBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout layoutAddPlace;

    @NonNull
    public final CustomGradientTextView tvAddPlace;

    @NonNull
    public final TextView tvSavedPlacesTitle;

    /**
     * Private, so every instance comes through bind, which passes only non-null views here.
     */
    private AddPlaceBinding(@NonNull View rootView, @NonNull LinearLayout layoutAddPlace,
            @NonNull CustomGradientTextView tvAddPlace, @NonNull TextView tvSavedPlacesTitle) {
        this.rootView = rootView;
        this.layoutAddPlace = layoutAddPlace;
        this.tvAddPlace = tvAddPlace;
        this.tvSavedPlacesTitle = tvSavedPlacesTitle;
    }

    @NonNull
    public static AddPlaceBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, reports its resource name.
        int id;
        // The labeled block gives all three failed checks one shared exit. Because id is
        // reassigned before each lookup, it still holds the id that failed when the block is left
        // by break.
        missingId: {
            id = R.id.llLayoutAddPlace;
            LinearLayout layoutAddPlace = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddPlace == null) {
                break missingId;
            }

            id = R.id.tvAddPlace;
            CustomGradientTextView tvAddPlace = ViewBindings.findChildViewById(rootView, id);
            if (tvAddPlace == null) {
                break missingId;
            }

            id = R.id.tvSavedPlacesTitle;
            TextView tvSavedPlacesTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSavedPlacesTitle == null) {
                break missingId;
            }

            return new AddPlaceBinding(rootView, layoutAddPlace, tvAddPlace, tvSavedPlacesTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
