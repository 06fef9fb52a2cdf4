/*
 * Wraps the rider layout so callers can set the rider name, load a profile picture through
 * loadCircleImage and toggle the chat entry view. Callers can also get the call button and chat
 * entry views to attach their own listeners.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.RiderDeliveryBinding
import ui.ViewUtils
import res.ids.loadCircleImage

class CustomRiderRobinView @JvmOverloads constructor(
    context: Context,
    private val attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributes, defStyleAttr) {

    private lateinit var binding: RiderDeliveryBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = RiderDeliveryBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun hideChatEntry() {
        ViewUtils.hide(binding.chatEntryView)
    }

    fun loadProfileImage(
        imageUrl: String?,
        shapeId: Int
    ) {
        // Passes imageUrl and shapeId unchanged to loadCircleImage, and this view does no checks
        // of its own.
        binding.ivRiderProfile.loadCircleImage(imageUrl, shapeId)
    }

    fun showChatEntry() {
        ViewUtils.show(binding.chatEntryView)
    }

    fun getCallToRiderButtonView(): ImageView = binding.ivCellPhone

    fun getChatEntryView() = binding.chatEntryView

    fun setRiderName(riderName: String?) {
        binding.tvRiderName.text = riderName
    }
}
