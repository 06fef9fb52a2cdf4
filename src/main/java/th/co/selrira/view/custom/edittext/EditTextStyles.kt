/*
 * Stateless helpers that restyle the title, error and detail views and the frame background of
 * outlined edit-text layouts. Normal and focused styles both start from a base that clears the
 * error view, grays the title, sets the gray border and shows or hides the detail view. Normal
 * then removes the title shader; focused applies a gradient to the title and a purple gradient
 * border. The error style skips the base and sets a red title and border, shows the error view and
 * hides the detail view.
 */
package th.co.selrira.view.custom.edittext

import android.content.Context
import android.content.res.TypedArray
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import util.invokeIf
import th.`in`.robinhood.R
import ui.ViewUtils
import res.ids.applyGradientColors

/**
 * All members live in the companion, so callers use EditTextStyles.applyX without creating an
 * instance.
 */
class EditTextStyles {

    companion object EditTextStyler {

        /**
         * Shared by the normal and focused styles only; the error style is deliberately
         * independent so the error view is not cleared.
         */
        private fun applyBaseStyle(context: Context, tvError: TextView, tvTitle: TextView, tvDetail: TextView, csEditTextLayout: ConstraintLayout, showDetail: Boolean) {

            ViewUtils.clearView(tvError)

            val grayDark = ContextCompat.getColor(context, R.color.gray_dark)

            tvTitle.setTextColor(grayDark)

            csEditTextLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_border_gray)
            showDetail.invokeIf { ViewUtils.showView(tvDetail) } ?: ViewUtils.hideView(
                tvDetail
            )
        }

        /**
         * Recycles the TypedArray it is given, so the caller must not read or recycle it
         * afterwards.
         */
        fun applyTypedAttributes(
            typeAttribute: TypedArray,
            tvTitle: TextView,
            tvError: TextView,
            edtInput: EditText,
            ivIconStart: ImageView,
            ivIconEnd: ImageView
        ) {
            val titleText = typeAttribute.getString(5)
            val errorText = typeAttribute.getString(1)
            val hint = typeAttribute.getString(2)
            val iconDrawableStart = typeAttribute.getDrawable(4)
            val iconDrawableEnd = typeAttribute.getDrawable(0)
            tvTitle.text = titleText
            tvError.text = errorText
            edtInput.hint = hint
            // An icon view is shown only when its drawable exists; otherwise its visibility and
            // image are left as they are.
            iconDrawableStart?.let {
                ViewUtils.showView(ivIconStart)
                ivIconStart.setImageDrawable(it)
            }
            iconDrawableEnd?.let {
                ViewUtils.showView(ivIconEnd)
                ivIconEnd.setImageDrawable(it)
            }

            typeAttribute.recycle()
        }

        fun applyNormalStyle(context: Context, tvTitle: TextView, tvError: TextView, tvDetail: TextView, showDetail: Boolean, csEditTextLayout: ConstraintLayout) {

            applyBaseStyle(context, tvError, tvTitle, tvDetail, csEditTextLayout, showDetail)

            // A shader on the paint overrides the text color, so clearing it lets the gray set on
            // the next line show.
            tvTitle.paint.shader = null
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_dark))
            csEditTextLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_border_gray)
        }

        fun applyErrorStyle(context: Context, tvTitle: TextView, tvError: TextView, tvDetail: TextView, csEditTextLayout: ConstraintLayout) {

            // The shader is cleared here too, because this style can follow the focused style
            // directly without passing through the base.
            tvTitle.paint.shader = null
            ViewUtils.showView(tvError)
            ViewUtils.hideView(tvDetail)
            tvTitle.setTextColor(ContextCompat.getColor(context, R.color.red_error))
            csEditTextLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_border_red)
        }

        fun applyFocusedStyle(context: Context, tvTitle: TextView, tvError: TextView, tvDetail: TextView, showDetail: Boolean, csEditTextLayout: ConstraintLayout) {

            applyBaseStyle(context, tvError, tvTitle, tvDetail, csEditTextLayout, showDetail)

            // Called after the base has set gray, so the gradient on the title paint takes over
            // from that color.
            applyGradientColors(tvTitle)
            csEditTextLayout.background = ContextCompat.getDrawable(context,R.drawable.bg_border_gradient_purple)
        }
    }
}
