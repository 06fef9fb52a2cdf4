/*
 * Writes the output of several MediaEncoders into one MP4 file through MediaMuxer. It registers
 * itself as each encoder's listener, adds one track per encoder type when that type's format
 * arrives, and starts the muxer once the track count equals the encoder count. Buffers arriving
 * before then are dropped, and each track's timestamps are shifted so its first sample lands near
 * 0.
 */
package com.sendbird.calls.internal.pc

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.util.Logger
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("NewApi")
class MediaMixer @Throws(SendBirdException::class) constructor(
    val filePath: String,
    mediaEncoders: List<MediaEncoder>
) : MediaEncoder.MediaEncoderListener {

    companion object {
        private val logTag = MediaMixer::class.java.simpleName
    }

    /**
     * ptsOffsetUs holds the first timestamp of the track and is subtracted so the track
     * starts near 0.
     */
    data class TrackInfo(
        val trackId: Int
    ) {
        var ptsOffsetUs: Long = 0
        var ptsOffsetSet: Boolean = false
    }

    /**
     * Set once all tracks are added; buffers are written only while it is true.
     */
    private val started: AtomicBoolean = AtomicBoolean(false)
    /**
     * Keyed by encoder type, so each Type gets at most one track; encoders call in from their own
     * threads.
     */
    private val trackInfos = ConcurrentHashMap<MediaEncoder.Type, TrackInfo>()
    private var muxer: MediaMuxer? = null
    private var encoderCount = 0

    init {
        try {
            muxer = MediaMuxer(filePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: IOException) {
            e.printStackTrace()
            // Failure to open the output file surfaces as a SendBirdException with code 1800613.
            throw SendBirdException(e.message, 1800613)
        }

        for (mediaEncoder in mediaEncoders) {
            mediaEncoder.setListener(this)
        }
        // The muxer starts only after this many tracks exist.
        encoderCount = mediaEncoders.size

        Logger.verbose("[" + logTag + "] " + mediaEncoders.map { it.type } + " filePath: " + filePath)
    }

    override fun onEncodedBuffer(
        type: MediaEncoder.Type,
        encodedBuffer: ByteBuffer,
        bufferInfo: MediaCodec.BufferInfo
    ) {
        if (!started.get()) {
            return
        }

        val mediaMuxer: MediaMuxer = muxer ?: return
        val trackInfo: TrackInfo = trackInfos[type] ?: return

        // If the first timestamp is 5,000,000, a later 5,040,000 is written as 40,000. A leading 0
        // sets an offset of 0; the codec-config buffer, stamped 0, sets none.
        if (!trackInfo.ptsOffsetSet && bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0) {
            trackInfo.ptsOffsetUs = bufferInfo.presentationTimeUs
            trackInfo.ptsOffsetSet = true
        }
        // This changes the encoder's own BufferInfo object before the muxer reads it.
        bufferInfo.presentationTimeUs -= trackInfo.ptsOffsetUs
        try {
            mediaMuxer.writeSampleData(trackInfo.trackId, encodedBuffer, bufferInfo)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onFormatChanged(
        type: MediaEncoder.Type,
        mediaFormat: MediaFormat
    ) {
        Logger.verbose("$logTag onFormatChanged(type: $type, mediaFormat: $mediaFormat)")
        val muxer: MediaMuxer = muxer ?: return
        if (!trackInfos.containsKey(type)) {
            try {
                // Tracks can only be added before the muxer starts, which is why start waits for
                // all of them.
                val trackId: Int = muxer.addTrack(mediaFormat)
                trackInfos[type] = TrackInfo(trackId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Logger.verbose("$logTag new track has been created. $type : ${trackInfos[type]}")
        }
        if (encoderCount == trackInfos.size && !started.get()) {
            Logger.verbose("$logTag mediaMuxer started")
            muxer.start()
            started.set(true)
        }
    }

    fun release() {
        Logger.verbose("[" + logTag + "] " + "release()")
        // MediaMuxer.stop throws when the muxer was never started, so it is skipped then.
        if (started.get()) {
            try {
                muxer?.stop()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
        muxer?.release()
    }
}
