/*
 * Looks up the views of the item_mart_my_order layout by id and keeps them as fields, with no data
 * binding or observation. inflate creates the layout and passes it to bind. bind finds each
 * required child in a fixed order. It either returns a fully populated binding or throws, naming
 * the first id it could not find. The fields are public for callers to fill; the class itself
 * writes nothing into them.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.co.selrira.common.view.custom.CustomGradientTextView;
import th.in.robinhood.order.R;

public final class MartMyOrderItemBinding {

    /**
     * The view bind received, exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ImageView ivMyOrderStatus;

    @NonNull
    public final ImageView ivPointSeparator;

    @NonNull
    public final TextView tvItemQuantity;

    @NonNull
    public final TextView tvMerchantName;

    @NonNull
    public final TextView tvOrderDate;

    @NonNull
    public final CustomGradientTextView tvOrderStatus;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final CustomGradientTextView tvSendAgain;

    @NonNull
    public final View vwSeparator;

    /**
     * Private, so bind is the only way to build an instance, and every field is non-null once one
     * exists.
     */
    private MartMyOrderItemBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView ivMyOrderStatus,
            @NonNull ImageView ivPointSeparator,
            @NonNull TextView tvItemQuantity,
            @NonNull TextView tvMerchantName,
            @NonNull TextView tvOrderDate,
            @NonNull CustomGradientTextView tvOrderStatus,
            @NonNull TextView tvPrice,
            @NonNull CustomGradientTextView tvSendAgain,
            @NonNull View vwSeparator
    ) {
        this.root = root;
        this.ivMyOrderStatus = ivMyOrderStatus;
        this.ivPointSeparator = ivPointSeparator;
        this.tvItemQuantity = tvItemQuantity;
        this.tvMerchantName = tvMerchantName;
        this.tvOrderDate = tvOrderDate;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPrice = tvPrice;
        this.tvSendAgain = tvSendAgain;
        this.vwSeparator = vwSeparator;
    }

    /**
     * Inflates without attaching and then adds the view itself when attachToParent is true, so
     * parent must be non-null in that case; with false, parent only supplies layout parameters and
     * may be null.
     */
    @NonNull
    public static MartMyOrderItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_mart_my_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup runs only if the previous one succeeded, and viewId always holds the id last
     * tried, so a failure reports exactly the missing view. For example, if tvOrderDate is absent,
     * the nesting stops with viewId set to R.id.tvOrderDate, and the message ends with that id's
     * resource name.
     */
    @NonNull
    public static MartMyOrderItemBinding bind(@NonNull View root) {
        View childView;
        int viewId = R.id.ivMyOrderStatus;
        ImageView ivMyOrderStatus = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

        if (ivMyOrderStatus != null) {
            viewId = R.id.ivPointSeparator;
            ImageView ivPointSeparator = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

            if (ivPointSeparator != null) {
                viewId = R.id.tvItemQuantity;
                TextView tvItemQuantity = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

                if (tvItemQuantity != null) {
                    viewId = R.id.tvMerchantName;
                    TextView tvMerchantName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

                    if (tvMerchantName != null) {
                        viewId = R.id.tvOrderDate;
                        TextView tvOrderDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

                        if (tvOrderDate != null) {
                            viewId = R.id.tvOrderStatus;
                            CustomGradientTextView tvOrderStatus = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

                            if (tvOrderStatus != null) {
                                viewId = R.id.tvPrice;
                                TextView tvPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

                                if (tvPrice != null) {
                                    viewId = R.id.tvSendAgain;
                                    CustomGradientTextView tvSendAgain = (CustomGradientTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);

                                    if (tvSendAgain != null) {
                                        viewId = R.id.vwSeparator;
                                        // vwSeparator is taken as a plain View, so any view type
                                        // with that id is accepted.
                                        childView = androidx.viewbinding.ViewBindings.findChildViewById(root, viewId);
                                        if (childView != null) {
                                            // The root is cast to ConstraintLayout, so a root of
                                            // another type fails here with a ClassCastException
                                            // instead of the missing-view error.
                                            return
                                                    new MartMyOrderItemBinding((ConstraintLayout) root, ivMyOrderStatus, ivPointSeparator,
                                                            tvItemQuantity, tvMerchantName, tvOrderDate, tvOrderStatus,
                                                            tvPrice, tvSendAgain, childView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the id into its
        // resource name for the message.
        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the same view that bind received.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
