/*
 * Wraps the Pgw web view activity layout, whose root must be a LinearLayout holding one required
 * WebView. The holder is built through either inflate overload or through bind on an existing
 * tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.R;

public final class PgwWebViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final WebView webView;

    private PgwWebViewBinding(@NonNull LinearLayout root, @NonNull WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static PgwWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes a null parent and false, so no layout params come from a
        // parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PgwWebViewBinding inflate(@NonNull LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The root is added only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pgw_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PgwWebViewBinding bind(@NonNull View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            // The layout id is webview in lower case while the field is webView. The lookup uses
            // the id, so the field name has no effect on it.
            id = R.id.webview;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root cast happens only after the WebView was found, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-id error.
            return new PgwWebViewBinding((LinearLayout) rootView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
