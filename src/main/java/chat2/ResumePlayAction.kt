/*
 * Marks the video player as paused by the user, then shows the play icon on the third image.
 */
package chat2

import app.binding.VideoAdBinding
import th.`in`.robinhood.R

class ResumePlayAction(private val binding: VideoAdBinding) : () -> Unit {
    override fun invoke() {
        binding.videoPlayer.markPausedByUser()
        binding.imageThree.setImageResource(R.drawable.ic_play)
    }
}
