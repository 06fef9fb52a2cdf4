package th.co.selrira.view.activity.pdfpreview

import android.view.View
import android.webkit.WebView
import app.payment4.ActivityIntentProvider
import host.PlainKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import th.`in`.robinhood.R

/** The PDF preview the screen router opens: the document in the hosted viewer, loading until the viewer has drawn it. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PDFPreviewScreenTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() = PlainKeyStore.install()

    @Test
    fun aDocumentOpensInTheViewer() {
        val open = ActivityIntentProvider().apply { init(app) }.createDialIntent("https://files.example/tax/INV-1.pdf?v=2", "th.in.robinhood.provider")
        assertEquals(PDFPreviewActivity::class.java.name, open.component?.className)
        val screen = Robolectric.buildActivity(PDFPreviewActivity::class.java, open).setup().get()
        val page = screen.findViewById<WebView>(R.id.pdfPreview_webView)
        // The web view records the page it would load (nothing is fetched under Robolectric).
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffiles.example%2Ftax%2FINV-1.pdf%3Fv%3D2",
            shadowOf(page).lastLoadedUrl)
        assertEquals(View.GONE, page.visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.pdfProgress).visibility)
        assertTrue(page.settings.javaScriptEnabled)
    }
}
