/*
 * Binds the views of the basket summary item that lays out delivery fee, delivery totals,
 * promo-code and special-discount lines to typed public fields. Control runs from inflate, which
 * builds the item layout, to bind. Bind resolves every child by id in a fixed order and hands them
 * all to the private constructor, or throws naming the first id it cannot find. The root must be a
 * ConstraintLayout: bind casts it twice, once for contentRoot and once for the stored root, so
 * both refer to the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.CustomGradientTextView;
import th.in.robinhood.R;

public final class BasketSummarySpecialDiscountBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clWrapDeliveryDetail;

    /**
     * Filled without a lookup: bind assigns the root view itself here, so this field and getRoot()
     * return the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentRoot;

    @NonNull
    public final ConstraintLayout clWrapSummaryLogisticTitle;

    @NonNull
    public final TextView tvDeliveryFeeTitle;

    @NonNull
    public final TextView tvDeliveryFeeValue;

    @NonNull
    public final TextView tvDeliveryTotalFreeValue;

    @NonNull
    public final TextView tvDeliveryTotalValue;

    @NonNull
    public final CustomGradientTextView tvPromoCodeDiscountValue;

    @NonNull
    public final CustomGradientTextView tvPromoCodeForDelivery;

    @NonNull
    public final CustomGradientTextView tvPromoCodeForDeliveryTitle;

    @NonNull
    public final CustomGradientTextView tvSpecialDiscountTitle;

    @NonNull
    public final CustomGradientTextView tvSpecialDiscountValue;

    @NonNull
    public final TextView tvSummaryLogisticTitle;

    @NonNull
    public final View vwSeparator;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded and every
     * argument is non-null.
     */
    private BasketSummarySpecialDiscountBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clWrapDeliveryDetail, @NonNull ConstraintLayout contentRoot,
            @NonNull ConstraintLayout clWrapSummaryLogisticTitle, @NonNull TextView tvDeliveryFeeTitle,
            @NonNull TextView tvDeliveryFeeValue, @NonNull TextView tvDeliveryTotalFreeValue,
            @NonNull TextView tvDeliveryTotalValue,
            @NonNull CustomGradientTextView tvPromoCodeDiscountValue,
            @NonNull CustomGradientTextView tvPromoCodeForDelivery,
            @NonNull CustomGradientTextView tvPromoCodeForDeliveryTitle,
            @NonNull CustomGradientTextView tvSpecialDiscountTitle,
            @NonNull CustomGradientTextView tvSpecialDiscountValue,
            @NonNull TextView tvSummaryLogisticTitle, @NonNull View vwSeparator) {
        this.rootView = rootView;
        this.clWrapDeliveryDetail = clWrapDeliveryDetail;
        this.contentRoot = contentRoot;
        this.clWrapSummaryLogisticTitle = clWrapSummaryLogisticTitle;
        this.tvDeliveryFeeTitle = tvDeliveryFeeTitle;
        this.tvDeliveryFeeValue = tvDeliveryFeeValue;
        this.tvDeliveryTotalFreeValue = tvDeliveryTotalFreeValue;
        this.tvDeliveryTotalValue = tvDeliveryTotalValue;
        this.tvPromoCodeDiscountValue = tvPromoCodeDiscountValue;
        this.tvPromoCodeForDelivery = tvPromoCodeForDelivery;
        this.tvPromoCodeForDeliveryTitle = tvPromoCodeForDeliveryTitle;
        this.tvSpecialDiscountTitle = tvSpecialDiscountTitle;
        this.tvSpecialDiscountValue = tvSpecialDiscountValue;
        this.tvSummaryLogisticTitle = tvSummaryLogisticTitle;
        this.vwSeparator = vwSeparator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * When attachToParent is true, parent must be non-null, or the addView call throws
     * NullPointerException. Either way bind receives the inflated item root, never the parent.
     */
    @NonNull
    public static BasketSummarySpecialDiscountBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while a non-null parent still supplies
        // LayoutParams for the root. Attachment happens just below, and only when the caller asks
        // for it.
        View root = inflater.inflate(R.layout.item_basket_summary_special_discount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketSummarySpecialDiscountBinding bind(@NonNull View rootView) {
        // Looks up each required child; on the first one missing, reports its resource name.
        int id;
        // The labeled block lets every failed check leave through one exit. Because id is
        // reassigned before each lookup, it names the view that was missing once the block is
        // left.
        missingId: {
            id = R.id.clWrapDeliveryDetail;
            ConstraintLayout clWrapDeliveryDetail = ViewBindings.findChildViewById(rootView, id);
            if (clWrapDeliveryDetail == null) {
                break missingId;
            }

            // The root is cast without a lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here, after clWrapDeliveryDetail has been found but before the
            // remaining children are checked.
            ConstraintLayout contentRoot = (ConstraintLayout) rootView;

            id = R.id.clWrapSummaryLogisticTitle;
            ConstraintLayout clWrapSummaryLogisticTitle = ViewBindings.findChildViewById(rootView, id);
            if (clWrapSummaryLogisticTitle == null) {
                break missingId;
            }

            id = R.id.tvDeliveryFeeTitle;
            TextView tvDeliveryFeeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryFeeTitle == null) {
                break missingId;
            }

            id = R.id.tvDeliveryFeeValue;
            TextView tvDeliveryFeeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryFeeValue == null) {
                break missingId;
            }

            id = R.id.tvDeliveryTotalFreeValue;
            TextView tvDeliveryTotalFreeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTotalFreeValue == null) {
                break missingId;
            }

            id = R.id.tvDeliveryTotalValue;
            TextView tvDeliveryTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryTotalValue == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeDiscountValue;
            CustomGradientTextView tvPromoCodeDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeForDelivery;
            CustomGradientTextView tvPromoCodeForDelivery = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeForDelivery == null) {
                break missingId;
            }

            id = R.id.tvPromoCodeForDeliveryTitle;
            CustomGradientTextView tvPromoCodeForDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeForDeliveryTitle == null) {
                break missingId;
            }

            id = R.id.tvSpecialDiscountTitle;
            CustomGradientTextView tvSpecialDiscountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialDiscountTitle == null) {
                break missingId;
            }

            id = R.id.tvSpecialDiscountValue;
            CustomGradientTextView tvSpecialDiscountValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialDiscountValue == null) {
                break missingId;
            }

            id = R.id.tvSummaryLogisticTitle;
            TextView tvSummaryLogisticTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSummaryLogisticTitle == null) {
                break missingId;
            }

            id = R.id.vwSeparator;
            View vwSeparator = ViewBindings.findChildViewById(rootView, id);
            if (vwSeparator == null) {
                break missingId;
            }

            // Reached only when every lookup found its view. The cast of rootView gives the same
            // object already stored as contentRoot.
            return new BasketSummarySpecialDiscountBinding((ConstraintLayout) rootView, clWrapDeliveryDetail,
                    contentRoot, clWrapSummaryLogisticTitle, tvDeliveryFeeTitle, tvDeliveryFeeValue,
                    tvDeliveryTotalFreeValue, tvDeliveryTotalValue, tvPromoCodeDiscountValue,
                    tvPromoCodeForDelivery, tvPromoCodeForDeliveryTitle, tvSpecialDiscountTitle,
                    tvSpecialDiscountValue, tvSummaryLogisticTitle, vwSeparator);
        }
        // Only reached through a break. For example, if tvDeliveryFeeValue is absent, the lookups
        // for clWrapDeliveryDetail, clWrapSummaryLogisticTitle and tvDeliveryFeeTitle succeeded
        // first. The message then ends with the resource name of tvDeliveryFeeValue in the
        // package:type/entry form returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
