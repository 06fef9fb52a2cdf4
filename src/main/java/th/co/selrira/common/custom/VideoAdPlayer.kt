/*
 * A VideoView for ad playback that shows the playback position on an optional ProgressBar and an
 * elapsed-time TextView, and keeps its volume either full or silent. When the player is prepared,
 * onPrepared stores the MediaPlayer and applies the chosen volume. If a progress bar is attached,
 * it also starts a self-reposting runnable that updates both views about once a second. The
 * runnable stops when playback isn't running, and it pauses playback itself after
 * markPausedByUser. pausePlayback records lastPosition so that resumePlayback can seek back to it,
 * and updateScheduled guards against posting a second runnable.
 */
package th.co.selrira.common.custom

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView
import utils.orZeroInt
import java.util.Formatter
import java.util.Locale
import kotlin.math.ln

@Suppress("PrivatePropertyName", "PrivateValueParameter")
class VideoAdPlayer(
    context: Context,
    attrs: AttributeSet?
) : VideoView(context, attrs), MediaPlayer.OnPreparedListener,
    MediaPlayer.OnCompletionListener,
    MediaPlayer.OnErrorListener {

    private var mediaPlayer: MediaPlayer? = null
    private var volume = 0
    private var progressBar: ProgressBar? = null
    private var timerView: TextView? = null
    /**
     * True while progressUpdater has been posted; restart, resume and onPrepared clear it so that
     * scheduleProgressUpdates will post the runnable again.
     */
    private var updateScheduled: Boolean = false
    var lastPosition: Int = 0
        private set

    private var volumeOn: Boolean = false
    var pauseByUser: Boolean = false
        private set
    var totalDuration: Int = 0
        private set

    companion object {
        fun readPauseByUser(p: VideoAdPlayer) = p.pauseByUser
        fun getUpdatedPosition(p: VideoAdPlayer) = p.updateProgress()
    }

    private val timeBuilder = StringBuilder()
    /**
     * Writes into timeBuilder, which formatTime empties before each use so the output doesn't
     * accumulate.
     */
    private val timeFormatter = Formatter(timeBuilder, Locale.getDefault())

    init {
        setOnPreparedListener(this)
        setOnCompletionListener(this)
        setOnErrorListener(this)
    }

    /**
     * Position and duration come from the stored MediaPlayer and are 0 before onPrepared. The bar
     * is set from the view's current position only when the duration is positive, and the returned
     * position sets the runnable's next delay.
     */
    private fun updateProgress(): Int {
        var position = orZeroInt(mediaPlayer?.currentPosition)
        val duration = orZeroInt(mediaPlayer?.duration)
        lastPosition = currentPosition
        progressBar?.let { bar ->
            if (duration > 0) {
                bar.setProgress(currentPosition, true)
            }
        }
        timerView?.let { timer ->
            timer.text = formatTime(position)
        }
        return position
    }

    private fun scheduleProgressUpdates() {
        if (!updateScheduled) {
            updateScheduled = true
            post(progressUpdater)
        }
    }

    private fun formatTime(timeMs: Int): String {
        // For 3,725,000 ms this gives 3725 s, which is 5 seconds, 2 minutes and 1 hour, shown as
        // 1:02:05; 65,000 ms shows as 01:05.
        val totalSeconds = timeMs / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        timeBuilder.setLength(0)
        return if (hours > 0) {
            timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            timeFormatter.format("%02d:%02d", minutes, seconds).toString()
        }
    }

    private val progressUpdater = object : Runnable {
        override fun run() {
            if (isPlaying) {
                // A user pause takes effect here on the next tick rather than at once;
                // pausePlayback then cancels further ticks.
                if (readPauseByUser(this@VideoAdPlayer)) {
                    pausePlayback()
                    return
                }
                val position = getUpdatedPosition(this@VideoAdPlayer)
                // Waits until the next whole second of playback: at 2,300 ms the next update comes
                // after 1000 - 300 = 700 ms.
                postDelayed(this, 1000 - position % 1000.toLong())
            }
        }
    }

    // Maps a 0..100 level onto a logarithmic player volume.
    private fun setVolume(c: Int) {
        volume = c
        // Level 100 skips the logarithm and gives 1.0, level 0 gives 1 - ln 100/ln 100 = 0, and
        // level 50 gives 1 - ln 50/ln 100 ≈ 0.15.
        val v = 1 - if (100 - volume > 0) ln((100 - volume).toDouble()) / ln(100.0) else 0.0
        val volume = v.toFloat()
        mediaPlayer?.setVolume(volume, volume)
    }

    /**
     * Depends only on the level last passed to setVolume, not on volumeOn.
     */
    fun isMuted() = volume == 0
    fun mute() {
        setVolume(0)
        volumeOn = false
    }

    fun pausePlayback() {
        if (mediaPlayer != null && isPlaying) {
            removeCallbacks(progressUpdater)
            updateScheduled = false
            lastPosition = currentPosition
            pause()
        }
    }

    fun restart() {
        pauseByUser = false
        removeCallbacks(progressUpdater)
        updateScheduled = false
        seekTo(0)
        start()
        scheduleProgressUpdates()
    }

    fun resumePlayback() {
        // Does nothing at the end of the clip, where restart is the way back to playing.
        if (mediaPlayer != null && !isPlaying && currentPosition != duration) {
            pauseByUser = false
            updateScheduled = false
            seekTo(lastPosition)
            start()
            scheduleProgressUpdates()
        }
    }

    fun seekAndPlay(position: Int) {
        // Refuses a position equal to totalDuration, which stays 0 until onPrepared runs.
        if (mediaPlayer != null && !isPlaying && position != totalDuration) {
            pauseByUser = false
            updateScheduled = false
            seekTo(position)
            start()
            scheduleProgressUpdates()
        }
    }

    fun markPausedByUser() {
        pauseByUser = true
    }

    /**
     * Cancels the updater before stopping, so no tick runs against a stopped player.
     */
    fun release() {
        removeCallbacks(progressUpdater)
        stopPlayback()
    }

    fun unmute() {
        setVolume(100)
        volumeOn = true
    }

    override fun onCompletion(p: MediaPlayer) = Unit

    override fun onError(p: MediaPlayer, what: Int, extra: Int) = false

    override fun onPrepared(player: MediaPlayer) {
        mediaPlayer = player
        totalDuration = player.duration
        // Applies the level chosen by setVolumeConfig, mute or unmute before preparation, now that
        // there is a player to set it on.
        setVolume(if (volumeOn) 100 else 0)
        progressBar?.let { bar ->
            bar.max = duration
            // Clearing the guard lets each fresh prepare post the updater, even if an earlier post
            // left the flag set.
            updateScheduled = false
            scheduleProgressUpdates()
        }
    }

    fun setProgressBar(progressBar: ProgressBar) {
        this.progressBar = progressBar
    }

    fun setTimerTexView(textView: TextView) {
        this.timerView = textView
    }

    /**
     * Only stores the choice; it reaches the player at the next onPrepared.
     */
    fun setVolumeConfig(muted: Boolean) {
        this.volumeOn = !muted
    }

}
