/*
 * Holds typed references to the views of the custom web view layout: a toolbar with a title and
 * close button, a WebView, and a bottom bar with next, previous, reload and share icons. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up every required
 * child in a fixed order. bind either returns an instance with every field set or throws, naming
 * the first id it could not find, so no field is left null. Callers that build the tree themselves
 * can call bind directly, as long as its root is a LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import th.in.robinhood.R;

public final class ActivityCustomWebViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBarWebView;

  @NonNull
  public final ImageView ivNextWebPage;

  @NonNull
  public final ImageView ivPreviousWebPage;

  @NonNull
  public final ImageView ivReload;

  @NonNull
  public final ImageView ivShareLink;

  /**
   * Typed as ImageButton, unlike the ImageView icons, so the view at this id must be an
   * ImageButton or bind's cast fails.
   */
  @NonNull
  public final ImageButton ivToolbarClose;

  @NonNull
  public final Toolbar toolbarWithCloseButton;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final WebView webview;

  private ActivityCustomWebViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBarWebView, @NonNull ImageView ivNextWebPage,
      @NonNull ImageView ivPreviousWebPage, @NonNull ImageView ivReload,
      @NonNull ImageView ivShareLink, @NonNull ImageButton ivToolbarClose,
      @NonNull Toolbar toolbarWithCloseButton, @NonNull TextView tvToolbarTitle,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.bottomBarWebView = bottomBarWebView;
    this.ivNextWebPage = ivNextWebPage;
    this.ivPreviousWebPage = ivPreviousWebPage;
    this.ivReload = ivReload;
    this.ivShareLink = ivShareLink;
    this.ivToolbarClose = ivToolbarClose;
    this.toolbarWithCloseButton = toolbarWithCloseButton;
    this.tvToolbarTitle = tvToolbarTitle;
    this.webview = webview;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has nothing to build the root's layout params from, and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomWebViewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout root rather than the
    // parent. Here parent only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_custom_web_view, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomWebViewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the id that failed;
    // only a full pass reaches the return inside it.
    missingId: {
      id = R.id.bottomBarWebView;
      LinearLayout bottomBarWebView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomBarWebView == null) {
        break missingId;
      }

      id = R.id.ivNextWebPage;
      ImageView ivNextWebPage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivNextWebPage == null) {
        break missingId;
      }

      id = R.id.ivPreviousWebPage;
      ImageView ivPreviousWebPage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousWebPage == null) {
        break missingId;
      }

      id = R.id.ivReload;
      ImageView ivReload = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivReload == null) {
        break missingId;
      }

      id = R.id.ivShareLink;
      ImageView ivShareLink = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivShareLink == null) {
        break missingId;
      }

      id = R.id.ivToolbarClose;
      ImageButton ivToolbarClose = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarClose == null) {
        break missingId;
      }

      id = R.id.toolbarWithCloseButton;
      Toolbar toolbarWithCloseButton = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithCloseButton == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here even after all nine lookups succeed.
      return new ActivityCustomWebViewBinding((LinearLayout) rootView, bottomBarWebView,
          ivNextWebPage, ivPreviousWebPage, ivReload, ivShareLink, ivToolbarClose,
          toolbarWithCloseButton, tvToolbarTitle, webview);
    }
    // Reached only through a break. For example, if ivReload is absent, the first three lookups
    // pass, id holds the ivReload id, and the message ends with its resource name in the form
    // package:id/ivReload.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
