/*
 * Inflates item_order_detail_section_header and keeps its title and extension text views, which
 * the constructor finds with findViewById.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import th.in.robinhood.R;

/**
 * Binds item_order_detail_section_header: the order detail's section title and its optional
 * extension link (declared nowhere; written from ExtensionHolder and TitledItemHolder).
 */
public final class HeaderBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvHeaderTitle;

    @NonNull
    public final TextView tvHeaderExtension;

    private HeaderBinding(@NonNull View rootView) {
        this.rootView = rootView;
        this.tvHeaderTitle = rootView.findViewById(R.id.tvHeaderTitle);
        this.tvHeaderExtension = rootView.findViewById(R.id.tvHeaderExtension);
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so that parent supplies the layout params, but the inflater
        // never attaches it; attaching is left to addView below.
        View root = inflater.inflate(R.layout.item_order_detail_section_header, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new HeaderBinding(root);
    }
}
