package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.Uri
import java.io.IOException

/**
 * Decodes a picked or captured image no larger than needed: the sample size is the largest power
 * of two that keeps both sides at or above the requested size.
 */
object ImageDecoder {

    fun getScreenSize(context: Context): Point {
        val metrics = context.resources.displayMetrics
        return Point(metrics.widthPixels, metrics.heightPixels)
    }

    @Throws(IOException::class)
    fun decode(context: Context, uri: Uri?, reqWidth: Int, reqHeight: Int): Bitmap {
        val source = uri ?: throw IOException("no image")
        val resolver = context.contentResolver
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        resolver.openInputStream(source).use { BitmapFactory.decodeStream(it, null, bounds) }
        var sampleSize = 1
        while (bounds.outWidth / (sampleSize * 2) >= reqWidth && bounds.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        return resolver.openInputStream(source).use { BitmapFactory.decodeStream(it, null, options) }
            ?: throw IOException("cannot decode $source")
    }
}
