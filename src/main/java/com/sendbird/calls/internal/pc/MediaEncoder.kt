/*
 * Encodes call audio to AAC and video to H.264 with MediaCodec and hands each encoded buffer and
 * format change to one listener. Each instance owns a HandlerThread. Audio samples and video
 * frames arrive on WebRTC callbacks and are posted to that thread, where input is queued or drawn
 * and output is drained right after. The audio codec is created from the first samples, while the
 * video codec, EGL context and input surface are set up at construction. The running flag, cleared
 * by release or end of stream, stops audio intake and video draining.
 */
package com.sendbird.calls.internal.pc

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaCodec.BUFFER_FLAG_END_OF_STREAM
import android.media.MediaCodec.BufferInfo
import android.media.MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED
import android.media.MediaCodec.INFO_OUTPUT_FORMAT_CHANGED
import android.media.MediaCodec.INFO_TRY_AGAIN_LATER
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Handler
import android.os.HandlerThread
import android.view.Surface
import com.sendbird.calls.internal.util.Logger
import java.io.IOException
import java.nio.ByteBuffer
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import org.webrtc.EglBase
import org.webrtc.EglBase.Context
import org.webrtc.GlRectDrawer
import org.webrtc.VideoFrame
import org.webrtc.VideoFrameDrawer
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule.AudioSamples
import org.webrtc.audio.JavaAudioDeviceModule.SamplesReadyCallback

@SuppressLint("NewApi")
class MediaEncoder :
    SamplesReadyCallback,
    VideoSink {

    companion object {
        private val logTag = MediaEncoder::class.java.simpleName
        /**
         * Wait for each dequeueOutputBuffer call, in microseconds: 10000 µs is 10 ms, after which
         * INFO_TRY_AGAIN_LATER ends the drain.
         */
        private const val TIMEOUT_USEC = 10000L

        /**
         * Builds an audio encoder whose codec is not created until the first samples arrive.
         */
        fun create(type: Type): MediaEncoder {
            return MediaEncoder(type)
        }

        /**
         * Builds a video encoder whose EGL context is created with sharedContext, so WebRTC frames
         * can be drawn onto the codec's input surface; width and height set both the encoded size
         * and the draw area.
         */
        fun createWithContext(
            contextType: Type,
            sharedContext: Context,
            width: Int,
            height: Int
        ): MediaEncoder {
            return MediaEncoder(contextType, sharedContext, width, height)
        }
    }

    enum class Type {
        AUDIO,
        VIDEO
    }

    /**
     * Both calls are made from the encoder's own thread while it holds lock.
     */
    interface MediaEncoderListener {

        fun onEncodedBuffer(
            type: Type,
            buffer: ByteBuffer,
            bufferInfo: BufferInfo
        )

        fun onFormatChanged(
            type: Type,
            mediaFormat: MediaFormat
        )
    }

    val type: Type
    /**
     * Guarded by lock, so setListener cannot swap it in the middle of a callback.
     */
    private var listener: MediaEncoderListener? = null

    private var encoder: MediaCodec? = null
    /**
     * Indexed by the values that dequeueInputBuffer and dequeueOutputBuffer return; outputBuffers
     * is refreshed on INFO_OUTPUT_BUFFERS_CHANGED.
     */
    private var inputBuffers: Array<ByteBuffer>? = null
    private var outputBuffers: Array<ByteBuffer>? = null

    /**
     * Starts true; once false, audio samples are ignored and drainOutputWhileRunning stops.
     */
    private val running: AtomicBoolean = AtomicBoolean(true)
    private val lock = Object()
    /**
     * The random suffix gives each encoder's thread a distinct name.
     */
    private val thread: HandlerThread = HandlerThread("$logTag ${UUID.randomUUID()}")
    private val handler: Handler
    /**
     * Reused for every dequeue, so its fields describe only the latest output buffer.
     */
    private val bufferInfo: BufferInfo = BufferInfo()

    /**
     * Presentation time for the next queued audio buffer.
     */
    private var timestampUs: Long = 0

    // For Video
    private var sharedContext: Context? = null
    private var width: Int = 0
    private var height: Int = 0
    private var frameDrawer: VideoFrameDrawer? = null
    private var eglBase: EglBase? = null
    private var inputSurface: Surface? = null
    private var rectDrawer: GlRectDrawer? = null

    private constructor(type: Type) {
        // The thread must be started before its looper can back the handler.
        this.thread.start()
        this.handler = Handler(thread.looper)
        this.type = type
    }

    private constructor(type: Type, sharedContext: Context, width: Int, height: Int) {
        this.thread.start()
        this.handler = Handler(thread.looper)
        this.type = type
        this.sharedContext = sharedContext
        this.width = width
        this.height = height
        this.frameDrawer = VideoFrameDrawer()

        // Runs during construction, so the video codec is configured before any frame arrives.
        initVideoEncoder()
    }

    private fun initAudioEncoder(channelCount: Int, sampleRate: Int) {
        Logger.verbose("[$logTag] initAudioEncoder(channelCount: $channelCount, sampleRate: $sampleRate)")

        try {
            // If creating the codec throws IOException, encoder stays null and the next samples
            // call this again.
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            val mediaFormat: MediaFormat = MediaFormat()
            mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
            mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount)
            mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate)
            // 64 * 1024 gives 65536 bits per second of AAC-LC output.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 64 * 1024)
            mediaFormat.setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC
            )
            encoder?.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            encoder?.start()

            inputBuffers = encoder?.inputBuffers
            outputBuffers = encoder?.outputBuffers
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun initVideoEncoder() {
        val mediaFormat: MediaFormat =
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)

        // COLOR_FormatSurface makes the codec take input from a Surface instead of byte buffers,
        // so inputBuffers stay unused for video.
        mediaFormat.setInteger(
            MediaFormat.KEY_COLOR_FORMAT,
            MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
        )

        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 3000000)
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 24)
        // A key frame every 5 seconds, which at 24 fps is about every 120 frames.
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5)

        try {
            encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
            encoder?.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

            // EGL setup runs on the encoder thread so its context is current where every later
            // draw runs; createInputSurface comes after configure and before start, as MediaCodec
            // requires. Exceptions inside this block are not caught by the surrounding try.
            handler.post {
                eglBase = EglBase.create(sharedContext, EglBase.CONFIG_RECORDABLE)
                inputSurface = encoder?.createInputSurface()
                eglBase?.createSurface(inputSurface)
                eglBase?.makeCurrent()
                rectDrawer = GlRectDrawer()

                encoder?.start()
                outputBuffers = encoder?.outputBuffers
            }
        } catch (e: Exception) {
            // With encoder and frameDrawer null, later frames skip drawing and draining.
            e.printStackTrace()
            encoder?.release()
            encoder = null
            frameDrawer = null
        }
    }

    /**
     * Runs on the encoder thread: renders the frame into the input surface, releases the reference
     * taken in onFrame, collects ready output, then swapBuffers submits the drawn image to the
     * codec.
     */
    private fun drawVideoFrame(frame: VideoFrame) {
        frameDrawer?.drawFrame(frame, rectDrawer, null, 0, 0, width, height)
        frame.release()
        drainOutputWhileRunning()
        eglBase?.swapBuffers()
    }

    /**
     * Pulls ready output buffers until none appears within TIMEOUT_USEC or end of stream is seen;
     * unlike drainOutputWhileRunning it ignores running, so audio output still flows after release
     * is requested.
     */
    private fun drainOutput() {
        val encoder: MediaCodec = encoder ?: return

        while (true) {
            val encoderOutputBufferIndex: Int =
                encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC)
            if (encoderOutputBufferIndex == INFO_TRY_AGAIN_LATER) {
                break
            }
            if (encoderOutputBufferIndex == INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = encoder.outputBuffers
                Logger.verbose("[$logTag] encoder output buffers changed")
                continue
            }
            // Reported once the codec knows its output format; the listener uses it to add a
            // track.
            if (encoderOutputBufferIndex == INFO_OUTPUT_FORMAT_CHANGED) {
                val newFormat: MediaFormat = encoder.outputFormat
                Logger.verbose("[$logTag] encoder output format changed: $newFormat")
                synchronized(lock) {
                    listener?.onFormatChanged(type, newFormat)
                }
                continue
            }
            // Any other negative status is logged and the codec is polled again.
            if (encoderOutputBufferIndex < 0) {
                Logger.verbose("[$logTag] unexpected result from encoder.dequeueOutputBuffer: $encoderOutputBufferIndex")
                continue
            }
            try {
                val encoderOutputBuffer: ByteBuffer? = outputBuffers?.get(encoderOutputBufferIndex)
                if (encoderOutputBuffer == null) {
                    Logger.verbose("[$logTag] encoderOutputBuffer $encoderOutputBufferIndex was null")
                    break
                }
                // Limits the buffer to the encoded bytes: offset 0 and size 512 expose bytes 0 to
                // 511.
                encoderOutputBuffer.position(bufferInfo.offset)
                encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size)

                synchronized(lock) {
                    listener?.onEncodedBuffer(type, encoderOutputBuffer, bufferInfo)
                }

                // End of stream clears running, which also makes the audio callback drop later
                // samples.
                val isOutputEos: Boolean = bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM != 0
                if (!running.get() || isOutputEos) {
                    running.set(false)
                }

                // The buffer goes back to the codec after the listener returns, so the listener
                // must not keep it.
                encoder.releaseOutputBuffer(encoderOutputBufferIndex, false)
                if (bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM != 0) {
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
                break
            }
        }
    }

    /**
     * Same draining as drainOutput, but it stops as soon as running is false, so frames drawn
     * after release begins yield no more output.
     */
    private fun drainOutputWhileRunning() {
        val encoder: MediaCodec = encoder ?: return

        while (running.get()) {
            val encoderOutputBufferIndex: Int =
                encoder.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC)
            if (encoderOutputBufferIndex == INFO_TRY_AGAIN_LATER) {
                break
            }
            if (encoderOutputBufferIndex == INFO_OUTPUT_BUFFERS_CHANGED) {
                outputBuffers = encoder.outputBuffers
                continue
            }
            if (encoderOutputBufferIndex == INFO_OUTPUT_FORMAT_CHANGED) {
                val newFormat: MediaFormat = encoder.outputFormat
                Logger.verbose("[$logTag] encoder output format changed: $newFormat")
                synchronized(lock) {
                    listener?.onFormatChanged(type, newFormat)
                }
                continue
            }
            if (encoderOutputBufferIndex < 0) {
                Logger.verbose("[$logTag] unexpected result from encoder.dequeueOutputBuffer: $encoderOutputBufferIndex")
                continue
            }
            try {
                val encoderOutputBuffer: ByteBuffer? = outputBuffers?.get(encoderOutputBufferIndex)
                if (encoderOutputBuffer == null) {
                    Logger.verbose("[$logTag] encoderOutputBuffer $encoderOutputBufferIndex was null")
                    break
                }
                encoderOutputBuffer.position(bufferInfo.offset)
                encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size)

                synchronized(lock) {
                    listener?.onEncodedBuffer(type, encoderOutputBuffer, bufferInfo)
                }

                val isOutputEos: Boolean = bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM != 0
                if (!running.get() || isOutputEos) {
                    running.set(false)
                }

                encoder.releaseOutputBuffer(encoderOutputBufferIndex, false)
                if (bufferInfo.flags and BUFFER_FLAG_END_OF_STREAM != 0) {
                    break
                }
            } catch (e: Exception) {
                e.printStackTrace()
                break
            }
        }
    }

    /**
     * running is cleared at once, while teardown is posted behind any queued frames and samples;
     * completionHandler then runs on the encoder thread.
     */
    fun release(completionHandler: () -> Unit) {
        Logger.verbose("[$logTag] type: $type, release()")
        running.set(false)
        handler.post {
            encoder?.stop()
            encoder?.release()
            frameDrawer?.release()
            rectDrawer?.release()
            eglBase?.release()
            inputSurface?.release()
            thread.quit()

            Logger.verbose("[$logTag] type: $type, release() finished.")
            completionHandler()
        }
    }

    /**
     * Retained because drawing happens later on the encoder thread; drawVideoFrame releases it.
     */
    override fun onFrame(frame: VideoFrame?) {
        if (frame == null) {
            return
        }
        frame.retain()
        handler.post {
            drawVideoFrame(frame)
        }
    }

    override fun onWebRtcAudioRecordSamplesReady(audioSamples: AudioSamples?) {
        if (audioSamples == null) {
            return
        }
        if (!running.get()) {
            return
        }
        // The first samples fix the AAC channel count and sample rate; this runs on the caller's
        // thread.
        if (encoder == null) {
            initAudioEncoder(
                audioSamples.channelCount,
                audioSamples.sampleRate
            )
        }

        // Captured before posting, so the posted block uses this codec even if the field changes.
        val encoder: MediaCodec = encoder ?: return

        handler.post {
            try {
                // A zero timeout means no wait: when no input buffer is free the samples are
                // dropped, but output is still drained.
                val encoderInputBufferIndex: Int = encoder.dequeueInputBuffer(0)
                if (encoderInputBufferIndex >= 0) {
                    val encoderInputBuffer: ByteBuffer? = inputBuffers?.get(
                        encoderInputBufferIndex
                    )
                    encoderInputBuffer?.clear()
                    encoderInputBuffer?.put(audioSamples.data)
                    // The buffer is stamped with the current timestampUs before it advances. For
                    // example, 960 mono bytes at 48000 Hz adds 1000000*960/2/48000 = 10000 µs.
                    encoder.queueInputBuffer(
                        encoderInputBufferIndex,
                        0,
                        audioSamples.data.size,
                        timestampUs,
                        0
                    )

                    // Advance the presentation time by the duration of the queued PCM bytes
                    timestampUs += (1000000 * audioSamples.data.size / (2 * audioSamples.channelCount)) / audioSamples.sampleRate
                }
                // Draining after each samples call passes encoded AAC to the listener promptly.
                drainOutput()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setListener(listener: MediaEncoderListener) {
        synchronized(lock) {
            this.listener = listener
        }
    }
}
