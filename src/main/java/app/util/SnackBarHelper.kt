/*
 * Builds and shows a TSnackbar with a custom background, optional top placement, an optional left
 * icon and styled message text, all set before show(). The message text view is looked up by id
 * inside the snackbar's root view.
 */
package app.util

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.androidadvance.topsnackbar.TSnackbar
import res.ids.DimenIds
import res.ids.FontIds
import res.ids.ViewIds

class SnackBarHelper {

    companion object SnackBarBuilder {
        fun showSnackbar(
            activity: AppCompatActivity,
            view: View,
            actionColor: Int,
            msg: String,
            textColorRes: Int,
            background: Drawable?,
            topPadding: Int = 32,
            duration: Int
        ) {

            // Returns early so no snackbar is made for an activity that is closing.
            if (activity.isFinishing) return

            val snackbar = TSnackbar.make(view, msg, duration)

            // The snackbar's root view
            val layout = snackbar.view
            layout.background = background

            // topPadding is in raw pixels. Any positive value moves the snackbar to top centre,
            // and the cast throws unless its layout params are FrameLayout.LayoutParams.
            if (topPadding > 0) {
                val params = layout.layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                layout.layoutParams = params
                layout.setPadding(0, topPadding, 0, 0)
            }

            // A nonzero actionColor is passed to setIconLeft with size 24; zero shows no icon.
            if (actionColor != 0) {
                snackbar.setIconLeft(actionColor, 24f)
                snackbar.setIconPadding(24)
            }

            // The cast requires ViewIds.tv_snackbar_text to resolve to a TextView inside the
            // snackbar layout.
            val textView = layout.findViewById<View>(ViewIds.tv_snackbar_text) as TextView

            // Set font
            val typeface = ResourcesCompat.getFont(activity, FontIds.proxima_nova)
            textView.typeface = typeface

            // Set text color
            textView.setTextColor(ContextCompat.getColor(activity, textColorRes))

            // Set text size
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                activity.resources.getDimension(DimenIds.DIMEN_MARGIN_LARGE)
            )

            // Set max number of line of text
            textView.maxLines = 10

            // Text longer than ten lines is cut at the end with an ellipsis.
            textView.ellipsize = TextUtils.TruncateAt.END

            snackbar.show()
        }
    }

}
