package app.di2;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import th.co.selrira.view.activity.pdfpreview.PDFPreviewActivity;

/**
 * dagger.android.AndroidInjector for {@link PDFPreviewActivity}.
 */
@Subcomponent
public interface PdfPreviewSubcomponent extends AndroidInjector<PDFPreviewActivity> {

  /** A factory to create instances of this AndroidInjector. */
  @Subcomponent.Factory
  interface SubcomponentFactory extends AndroidInjector.Factory<PDFPreviewActivity> {}
}
