/*
 * Maps a nullable Boolean onto view visibility, image tint or text colour. For visibility, null
 * behaves like false; where colours are set, null gets its own tint or reuses another colour.
 */
package app.payment.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import th.`in`.robinhood.R

fun View.setGoneWhenTrue(b: Boolean?) {
    visibility = if (b == true) View.GONE else View.VISIBLE
}

fun ImageView.setImageTint(b: Boolean?) {
    // True leaves whatever tint the image already has untouched; only false and null replace it.
    if (b == true) {
        //Do Nothing
    } else if (b == false) {
        imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.primary_light_gray
            )
        )
    } else if (b == null) {
        imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                context,
                R.color.primary_gray
            )
        )
    }
}

fun View.setVisibleWhenTrue(b: Boolean?) {
    visibility = if (b == true) View.VISIBLE else View.GONE
}

fun TextView.setTextColorState(b: Boolean?) {
    // Visibility is forced to VISIBLE first, so a view hidden elsewhere shows again; null gets the
    // same colour as true.
    visibility = View.VISIBLE
    when (b) {
        true -> setTextColor(context.getColor(R.color.secondary_gray))
        false -> setTextColor(context.getColor(R.color.primary_light_gray))
        null -> setTextColor(context.getColor(R.color.secondary_gray))
    }
}

fun TextView.setHideOrTextColor(b: Boolean?) {
    // Resetting to VISIBLE first lets a later false or null undo an earlier hide caused by true.
    visibility = View.VISIBLE
    when (b) {
        true -> visibility = View.GONE
        false -> setTextColor(context.getColor(R.color.primary_light_gray))
        null -> setTextColor(context.getColor(R.color.secondary_gray))
    }
}
