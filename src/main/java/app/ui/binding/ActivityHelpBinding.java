/*
 * Inflates activity_help without a parent and wraps it together with its web view. inflate
 * delegates to bind, which also accepts a view that was inflated elsewhere.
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

/**
 * View binding for R.layout.activity_help (th.co.selrira.view.activity.help.HelpActivity; written
 * from that caller: the web view it reads; the toolbar views are bound from the same root).
 */
public final class ActivityHelpBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final WebView webview;

  private ActivityHelpBinding(@NonNull LinearLayout root, @NonNull WebView webview) {
    this.root = root;
    this.webview = webview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_help, null, false));
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    WebView webview = ViewBindings.findChildViewById(rootView, R.id.webview);
    // A layout without this id fails here with the resource's full name, instead of at the first
    // use of webview.
    if (webview == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.webview)));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root throws
    // ClassCastException.
    return new ActivityHelpBinding((LinearLayout) rootView, webview);
  }
}
