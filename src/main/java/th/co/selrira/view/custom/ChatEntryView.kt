/*
 * A chat entry row that inflates its layout into itself and offers one switch for showing or
 * hiding its badge.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.CustomChatEntryBinding

class ChatEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: CustomChatEntryBinding =
        CustomChatEntryBinding.inflate(LayoutInflater.from(context), this, true)

    fun setChatBadge(isShown: Boolean) {
        if (isShown) {
            binding.badgeView.visibility = View.VISIBLE
        } else {
            // GONE is used instead of INVISIBLE, so the hidden badge takes no space and the
            // constraint layout can close the gap.
            binding.badgeView.visibility = View.GONE
        }
    }
}
