/*
 * Binds the activity_terms_and_condition layout: inflate creates the tree detached, adds it to
 * parent on request, and bind resolves the header, logo, title, padding view and web view by id,
 * throwing at the first one missing. Field names differ from the layout ids, for example header
 * holds csLayoutHeader and termsWebView holds wvTermAndCondition.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import th.in.robinhood.R;

public final class TermsAndConditionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView title;

  @NonNull
  public final View startPadding;

  @NonNull
  public final WebView termsWebView;

  private TermsAndConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull ImageView logo, @NonNull TextView title,
      @NonNull View startPadding, @NonNull WebView termsWebView) {
    this.rootView = rootView;
    this.header = header;
    this.logo = logo;
    this.title = title;
    this.startPadding = startPadding;
    this.termsWebView = termsWebView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets neither parent layout params nor attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by the explicit addView; a null parent works only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_terms_and_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.csLayoutHeader;
      ConstraintLayout header = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Kept as a plain View with no cast, so the layout may declare vwStartPadding as any view
      // type; only its absence makes bind fail.
      id = R.id.vwStartPadding;
      View startPadding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (startPadding == null) {
        break missingId;
      }

      // Last lookup: if wvTermAndCondition is the one reported missing, every earlier view was
      // found.
      id = R.id.wvTermAndCondition;
      WebView termsWebView = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a missing child is
      // reported before a wrong root type would be.
      return new TermsAndConditionBinding((ConstraintLayout) rootView, header, logo, title,
          startPadding, termsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
