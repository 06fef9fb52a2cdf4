/*
 * Hosts a one-shot image picker and cropper. On a fresh start it reads the requested source from
 * the intent and opens either the system content picker or the camera. It then decodes the chosen
 * image to screen size and shows it in one of two cropping views: leftImage for the gallery,
 * rightImage for the camera. The crop action compresses whichever view is visible into a JPEG byte
 * array and returns it as the result. photoPath and imageUri are saved across recreation so the
 * loaded image can be shown again, and a decode failure cancels with RESULT_CANCELED.
 */
package th.co.selrira.common.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat.JPEG
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.FileProvider
import contract.GetContentContract
import contract.TakePictureContract
import app.binding.CookieCutterBinding
import app.di3.ActivityComponentImpl
import di.activityComponent
import app.util.BitmapCropper
import image.ImageDecoder
import app.common.enums.ImageSource
import th.co.selrira.common.base.BaseActivity
import util.ifTrueGet
import util.isVisible
import util.setVisible
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.util.Date

class CropperImageActivity : BaseActivity() {
    private lateinit var binding: CookieCutterBinding
    private var selectPhotoFromType: ImageSource? = null
    /**
     * Absolute path of the camera temp file, also used to read its EXIF rotation; it is saved in
     * the instance state so the capture can still be found after recreation.
     */
    private var photoPath: String = ""
    /**
     * FileProvider authority supplied by the caller; getUriForFile in launchCamera throws if it
     * does not match a provider the app declares.
     */
    private var authoritiesFile: String = ""
    /**
     * Set only after an image has been decoded and shown, so the saved state never refers to an
     * image that failed to load.
     */
    private var imageUri: Uri? = null

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    private val pickImageLauncher =
        registerForActivityResult(GetContentContract()) { uri ->
            onPickImageResult(uri)
        }

    /**
     * A null uri (nothing picked) finishes without setting a result, so the caller gets the
     * default RESULT_CANCELED.
     */
    private fun onPickImageResult(uri: Uri?) {
        (uri != null).ifTrueGet { loadGalleryImage(uri) } ?: finish()
    }

    /**
     * Caller-side contract: createIntent packs the source and authority as extras, and parseResult
     * hands back the raw code and intent so the caller reads IMAGE_BYTE_ARRAY_EXTRA itself on
     * RESULT_OK.
     */
    class CropperImageContract :
        ActivityResultContract<CropperImageContract.CropperImageInput, CropperImageContract.ResultValues>() {
        data class ResultValues(val intent: Intent?, val resultCode: Int)

        class CropperImageInput(
            val selectPhotoFromType: ImageSource,
            val authoritiesFile: String,
        )

        override fun createIntent(context: Context, inputValues: CropperImageInput) =
            Intent(context, CropperImageActivity::class.java).apply {
                /**
                 * Stored as a Serializable extra, matching the getSerializableExtra read in
                 * readSelectPhotoType.
                 */
                putExtra(SELECT_PHOTO_FROM_TYPE_EXTRA, inputValues.selectPhotoFromType)
                putExtra(AUTHORITIES_FILE_EXTRA, inputValues.authoritiesFile)
            }

        override fun parseResult(resultCode: Int, intent: Intent?) =
            ResultValues(intent, resultCode)
    }

    override fun inject() {
        ActivityComponentImpl.builder().appComponent(activityComponent()).build()
            .injectCropperImage(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CookieCutterBinding.inflate(layoutInflater)

        authoritiesFile = intent.getStringExtra(AUTHORITIES_FILE_EXTRA).orEmpty()
        photoPath = savedInstanceState?.getString(PHOTO_PATH_STATE).orEmpty()

        setContentView(binding.root)

        setupListeners()
        // Only a fresh start launches the picker or camera; after recreation the earlier launch's
        // result is delivered to the re-registered launcher, so launching again would open a
        // second picker.
        if (savedInstanceState == null) {
            readSelectPhotoType()
        } else {
            // A recreated screen shows again the image it had loaded; photoPath is set only for the camera.
            savedInstanceState.getParcelable<Uri>(IMAGE_URI_STATE)?.let { uri ->
                if (photoPath.isEmpty()) loadGalleryImage(uri) else loadCameraImage(uri)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(PHOTO_PATH_STATE, photoPath)
        outState.putParcelable(IMAGE_URI_STATE, imageUri)
    }

    private fun setupListeners() {
        // titleText acts as the cancel control and subtitleText as the crop-and-return control.
        binding.titleText.setOnClickListener { onCancelButtonClick(it) }

        binding.subtitleText.setOnClickListener { onCropButtonClick(it) }
    }

    private fun onCropButtonClick(view: View?) {
        returnCroppedImage()
    }

    private fun onCancelButtonClick(view: View?) = cancel()

    private val takePictureLauncher =
        registerForActivityResult(TakePictureContract()) { success ->
            onPermissionResult(success)
        }

    private fun launchCamera() {
        // If the temp file cannot be created, photoFile is null and no camera is launched, leaving
        // the screen open with no image.
        val photoFile = kotlin.runCatching {
            createImageFile()
        }.getOrNull()
        photoFile?.let {
            val photoURI = FileProvider.getUriForFile(
                this,
                authoritiesFile,
                it,
            )
            takePictureLauncher.launch(photoURI)
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The time string only makes the name readable; createTempFile adds its own random part,
        // so two captures in the same second still get distinct files.
        val timeStamp = DateFormat.getTimeInstance().format(Date())
        val imageFileName = "rbh_$timeStamp"
        // May be null when external storage is unavailable, in which case createTempFile uses the
        // default temporary directory.
        val storageDir: File? =
            getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            imageFileName,
            ".jpg",
            storageDir,
        ).apply {
            // Recorded before the camera runs, because the camera result only reports success and
            // the file to decode is rebuilt from this field.
            photoPath = absolutePath
        }
    }

    private fun onPermissionResult(success: Boolean) {
        success.ifTrueGet {
            loadCameraImage(Uri.fromFile(File(photoPath)))
        } ?: finish()
    }

    private fun loadCameraImage(uri: Uri) {
        runCatching {
            val screenSize = ImageDecoder.getScreenSize(this)
            val bitmap = ImageDecoder.decode(this, uri, screenSize.x, screenSize.y)
            // The decode is bounded by the screen size, then the bitmap is turned by the EXIF
            // angle of the file at photoPath and scaled again, since rotating a portrait shot
            // swaps width and height.
            val rotateBitmap = BitmapCropper.scaleDown(
                bitmap = BitmapCropper.rotate(
                    source = bitmap,
                    rotation = BitmapCropper.readExifRotation(photoPath),
                ),
                maxWidth = screenSize.x,
                maxHeight = screenSize.y,
            )
            val cropRadius = computeCropSize(rotateBitmap)
            binding.rightImage.apply {
                setImageBitmap(rotateBitmap)
                init()
                params.circleRadius = cropRadius
            }.setVisible()
            imageUri = uri
        }.onFailure { cancel() }
    }

    private fun cancel() {
        // An empty Intent is attached so the caller's parseResult still gets a non-null intent on
        // cancel.
        setResult(RESULT_CANCELED, Intent())
        finish()
    }

    /**
     * The radius is half the shorter side, so the circle fits inside the bitmap: 1080x1920 gives
     * 540, and 2000x1500 gives 750.
     */
    private fun computeCropSize(bitmap: Bitmap): Int {
        var cropSize = bitmap.height / 2
        (bitmap.width < bitmap.height).ifTrueGet {
            cropSize = bitmap.width / 2
        }
        return cropSize
    }

    private fun readSelectPhotoType() {
        selectPhotoFromType =
            intent.getSerializableExtra(SELECT_PHOTO_FROM_TYPE_EXTRA) as ImageSource?
        when (selectPhotoFromType) {
            ImageSource.GALLERY -> openGallery()
            ImageSource.CAMERA -> launchCamera()
            else -> {}
        }
    }

    private fun openGallery() {
        pickImageLauncher.launch(IMAGE_MIME_TYPE)
    }

    /**
     * Unlike the camera path, no EXIF rotation is applied here.
     */
    private fun loadGalleryImage(uri: Uri?) {
        runCatching {
            val screenSize = ImageDecoder.getScreenSize(this)
            val bitmap = ImageDecoder.decode(this, uri, screenSize.x, screenSize.y)
            binding.leftImage.setImageBitmap(bitmap)
            binding.leftImage.setVisible()
            imageUri = uri
        }.onFailure { cancel() }
    }

    private fun returnCroppedImage() {
        val byteArrayOutputStream = compressCroppedImages()

        setResult(RESULT_OK, Intent().apply {
            putExtra(IMAGE_BYTE_ARRAY_EXTRA, byteArrayOutputStream)
        })
        finish()
    }

    /**
     * Writes a JPEG at quality 30 for each visible cropping view into one stream; with neither
     * visible the result is an empty array, and with both visible their bytes are appended back to
     * back.
     */
    private fun compressCroppedImages(): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        binding.leftImage.apply {
            isVisible().ifTrueGet {
                getCroppedBitmap().compress(JPEG, QUALITY, byteArrayOutputStream)
            }
        }
        binding.rightImage.apply {
            isVisible().ifTrueGet {
                getCroppedBitmap().compress(JPEG, QUALITY, byteArrayOutputStream)
            }
        }
        return byteArrayOutputStream.toByteArray()
    }

    companion object {
        const val IMAGE_BYTE_ARRAY_EXTRA = "IMAGE_BYTE_ARRAY_EXTRA"
        const val AUTHORITIES_FILE_EXTRA = "AUTHORITIES_FILE_EXTRA"
        const val SELECT_PHOTO_FROM_TYPE_EXTRA = "SELECT_PHOTO_FROM_TYPE_EXTRA"
        private const val IMAGE_MIME_TYPE = "image/*"
        private const val PHOTO_PATH_STATE = "PHOTO_PATH_STATE"
        private const val IMAGE_URI_STATE = "IMAGE_URI_STATE"
        /**
         * JPEG quality on the 0 to 100 scale of Bitmap.compress.
         */
        private const val QUALITY = 30
    }
}
