// Stand-in for the cookie-cutter image cropper view (com.adamstyrc:cookie-cutter, not served here).
// Only what the app calls: init() centres the circle, params.circleRadius sizes it, and
// getCroppedBitmap() returns the square around the circle from the shown bitmap.
package com.adamstyrc.cookiecutter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CookieCutterImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    class CookieCutterParams {
        var circleRadius: Int = 0
    }

    val params = CookieCutterParams()

    fun init() {
        val bitmap = (drawable as? BitmapDrawable)?.bitmap ?: return
        if (params.circleRadius <= 0) params.circleRadius = minOf(bitmap.width, bitmap.height) / 2
    }

    fun getCroppedBitmap(): Bitmap {
        val bitmap = (drawable as BitmapDrawable).bitmap
        val radius = params.circleRadius.takeIf { it > 0 } ?: (minOf(bitmap.width, bitmap.height) / 2)
        val size = minOf(radius * 2, bitmap.width, bitmap.height)
        return Bitmap.createBitmap(bitmap, (bitmap.width - size) / 2, (bitmap.height - size) / 2, size, size)
    }
}
