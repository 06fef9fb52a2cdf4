/*
 * Restores video ad playback from the intent's extras and returns null when the intent or extras
 * are missing. It seeks to and plays from the saved start position, picks the play or pause icon
 * from the saved pause flag, and applies the saved mute flag.
 */
package chat2

import android.content.Intent
import android.view.View
import app.util2.invokeIf
import app.util3.booleanOrFalse
import app.util3.orZeroInt
import app.util3.orZeroLong
import th.`in`.robinhood.R

class VideoStartPositionAction(private val intent: Intent?, private val fragment: OrderTrackingFragment) : () -> Unit? {
    override fun invoke(): Unit? =
        intent?.extras?.let {
            // The long position is truncated to Int by toInt before seeking.
            fragment.videoBinding?.videoPlayer?.seekAndPlay(it.getLong("START_POSITION_EXTRA").orZeroLong().toInt())
            fragment.videoBinding?.let { binding ->
                invokeIf(it.getBoolean("IS_PAUSE_EXTRA").booleanOrFalse(), ResumePlayAction(binding))
                    ?: binding.imageThree.setImageResource(R.drawable.ic_pause)
            }

            val startPosition = it.getLong("START_POSITION_EXTRA").orZeroLong().toInt()
            // The third image is shown and the fourth hidden only when the position is before the
            // total duration.
            if (startPosition < fragment.videoBinding?.videoPlayer?.totalDuration.orZeroInt()) {
                fragment.videoBinding?.imageThree?.visibility = View.VISIBLE
                fragment.videoBinding?.imageFour?.visibility = View.GONE
            }
            fragment.applyVolume(it.getBoolean("IS_MUTE_EXTRA").booleanOrFalse())
        }
}
