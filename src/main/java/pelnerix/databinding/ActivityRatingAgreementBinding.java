/*
 * View binding for the rating agreement layout: it gives typed references to a header
 * ConstraintLayout holding a logo, a title and a start padding view, plus a WebView for the
 * agreement. Both inflate overloads end in bind, which looks up each required child by id and
 * either returns a binding over all of them or throws, naming the first id it could not find.
 */
package pelnerix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import th.in.robinhood.pelnerix.R;

public final class ActivityRatingAgreementBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView agreementWebView;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View startPaddingView;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView titleText;

  private ActivityRatingAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView agreementWebView, @NonNull ConstraintLayout headerLayout,
      @NonNull View startPaddingView, @NonNull ImageView logoImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.agreementWebView = agreementWebView;
    this.headerLayout = headerLayout;
    this.startPaddingView = startPaddingView;
    this.logoImage = logoImage;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-supplied layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRatingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRatingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate with attach false so it can supply layout params, and
    // attaching is done separately below; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_rating_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRatingAgreementBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource id that was not found.
    int id;
    // Lookups run in a fixed order (header, logo, title, padding, web view); if both ivLogo and
    // tvTitle are absent, the break at the logo check fires first and only ivLogo is reported.
    missingId: {
      id = R.id.csLayoutHeader;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.vwStartPadding;
      View startPaddingView = ViewBindings.findChildViewById(rootView, id);
      if (startPaddingView == null) {
        break missingId;
      }

      id = R.id.wvRatingAgreement;
      WebView agreementWebView = ViewBindings.findChildViewById(rootView, id);
      if (agreementWebView == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityRatingAgreementBinding((ConstraintLayout) rootView, agreementWebView,
          headerLayout, startPaddingView, logoImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
