/*
 * Binds a saved-places list layout. inflate expands
 * R.layout.custom_landing_list_my_save_place_layout, and bind collects a see-more area, a location
 * list container and three place-name texts by id. The root ConstraintLayout is stored twice, in
 * the private rootLayout and the public rootView field, which hold the same object. Lookups run in
 * a fixed order and the first id not found is reported in a thrown exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class LandingMySavePlaceBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Same object as rootLayout. It shares its name with bind's parameter, which is why bind names
     * its local copy rootView2.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout seeMoreLayout;

    @NonNull
    public final LinearLayout locationListLayout;

    /**
     * Found by tvNameSavePlaceFirstIndex; the second and third fields follow the same id pattern.
     */
    @NonNull
    public final TextView firstIndexText;

    @NonNull
    public final TextView secondIndexText;

    @NonNull
    public final TextView thirdIndexText;

    /**
     * The three TextView arguments share a type, so their order must match bind's call or the
     * first, second and third fields get swapped without a compile error.
     */
    private LandingMySavePlaceBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout seeMoreLayout, @NonNull LinearLayout locationListLayout,
            @NonNull TextView firstIndexText, @NonNull TextView secondIndexText,
            @NonNull TextView thirdIndexText) {
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.seeMoreLayout = seeMoreLayout;
        this.locationListLayout = locationListLayout;
        this.firstIndexText = firstIndexText;
        this.secondIndexText = secondIndexText;
        this.thirdIndexText = thirdIndexText;
    }

    @NonNull
    public static LandingMySavePlaceBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the layout's own root comes back. attachToParent true adds
        // it to parent, which then must not be null.
        View root = inflater.inflate(R.layout.custom_landing_list_my_save_place_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LandingMySavePlaceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup, so a non-ConstraintLayout root throws
            // ClassCastException at once, before any missing-view check.
            ConstraintLayout rootView2 = (ConstraintLayout) rootView;

            id = R.id.csLayoutSeeMore;
            ConstraintLayout seeMoreLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeMoreLayout == null) {
                break missingId;
            }

            id = R.id.llLayoutListLocation;
            LinearLayout locationListLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (locationListLayout == null) {
                break missingId;
            }

            // If several texts are missing, only the first in the order first, second, third is
            // reported.
            id = R.id.tvNameSavePlaceFirstIndex;
            TextView firstIndexText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (firstIndexText == null) {
                break missingId;
            }

            id = R.id.tvNameSavePlaceSecondIndex;
            TextView secondIndexText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (secondIndexText == null) {
                break missingId;
            }

            id = R.id.tvNameSavePlaceThirdIndex;
            TextView thirdIndexText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (thirdIndexText == null) {
                break missingId;
            }

            return new LandingMySavePlaceBinding((ConstraintLayout) rootView, rootView2, seeMoreLayout,
                    locationListLayout, firstIndexText, secondIndexText, thirdIndexText);
        }
        // id is assigned before every break, so here it holds the failed lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
