/*
 * Drives the common crop and video screens under Robolectric. Each test builds the screen from the
 * intent its own contract or factory creates, plays the gallery, camera or caller through shadows,
 * and checks the screen's result or the intents it started. Before each test PlainKeyStore.install
 * runs and a BackendStandIn starts; it is stopped after each test, and the video test builds its
 * URL from backend.url.
 */
package th.co.selrira.common

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.VideoView
import app.common.enums.ImageSource
import backend.BackendStandIn
import host.PlainKeyStore
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVideoView
import th.co.selrira.common.activity.CropperImageActivity
import th.co.selrira.common.custom.VideoPlayerActivity
import th.`in`.robinhood.R

/** The common screens: crop a picked image (as the profile form starts it), play a video. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CommonScreensTest {

    private lateinit var backend: BackendStandIn

    @Before fun start() { PlainKeyStore.install(); backend = BackendStandIn().start() }
    @After fun stop() = backend.stop()

    @Test
    fun cropAPickedImageReturnsTheSquareAroundTheCircleAsJpeg() {
        val app = RuntimeEnvironment.getApplication()
        val picked = Uri.parse("content://gallery/photo.png")
        // A 300 by 200 PNG is served for the picked URI, so the 200 by 200 asserted at the end
        // equals this image's shorter edge.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The supplier returns a new stream on every call, so the screen can open the URI more
        // than once.
        shadowOf(app.contentResolver).registerInputStreamSupplier(picked) { ByteArrayInputStream(png) }
        val intent = CropperImageActivity.CropperImageContract().createIntent(app,
            CropperImageActivity.CropperImageContract.CropperImageInput(ImageSource.GALLERY, app.packageName + ".fileprovider"))
        val activity = Robolectric.buildActivity(CropperImageActivity::class.java, intent).setup().get()
        // The gallery the screen opened answers with the picked image.
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        // Answering with RESULT_OK and the URI as data is what leads the screen to the PNG
        // registered above.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Idling the main looper lets the screen finish handling the result before the tap below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The test expects this tap on R.id.cookieSubtitle to set RESULT_OK and the JPEG extra.
        activity.findViewById<android.view.View>(R.id.cookieSubtitle).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val jpeg = shadowOf(activity).resultIntent.getByteArrayExtra(CropperImageActivity.IMAGE_BYTE_ARRAY_EXTRA)!!
        // inJustDecodeBounds makes the decode fill in only width and height, without building a
        // bitmap.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, bounds)
        assertEquals(200 to 200, bounds.outWidth to bounds.outHeight)
    }

    @Test
    fun theCameraIsGivenAFileOfTheAppsFileProviderToWriteThePhotoTo() {
        val app = RuntimeEnvironment.getApplication()
        // The authority is read from the app's string resource, and the camera's output URI must
        // carry that same authority.
        val authority = app.getString(R.string.authorities_fileprovider)
        val intent = CropperImageActivity.CropperImageContract().createIntent(app,
            CropperImageActivity.CropperImageContract.CropperImageInput(ImageSource.CAMERA, authority))
        val activity = Robolectric.buildActivity(CropperImageActivity::class.java, intent).setup().get()
        // With the CAMERA source, the capture intent is already started once setup returns, with
        // no tap needed.
        val camera = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        assertEquals(authority, camera.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)!!.authority)
    }

    @Test
    fun theVideoScreenPlaysTheVideoItIsGiven() {
        val url = backend.url + "video/intro.mp4"
        val activity = Robolectric.buildActivity(VideoPlayerActivity::class.java,
            VideoPlayerActivity.createIntent(RuntimeEnvironment.getApplication(), url)).setup().get()
        // The VideoView is looked up as the content view's first child, so the test depends on the
        // screen keeping it there.
        val video = activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as VideoView
        // The shadow records the URI set on the view and its last requested state. START means
        // start() was called.
        assertEquals(url, shadowOf(video).videoURIString)
        assertEquals(ShadowVideoView.START, shadowOf(video).currentVideoState)
    }
}
