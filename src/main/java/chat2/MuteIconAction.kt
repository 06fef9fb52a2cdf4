/*
 * When invoked, sets the video ad's second image to the mute icon.
 */
package chat2

import app.binding.VideoAdBinding
import th.`in`.robinhood.R

class MuteIconAction(private val binding: VideoAdBinding) : () -> Unit {
    override fun invoke() { binding.imageTwo.setImageResource(R.drawable.ic_mute) }
}
