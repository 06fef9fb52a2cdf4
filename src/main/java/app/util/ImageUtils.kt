/*
 * Encodes bytes as Base64, reports their size in whole kilobytes, and re-encodes images as scaled
 * JPEGs.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

class ImageUtils {
    companion object ImageCodec {

        fun encodeBase64(bytes: ByteArray): String {
            return Base64.encodeToString(bytes, Base64.DEFAULT)
        }

        /**
         * Integer division rounds down, so 1500 bytes gives 1 and 1023 gives 0.
         */
        fun getSizeInKb(bytes: ByteArray): Int {
            return bytes.count() / 1024
        }

        /**
         * The image is scaled to exactly width by height, ignoring aspect ratio, with no
         * filtering; quality is the JPEG 0–100 setting.
         */
        fun resizeAndCompress(bytes: ByteArray, width: Int, height: Int, quality: Int): ByteArray {
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val newBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
            val stream = ByteArrayOutputStream()
            // Use the passed 'quality' parameter for JPEG compression
            newBitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
            return stream.toByteArray()
        }
    }
}
