/*
 * Binds a LinearLayout bottom-sheet tree with three rows named browser, copy-link and share-link,
 * each a LinearLayout with an icon and a label, plus a close control and a title text. inflate
 * builds the tree and passes it to bind. bind checks twelve children in a fixed order and, before
 * any binding exists, throws naming the first id not found. The caller gets either a binding whose
 * fields are all non-null or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import th.in.robinhood.R;

public final class ShareWebLinkDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout closeButtonLayout;

  /**
   * The three icons pair with the browserLayout, copyLinkLayout and shareLinkLayout rows by name
   * only; bind resolves each of them independently.
   */
  @NonNull
  public final ImageView browserIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView copyLinkIcon;

  /**
   * Comes from ivCopyLink1 but is typed TextView, and bind casts it, so the view under that id
   * must be a TextView or a subclass.
   */
  @NonNull
  public final TextView copyLinkText;

  @NonNull
  public final ImageView shareLinkIcon;

  @NonNull
  public final LinearLayout browserLayout;

  @NonNull
  public final LinearLayout copyLinkLayout;

  @NonNull
  public final LinearLayout shareLinkLayout;

  @NonNull
  public final TextView browserText;

  @NonNull
  public final TextView shareLinkText;

  /**
   * Comes from tvToolbarTitleCloseButton, the last id checked, so it is reported missing only if
   * all eleven earlier lookups succeeded.
   */
  @NonNull
  public final TextView toolbarTitleText;

  private ShareWebLinkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout closeButtonLayout, @NonNull ImageView browserIcon,
      @NonNull ImageView closeIcon, @NonNull ImageView copyLinkIcon, @NonNull TextView copyLinkText,
      @NonNull ImageView shareLinkIcon, @NonNull LinearLayout browserLayout,
      @NonNull LinearLayout copyLinkLayout, @NonNull LinearLayout shareLinkLayout,
      @NonNull TextView browserText, @NonNull TextView shareLinkText,
      @NonNull TextView toolbarTitleText) {
    this.rootView = rootView;
    this.closeButtonLayout = closeButtonLayout;
    this.browserIcon = browserIcon;
    this.closeIcon = closeIcon;
    this.copyLinkIcon = copyLinkIcon;
    this.copyLinkText = copyLinkText;
    this.shareLinkIcon = shareLinkIcon;
    this.browserLayout = browserLayout;
    this.copyLinkLayout = copyLinkLayout;
    this.shareLinkLayout = shareLinkLayout;
    this.browserText = browserText;
    this.shareLinkText = shareLinkText;
    this.toolbarTitleText = toolbarTitleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareWebLinkDialogBinding bind(@NonNull View rootView) {
    // Breaking out of missingId leaves id set to the view that was not found.
    int id;
    // Order is the close layout, then the iv ids (including the text under ivCopyLink1), then the
    // ly rows, then the tv texts. E.g. if lyCopyLink is missing, the message names it even when
    // tvShareLink is also missing.
    missingId: {
      id = R.id.csToolbarCloseButton;
      RelativeLayout closeButtonLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      id = R.id.ivBrowser;
      ImageView browserIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (browserIcon == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView closeIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivCopyLink;
      ImageView copyLinkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (copyLinkIcon == null) {
        break missingId;
      }

      id = R.id.ivCopyLink1;
      TextView copyLinkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (copyLinkText == null) {
        break missingId;
      }

      id = R.id.ivShareLink;
      ImageView shareLinkIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareLinkIcon == null) {
        break missingId;
      }

      id = R.id.lyBrowser;
      LinearLayout browserLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (browserLayout == null) {
        break missingId;
      }

      id = R.id.lyCopyLink;
      LinearLayout copyLinkLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (copyLinkLayout == null) {
        break missingId;
      }

      id = R.id.lyShareLink;
      LinearLayout shareLinkLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareLinkLayout == null) {
        break missingId;
      }

      id = R.id.tvBrowser;
      TextView browserText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (browserText == null) {
        break missingId;
      }

      id = R.id.tvShareLink;
      TextView shareLinkText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shareLinkText == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitleCloseButton;
      TextView toolbarTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      // The root cast is the last check. The argument order must match the constructor, because
      // several parameters share a type and a swap would still compile.
      return new ShareWebLinkDialogBinding((LinearLayout) rootView, closeButtonLayout, browserIcon,
          closeIcon, copyLinkIcon, copyLinkText, shareLinkIcon, browserLayout, copyLinkLayout,
          shareLinkLayout, browserText, shareLinkText, toolbarTitleText);
    }
    // getResourceName maps the failing id back to its package:id/name form, e.g. one ending in
    // id/lyShareLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareWebLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the call returns the sheet's root, not parent. attachToParent true adds
    // it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_share_web_link_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
