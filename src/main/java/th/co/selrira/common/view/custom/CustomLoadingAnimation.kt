/*
 * Inflates a layout holding an animation view and starts the loading animation from
 * AnimationResources as soon as the view is constructed.
 */
package th.co.selrira.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LottieBinding
import res.ids.AnimationResources

class CustomLoadingAnimation @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LottieBinding

    init {
        initBinding()
    }

    private fun initBinding() {
        binding = LottieBinding.inflate(LayoutInflater.from(context), this, true)
        // No stop or restart method exists, so playback starts only here, once per instance.
        startAnimation()
    }

    private fun startAnimation() {
        binding.animation.apply {
            setAnimation(AnimationResources.loading)
            playAnimation()
        }
    }
}
