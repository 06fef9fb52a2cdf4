/*
 * Binds the three required children of the item_order_tracking_header_with_image layout, whose
 * root is a ConstraintLayout. inflate builds that layout and hands it to bind. bind checks for the
 * image and the two text views in order and throws a NullPointerException naming the first one
 * missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class OrderTrackingHeaderBinding {

    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivOrderTrackingDescriptionOrder;

    @NonNull
    public final TextView tvOrderTrackingDescriptionOrder;

    /**
     * Typed as AppCompatTextView rather than TextView. The view under this ID must therefore be an
     * AppCompatTextView or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView tvOrderTrackingTaxInvoice;

    private OrderTrackingHeaderBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView) {
        this.rootLayout = constraintLayout;
        this.ivOrderTrackingDescriptionOrder = imageView;
        this.tvOrderTrackingDescriptionOrder = textView;
        this.tvOrderTrackingTaxInvoice = appCompatTextView;
    }

    @NonNull
    public static OrderTrackingHeaderBinding bind(@NonNull View view) {
        // i follows the lookup in progress. If the image is found but
        // tvOrderTrackingDescriptionOrder is not, i has already moved to that ID, and the tax
        // invoice lookup is skipped.
        int i = R.id.ivOrderTrackingDescriptionOrder;
        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                R.id.ivOrderTrackingDescriptionOrder);
        if (imageView != null) {
            i = R.id.tvOrderTrackingDescriptionOrder;
            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                    R.id.tvOrderTrackingDescriptionOrder);
            if (textView != null) {
                i = R.id.tvOrderTrackingTaxInvoice;
                AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvOrderTrackingTaxInvoice);
                if (appCompatTextView != null) {
                    return new OrderTrackingHeaderBinding((ConstraintLayout) view, imageView, textView,
                            appCompatTextView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static OrderTrackingHeaderBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // The inflated layout is named differently from the class. Inflation never attaches; z
        // adds the root to viewGroup afterwards, which requires viewGroup to be non-null in that
        // case.
        View inflate = layoutInflater.inflate(R.layout.item_order_tracking_header_with_image, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
