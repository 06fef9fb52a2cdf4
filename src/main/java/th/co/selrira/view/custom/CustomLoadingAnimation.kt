/*
 * A loading indicator that inflates an animation view into this linear layout and starts its
 * animation as soon as the view is built.
 */
package th.co.selrira.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.LoadingBinding
import th.`in`.robinhood.R

class CustomLoadingAnimation @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyles: Int = 0)
    : LinearLayout(context, attrs, defStyles) {

    private lateinit var binding : LoadingBinding

    init {
        initBinding()
    }

    private fun initBinding(){
        binding = LoadingBinding.inflate(LayoutInflater.from(context), this, true)
        playLoadingAnimation()
    }

    /**
     * This runs from init, so every new instance starts playing without any call from outside.
     */
    private fun playLoadingAnimation() {
        val view = binding.lottieLoadingAnimation
        view.setAnimation(R.raw.animation_loading)
        view.playAnimation()
    }
}
