/*
 * Wraps an inflated recent-search row, holding its root ConstraintLayout plus an ImageView and a
 * TextView found by id. inflate creates the view and delegates to bind. bind looks up both
 * children in order and throws a NullPointerException naming the first one missing.
 */
package app.search.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.search.R;

public final class LastSearchItemBinding {
    @NonNull
    public final ImageView ivPrefixLastSearchItem;

    @NonNull
    public final TextView tvLastSearchItem;

    @NonNull
    private final ConstraintLayout rootView;

    private LastSearchItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPrefixLastSearchItem, @NonNull TextView tvLastSearchItem) {
        this.rootView = rootView;

        this.ivPrefixLastSearchItem = ivPrefixLastSearchItem;

        this.tvLastSearchItem = tvLastSearchItem;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LastSearchItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates against parent without attaching, so the parent can supply layout parameters;
        // the view is added by hand below only on request. With attachToParent true, a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.item_last_search, parent, false);

        if(attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static LastSearchItemBinding bind(@NonNull View rootView) {
        int id;

        // id always holds the view currently being sought, so a break leaves the failing id for
        // the message below.
        missingId: {
            id = R.id.ivPrefixLastSearchItem;

            ImageView ivPrefixLastSearchItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivPrefixLastSearchItem);

            if(ivPrefixLastSearchItem == null) {
                break missingId;
            }

            id = R.id.tvLastSearchItem;

            TextView tvLastSearchItem = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tvLastSearchItem);

            if(tvLastSearchItem == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LastSearchItemBinding((ConstraintLayout)rootView, ivPrefixLastSearchItem, tvLastSearchItem);
        }

        String missingId = rootView.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
