/*
 * Binds a header row whose root LinearLayout also serves as its content field. bind finds the
 * included header view, wraps it with LinearBinding.bind, then requires a footer child. The first
 * missing ID is reported through a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import res.ids.LayoutIds2;
import th.in.robinhood.R;

public final class ItemHeaderBinding {

    @NonNull
    public final LinearBinding header;
    @NonNull
    public final LinearLayout content;
    @NonNull
    public final LinearLayout footer;
    @NonNull
    private final LinearLayout root;

    private ItemHeaderBinding(LinearLayout root, LinearBinding header, LinearLayout content, LinearLayout footer) {
        this.root = root;
        this.header = header;
        this.content = content;
        this.footer = footer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Example: if the header is present but the footer is not, LinearBinding.bind has already run
     * before viewId moves to R.id.footer, and that footer ID is the one reported.
     */
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View view) {
        int viewId = R.id.header;
        View header = androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

        if (header != null) {
            LinearBinding headerBinding = LinearBinding.bind(header);
            LinearLayout content = (LinearLayout) view;
            viewId = R.id.footer;
            LinearLayout footer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, viewId);

            if (footer != null) {
                // content is the root view itself, so it fills both the private root and the
                // public content field.
                return new ItemHeaderBinding(content, headerBinding, content, footer);
            }
        }

        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }

    @NonNull
    public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        View view = inflater.inflate(LayoutIds2.item_header, parent, false);

        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
