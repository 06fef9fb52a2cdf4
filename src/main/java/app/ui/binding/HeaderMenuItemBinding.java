/*
 * Binds the header menu item layout, a ConstraintLayout root holding one required text view. The
 * holder is built either from a fresh inflate or from an existing tree via bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class HeaderMenuItemBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView tvHeaderMenu;

    private HeaderMenuItemBinding(@NonNull ConstraintLayout root, @NonNull TextView tvHeaderMenu) {
        this.root = root;
        this.tvHeaderMenu = tvHeaderMenu;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HeaderMenuItemBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params during inflation. The root is added only when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_header_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderMenuItemBinding bind(@NonNull View rootView) {
        // With one required view there is no labeled block. A missing tvHeaderMenu throws at once,
        // before the root cast below, so a broken layout reports the id rather than a
        // ClassCastException.
        int id = R.id.tvHeaderMenu;
        TextView tvHeaderMenu = ViewBindings.findChildViewById(rootView, id);
        if (tvHeaderMenu == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new HeaderMenuItemBinding((ConstraintLayout) rootView, tvHeaderMenu);
    }
}
