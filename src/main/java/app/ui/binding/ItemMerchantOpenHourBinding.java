/*
 * Binds one opening-hours row: inflate builds it from its layout, and bind finds an icon and two
 * text views. The root LinearLayout is exposed both through getRoot and as the public container
 * field. Any missing child ends the search with a NullPointerException naming its id.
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

public final class ItemMerchantOpenHourBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView timeIcon;
    /**
     * Refers to the same object as rootView, so changes through either one affect the same view.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView weekdayText;

    private ItemMerchantOpenHourBinding(@NonNull LinearLayout rootView,
                                        @NonNull ImageView timeIcon,
                                        @NonNull LinearLayout container,
                                        @NonNull TextView timeText,
                                        @NonNull TextView weekdayText) {
        this.rootView = rootView;
        this.timeIcon = timeIcon;
        this.container = container;
        this.timeText = timeText;
        this.weekdayText = weekdayText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMerchantOpenHourBinding inflate(@NonNull LayoutInflater inflater,
                                                      ViewGroup parent,
                                                      boolean attachToParent) {
        // Inflates unattached so bind receives the row root. With attachToParent true, parent must
        // be non-null for addView.
        View root = inflater.inflate(R.layout.item_merchant_open_hour, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMerchantOpenHourBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ivTime;
            ImageView timeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeIcon == null) {
                break missingId;
            }

            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // the root's children and their subtrees, never the root itself. A root that is not a
            // LinearLayout throws ClassCastException here and never reaches the named error path.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.tvTime;
            TextView timeText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.tvWeekdayName;
            TextView weekdayText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (weekdayText == null) {
                break missingId;
            }

            // container and the first constructor argument are the same object, cast twice.
            return new ItemMerchantOpenHourBinding((LinearLayout) rootView, timeIcon, container,
                    timeText, weekdayText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
