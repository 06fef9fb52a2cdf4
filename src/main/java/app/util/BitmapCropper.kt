/*
 * Prepares bitmaps in three separate steps: it reads an image file's EXIF orientation as degrees,
 * shrinks a bitmap until it fits size limits, and rotates a bitmap by a given angle.
 * readExifRotation returns degrees in the form rotate takes.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface

class BitmapCropper {

    companion object {
        fun readExifRotation(imagePath: String): Int {
            var exifRotation = 0
            try {
                val exif = ExifInterface(imagePath)
                val orientation = exif.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED
                )
                // Only the three pure rotations map to degrees. Flips, transposes and undefined
                // orientation stay 0, as does any read failure caught below.
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_180 -> exifRotation = 180
                    ExifInterface.ORIENTATION_ROTATE_90 -> exifRotation = 90
                    ExifInterface.ORIENTATION_ROTATE_270 -> exifRotation = 270
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return exifRotation
        }


        fun scaleDown(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
            var scaleDownBitmap = bitmap

            // Each pass shrinks both sides to 90% and recurses until both fit. For example, 2000
            // wide with maxWidth 1000 takes seven passes: 1800, 1620, 1458, 1312, 1180, 1062, 955.
            // A bitmap already within limits is returned as the same instance.
            if (scaleDownBitmap.width > maxWidth || scaleDownBitmap.height > maxHeight) {
                scaleDownBitmap =
                    Bitmap.createScaledBitmap(
                        scaleDownBitmap,
                        (scaleDownBitmap.width * 0.9).toInt(),
                        (scaleDownBitmap.height * 0.9).toInt(),
                        true
                    )
                return scaleDown(scaleDownBitmap, maxWidth, maxHeight)
            }

            return scaleDownBitmap
        }

        fun rotate(source: Bitmap, rotation: Int): Bitmap {
            val matrix = Matrix()
            matrix.postRotate(rotation.toFloat())
            // For 90 or 270 the result's width and height are swapped.
            return Bitmap.createBitmap(
                source,
                0,
                0,
                source.width,
                source.height,
                matrix,
                true
            )
        }
    }

}
