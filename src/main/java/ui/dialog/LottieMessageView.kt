/*
 * A compound layout that inflates its message layout into itself and starts an animation as soon
 * as it is constructed; setDescription shows a line of text.
 */
package ui.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.LottieMessageViewBinding
import res.ids.AnimationResources
import app.util3.setVisible

class LottieMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LottieMessageViewBinding

    init {
        initView()
    }

    private fun initView() {
        // attachToRoot is true, so the inflated views become children of this LinearLayout, and
        // binding is ready before startAnimation uses it.
        binding = LottieMessageViewBinding.inflate(LayoutInflater.from(context), this, true)
        startAnimation()
    }

    private fun startAnimation() {
        with(binding.animationView) {
            setAnimation(AnimationResources.messageAnimation)
            playAnimation()
        }
    }

    fun setDescription(text: String) {
        with(binding.descriptionText) {
            setVisible()
            setText(text)
        }
    }
}
