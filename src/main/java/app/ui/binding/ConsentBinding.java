/*
 * Inflates fragment_consent and looks up its six required views in bind, which can also wrap a
 * view inflated elsewhere. Each lookup records its id before searching. When a lookup fails,
 * control leaves the labelled block, and the single throw after it names exactly that id. The
 * views are checked in declaration order, so the first missing one is the one reported. The
 * binding is built only when all six are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import th.in.robinhood.R;

/** Binds fragment_consent: the consent's title, its page in a scroll view, the loading animation and the two buttons. */
public final class ConsentBinding {
    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final WebView webView;
    @NonNull
    public final LottieAnimationView vLottieLoading;
    @NonNull
    public final Button btReject;
    @NonNull
    public final Button btAccept;

    private ConsentBinding(@NonNull LinearLayout root, @NonNull TextView tvTitle, @NonNull ScrollView scrollView,
            @NonNull WebView webView, @NonNull LottieAnimationView vLottieLoading, @NonNull Button btReject,
            @NonNull Button btAccept) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.scrollView = scrollView;
        this.webView = webView;
        this.vLottieLoading = vLottieLoading;
        this.btReject = btReject;
        this.btAccept = btAccept;
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ConsentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fragment_consent, null, false));
    }

    @NonNull
    public static ConsentBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the code after the labelled block knows which
        // view was missing.
        int id;
        // break missingId skips past the return to the error path; the block ends normally only by
        // returning.
        missingId: {
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) break missingId;
            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) break missingId;
            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) break missingId;
            id = R.id.vLottieLoading;
            LottieAnimationView vLottieLoading = ViewBindings.findChildViewById(rootView, id);
            if (vLottieLoading == null) break missingId;
            id = R.id.btReject;
            Button btReject = ViewBindings.findChildViewById(rootView, id);
            if (btReject == null) break missingId;
            id = R.id.btAccept;
            Button btAccept = ViewBindings.findChildViewById(rootView, id);
            if (btAccept == null) break missingId;
            // Reached only when all six views are non-null. The root is cast to LinearLayout, so a
            // different root type throws ClassCastException.
            return new ConsentBinding((LinearLayout) rootView, tvTitle, scrollView, webView, vLottieLoading, btReject,
                    btAccept);
        }
        // getResourceName turns the last id tried into its full name for the message; if only
        // btAccept is missing, that is btAccept's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
