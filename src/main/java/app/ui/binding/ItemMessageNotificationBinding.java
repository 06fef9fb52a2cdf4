/*
 * Binds a row of the message inbox list: inflate creates it, and bind collects two nested
 * ConstraintLayouts, an icon, an unread marker, title and subtitle texts and a separator into
 * public final fields. Lookups run in declaration order and stop at the first one that returns
 * null, which is then named in a NullPointerException. A successful bind yields views that stay
 * tied to this one row tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class ItemMessageNotificationBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout imageLayout;
    /**
     * Found by id csLayoutItemInbox below the root, so it is a distinct view from rootView even
     * though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout itemInboxLayout;
    @NonNull
    public final ImageView inboxIcon;
    @NonNull
    public final ImageView unreadIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Typed as plain View, so the separator can be any view class in the layout.
     */
    @NonNull
    public final View separator;

    /**
     * Private so that every instance has all seven children found by bind.
     */
    private ItemMessageNotificationBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout imageLayout,
                                           @NonNull ConstraintLayout itemInboxLayout,
                                           @NonNull ImageView inboxIcon,
                                           @NonNull ImageView unreadIcon,
                                           @NonNull TextView subtitleText,
                                           @NonNull TextView titleText,
                                           @NonNull View separator) {
        this.rootView = rootView;
        this.imageLayout = imageLayout;
        this.itemInboxLayout = itemInboxLayout;
        this.inboxIcon = inboxIcon;
        this.unreadIcon = unreadIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.separator = separator;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageNotificationBinding inflate(@NonNull LayoutInflater inflater,
                                                         ViewGroup parent,
                                                         boolean attachToParent) {
        // Attach is false in this call, so the row root comes back. The parent still shapes the
        // root's layout params, and addView below needs it non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_message_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageNotificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            // The two container lookups come first, so a layout missing csLayoutImage reports that
            // id even if later children are also missing.
            id = R.id.csLayoutImage;
            ConstraintLayout imageLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            id = R.id.csLayoutItemInbox;
            ConstraintLayout itemInboxLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (itemInboxLayout == null) {
                break missingId;
            }

            id = R.id.ivIconInbox;
            ImageView inboxIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (inboxIcon == null) {
                break missingId;
            }

            id = R.id.ivUnRead;
            ImageView unreadIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (unreadIcon == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView subtitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.vwSeparator;
            // No cast is applied to this lookup, so only absence, not type, can make it fail.
            View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemMessageNotificationBinding((ConstraintLayout) rootView, imageLayout,
                    itemInboxLayout, inboxIcon, unreadIcon, subtitleText, titleText, separator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
