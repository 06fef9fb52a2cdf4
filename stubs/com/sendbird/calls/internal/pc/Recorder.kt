// Stand-in for a class of the calls SDK that the tree's copy of the SDK lacks; written from its
// callers (PeerConnectionClient.startRecording/attachRecorderSinks, StartRecordingSuccessNotifier,
// DirectCallImpl). It writes the call's audio samples (the microphone's; the served WebRTC build
// delivers no played-out samples) as a 16-bit PCM WAV file at directoryPath/fileName; video frames
// are taken but not encoded.
package com.sendbird.calls.internal.pc

import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException
import org.webrtc.EglBase
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule
import java.io.File
import java.io.RandomAccessFile
import java.util.UUID

internal class Recorder(val callId: String, val recordingOptions: RecordingOptions) {
    enum class State { IDLE, RECORDING, STOPPED }

    private val recordingId = UUID.randomUUID().toString()
    var state: State = State.IDLE
        private set
    private var callback: ((Boolean, String?, String?, SendBirdException?) -> Unit)? = null
    private var file: RandomAccessFile? = null
    private var dataBytes = 0L
    private var sampleRate = 0
    private var channels = 0
    val filePath: String = File(recordingOptions.directoryPath, recordingOptions.fileName).path

    fun getRecordingId(): String = recordingId

    /** Called with (succeeded, recordingId, file path, error) when recording stops or fails. */
    fun setCallback(callback: (Boolean, String?, String?, SendBirdException?) -> Unit) {
        this.callback = callback
    }

    private val audioSink = JavaAudioDeviceModule.SamplesReadyCallback { samples -> write(samples) }
    private val noVideo = VideoSink { _: VideoFrame -> }

    fun getLocalAudioSamplesReadyCallback(): JavaAudioDeviceModule.SamplesReadyCallback = audioSink

    fun getRemoteAudioSamplesReadyCallback(): JavaAudioDeviceModule.SamplesReadyCallback = audioSink

    fun getLocalVideoSink(): VideoSink = noVideo

    fun getRemoteVideoSink(): VideoSink = noVideo

    @Synchronized
    fun start(eglContext: EglBase.Context?, width: Int, height: Int) {
        try {
            File(recordingOptions.directoryPath).mkdirs()
            file = RandomAccessFile(filePath, "rw").apply { setLength(0); write(ByteArray(44)) }
            state = State.RECORDING
        } catch (e: Exception) {
            state = State.STOPPED
            callback?.invoke(false, recordingId, null, SendBirdException(e.message, 0))
        }
    }

    @Synchronized
    private fun write(samples: JavaAudioDeviceModule.AudioSamples) {
        val out = file ?: return
        if (state != State.RECORDING) return
        sampleRate = samples.sampleRate
        channels = samples.channelCount
        out.write(samples.data)
        dataBytes += samples.data.size
    }

    @Synchronized
    fun stop() {
        if (state != State.RECORDING) return
        state = State.STOPPED
        val out = file ?: return
        file = null
        try {
            out.seek(0)
            out.write(wavHeader())
            out.close()
            callback?.invoke(true, recordingId, filePath, null)
        } catch (e: Exception) {
            callback?.invoke(false, recordingId, null, SendBirdException(e.message, 0))
        }
    }

    private fun wavHeader(): ByteArray {
        val rate = if (sampleRate > 0) sampleRate else 48000
        val ch = if (channels > 0) channels else 1
        val b = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt((36 + dataBytes).toInt()).put("WAVE".toByteArray())
        b.put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(ch.toShort()).putInt(rate)
            .putInt(rate * ch * 2).putShort((ch * 2).toShort()).putShort(16)
        b.put("data".toByteArray()).putInt(dataBytes.toInt())
        return b.array()
    }
}
