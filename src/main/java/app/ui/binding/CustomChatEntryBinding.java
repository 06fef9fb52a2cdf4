/*
 * Binds a small chat entry layout with an icon and a badge view: inflate creates the tree, and
 * bind looks up both children, throwing with the missing id's name if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

/**
 * No getRoot is declared, so callers use the two public fields, and the root stays inside the
 * instance.
 */
public final class CustomChatEntryBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView chatIcon;
    /**
     * Bound as a plain View, so no cast happens and any view type with this id is accepted.
     */
    @NonNull
    public final View badgeView;

    private CustomChatEntryBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageView chatIcon,
                                   @NonNull View badgeView) {
        this.rootView = rootView;
        this.chatIcon = chatIcon;
        this.badgeView = badgeView;
    }

    @NonNull
    public static CustomChatEntryBinding inflate(@NonNull LayoutInflater inflater,
                                                 ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflated root, not the parent, is returned because attach is false in this call.
        // addView below does the attaching when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.custom_chat_entry, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomChatEntryBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ivChat;
            AppCompatImageView chatIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (chatIcon == null) {
                break missingId;
            }

            id = R.id.vwBadge;
            View badgeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new CustomChatEntryBinding((ConstraintLayout) rootView, chatIcon, badgeView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
