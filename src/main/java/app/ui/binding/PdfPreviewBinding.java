/*
 * Binds the PDF preview screen: an app bar holding back and download image views and a header
 * text, a WebView for the content, and an included progress layout. bind looks up each child in
 * order, wraps the included progress view in its own LinearBinding, then casts the root to
 * ConstraintLayout. Any missing id aborts with its resource name.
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
import androidx.viewbinding.ViewBindings;

import app.binding.LinearBinding;
import th.in.robinhood.R;

public final class PdfPreviewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appBarPdfPreview;

  @NonNull
  public final ImageView backPDFButton;

  @NonNull
  public final ImageView downloadPDFButton;

  @NonNull
  public final TextView headerPDF;

  @NonNull
  public final WebView pdfPreviewWebView;

  /**
   * Held as a nested binding rather than a View, so callers reach the progress layout's parts
   * through it.
   */
  @NonNull
  public final LinearBinding pdfProgress;

  private PdfPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout appBarPdfPreview, @NonNull ImageView backPDFButton,
      @NonNull ImageView downloadPDFButton, @NonNull TextView headerPDF,
      @NonNull WebView pdfPreviewWebView, @NonNull LinearBinding pdfProgress) {
    this.rootView = rootView;
    this.appBarPdfPreview = appBarPdfPreview;
    this.backPDFButton = backPDFButton;
    this.downloadPDFButton = downloadPDFButton;
    this.headerPDF = headerPDF;
    this.pdfPreviewWebView = pdfPreviewWebView;
    this.pdfProgress = pdfProgress;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfPreviewBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pdf_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfPreviewBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids here use underscores, such as appBar_pdfPreview, while fields use camel case.
      // Renaming an id in the layout means changing the R.id reference here, not the field.
      id = R.id.appBar_pdfPreview;
      ConstraintLayout appBarPdfPreview = ViewBindings.findChildViewById(rootView, id);
      if (appBarPdfPreview == null) {
        break missingId;
      }

      id = R.id.backPDF_button;
      ImageView backPDFButton = ViewBindings.findChildViewById(rootView, id);
      if (backPDFButton == null) {
        break missingId;
      }

      id = R.id.downloadPDF_button;
      ImageView downloadPDFButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadPDFButton == null) {
        break missingId;
      }

      id = R.id.headerPDF;
      TextView headerPDF = ViewBindings.findChildViewById(rootView, id);
      if (headerPDF == null) {
        break missingId;
      }

      id = R.id.pdfPreview_webView;
      WebView pdfPreviewWebView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPreviewWebView == null) {
        break missingId;
      }

      id = R.id.pdfProgress;
      // Looked up as a plain View, so this step only confirms the id exists and accepts any view
      // type for the included layout root.
      View pdfProgress = ViewBindings.findChildViewById(rootView, id);
      if (pdfProgress == null) {
        break missingId;
      }
      // Runs only after the null check, so LinearBinding.bind is never handed null from here.
      LinearBinding binding_pdfProgress = LinearBinding.bind(pdfProgress);

      // By this point all six children are bound; the root cast is the only remaining way this can
      // fail.
      return new PdfPreviewBinding((ConstraintLayout) rootView, appBarPdfPreview, backPDFButton,
          downloadPDFButton, headerPDF, pdfPreviewWebView, binding_pdfProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
