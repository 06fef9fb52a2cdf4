/*
 * Binds the order-detail rating item layout under a ConstraintLayout root: a chat entry view, a
 * driver description image and text, a rider header title and a rating button. inflate builds the
 * tree from R.layout.item_my_order_detail_rating and passes it to bind. bind resolves five child
 * ids in order and throws on the first one missing. The root is cast once and stored twice, as the
 * private root behind getRoot and as the public contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.co.selrira.view.custom.ChatEntryView;
import th.in.robinhood.R;

public final class OrderDetailRatingBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final ChatEntryView chatEntryView;

    @NonNull
    public final ImageView ivOrderTrackingDescriptionDriver;

    /**
     * contentLayout is never looked up by id; it is the same object as root.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView tvHeaderRiderTitle;

    @NonNull
    public final TextView tvOrderTrackingDescriptionDriver;

    @NonNull
    public final TextView tvRatingOrderButton;

    /**
     * Parameter order puts contentLayout fourth, after the image view, so bind must pass rootView
     * in both the first and the fourth position.
     */
    private OrderDetailRatingBinding(@NonNull ConstraintLayout root,
            @NonNull ChatEntryView chatEntryView,
            @NonNull ImageView ivOrderTrackingDescriptionDriver,
            @NonNull ConstraintLayout contentLayout, @NonNull TextView tvHeaderRiderTitle,
            @NonNull TextView tvOrderTrackingDescriptionDriver,
            @NonNull TextView tvRatingOrderButton) {
        this.root = root;
        this.chatEntryView = chatEntryView;
        this.ivOrderTrackingDescriptionDriver = ivOrderTrackingDescriptionDriver;
        this.contentLayout = contentLayout;
        this.tvHeaderRiderTitle = tvHeaderRiderTitle;
        this.tvOrderTrackingDescriptionDriver = tvOrderTrackingDescriptionDriver;
        this.tvRatingOrderButton = tvRatingOrderButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderDetailRatingBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, so parent may be null only
        // when that flag is false.
        View root = inflater.inflate(R.layout.item_my_order_detail_rating, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailRatingBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // As in each check below, id is set before the lookup so a break leaves the missing id in
        // it. chatEntryView is checked first and is the one reported even if later views are also
        // absent.
        missingId: {
            id = R.id.chatEntryView;
            // The typed assignment casts the lookup result, so a view of another class under this
            // id throws ClassCastException rather than the missing-view error.
            ChatEntryView chatEntryView = ViewBindings.findChildViewById(rootView, id);
            if (chatEntryView == null) {
                break missingId;
            }

            id = R.id.ivOrderTrackingDescriptionDriver;
            ImageView ivOrderTrackingDescriptionDriver = ViewBindings.findChildViewById(rootView, id);
            if (ivOrderTrackingDescriptionDriver == null) {
                break missingId;
            }

            // This cast runs only after chatEntryView and ivOrderTrackingDescriptionDriver were
            // found. If either is missing, the error is the NullPointerException, not a
            // ClassCastException from a wrong root class.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tvHeaderRiderTitle;
            TextView tvHeaderRiderTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderRiderTitle == null) {
                break missingId;
            }

            id = R.id.tvOrderTrackingDescriptionDriver;
            TextView tvOrderTrackingDescriptionDriver = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderTrackingDescriptionDriver == null) {
                break missingId;
            }

            id = R.id.tvRatingOrderButton;
            TextView tvRatingOrderButton = ViewBindings.findChildViewById(rootView, id);
            if (tvRatingOrderButton == null) {
                break missingId;
            }

            // contentLayout fills both the root and the contentLayout parameters, so getRoot and
            // the contentLayout field return the same view.
            return new OrderDetailRatingBinding(contentLayout, chatEntryView,
                    ivOrderTrackingDescriptionDriver, contentLayout, tvHeaderRiderTitle,
                    tvOrderTrackingDescriptionDriver, tvRatingOrderButton);
        }
        // The integer id is turned into its resource name so the message names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
