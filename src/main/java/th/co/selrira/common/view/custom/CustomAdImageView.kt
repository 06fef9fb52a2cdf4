package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.listeners.AdImpressionListener
import shops.AdDataModel

/**
 * The image of one ad in a carousel. The carousel calls onShown when the page comes into view and
 * onHidden when it leaves; an ad that stays in view for [VIEWABLE_MS] is reported once to the
 * impression listener.
 */
class CustomAdImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var adListener: AdImpressionListener? = null
    private var data: AdDataModel? = null

    private val reportImpression = Runnable {
        data?.takeUnless { it.isDone }?.let {
            it.isDone = true
            adListener?.onAdImpressed(it)
        }
    }

    fun setAdListener(listener: AdImpressionListener) {
        adListener = listener
    }

    fun setData(model: AdDataModel) {
        data = model
    }

    fun onShown() {
        removeCallbacks(reportImpression)
        postDelayed(reportImpression, VIEWABLE_MS)
    }

    fun onHidden() {
        removeCallbacks(reportImpression)
    }

    companion object {
        const val VIEWABLE_MS = 1000L
    }
}
