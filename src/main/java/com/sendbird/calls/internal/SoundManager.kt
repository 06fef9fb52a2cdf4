/*
 * Plays the call's short sounds through two back ends: the two reconnection sounds each get their
 * own MediaPlayer, and every other SoundType is loaded as a sample into one shared SoundPool.
 * init() and release() are reference counted. The pool is built on the first init() and torn down
 * only by the matching last release(), and each init() reloads the resource ids currently set in
 * SendBirdCall.Options.soundResIds. SoundPool samples load asynchronously, so playSound() queues a
 * type whose sample is not ready yet, and the load-complete listener plays it once the sample
 * arrives. stopSound() removes the type from that queue.
 */
package com.sendbird.calls.internal

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool
import com.sendbird.calls.SendBirdCall
import com.sendbird.calls.SendBirdCall.SoundType
import com.sendbird.calls.internal.util.Logger
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger

internal class SoundManager(private val context: Context) {
    /**
     * Per-SoundType record: resId is the resource it came from, soundId and streamId serve the
     * SoundPool path, and player serves the MediaPlayer path. loadSound fills only one of soundId
     * or player.
     */
    private class SoundMetaData(
        val resId: Int,
        var soundId: Int?,
        var streamId: Int?,
        var player: MediaPlayer?
    ) {
        fun hasSound(): Boolean {
            return (soundId != null || player != null)
        }

        /**
         * Lets loadSound skip reloading when the same resource is already loaded. An entry whose
         * sound was unloaded never matches, even with the same resId.
         */
        fun matchesResId(resId: Int): Boolean {
            return hasSound() && this.resId == resId
        }

        /**
         * Set by the load-complete listener once the pool reports this soundId, and cleared by
         * unloadSound. Only the SoundPool path reads it.
         */
        var isLoaded: Boolean = false
    }

    /**
     * Null before the first init() and after the last release(); loadDefaultSounds returns early
     * while it is null.
     */
    private var soundPool: SoundPool? = null
    /**
     * Number of init() calls not yet matched by release(). For example init, init, release leaves
     * 1, and the pool stays alive.
     */
    private val refCount = AtomicInteger(0)
    private val soundMetaDataMap: ConcurrentHashMap<SoundType, SoundMetaData> =
        ConcurrentHashMap<SoundType, SoundMetaData>()
    /**
     * Types asked to play before their sample finished loading, in request order;
     * onSoundLoadComplete drains it.
     */
    private val playQueue: ConcurrentLinkedQueue<SoundType> = ConcurrentLinkedQueue<SoundType>()

    init {
        Logger.verbose("[SoundManager] SoundManager()")
    }

    private val audioManager =
        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager)
    private val playingStates = ConcurrentHashMap<SoundType, Boolean>()

    /**
     * Runs on every pool load event. It first marks the metadata whose soundId equals sampleId as
     * loaded, then starts the first queued type that uses that sample. The flag must be set before
     * playSound is called, or playSound would queue the type again.
     */
    private fun onSoundLoadComplete(
        soundManager: SoundManager,
        soundPool: SoundPool,
        sampleId: Int,
        status: Int
    ) {
        Logger.verbose("[SoundManager] setOnLoadCompleteListener() => sampleId: $sampleId, status: $status")
        for (soundMetaData in soundManager.soundMetaDataMap.values) {
            val soundId = soundMetaData.soundId
            if (soundId != null && soundId == sampleId) {
                soundMetaData.isLoaded = true
                break
            }
        }
        // The queue's iterator is weakly consistent, so removing the matched element while
        // iterating does not throw.
        for (soundType in soundManager.playQueue) {
            val soundMetaData = soundManager.soundMetaDataMap[soundType]
            val soundId = soundMetaData?.soundId ?: continue
            if (soundId == sampleId) {
                soundManager.playQueue.remove(soundType)
                soundManager.playSound(soundType)
                break
            }
        }
    }

    private fun loadDefaultSounds() {
        if (soundPool == null) return

        Logger.verbose("[SoundManager] loadDefaultSounds()")

        // Walks every SoundType, so a type whose resource id was removed from the options is
        // unloaded instead of keeping the old sound.
        for (type: SoundType in SoundType.values()) {
            val resId = SendBirdCall.Options.soundResIds[type]
            if (resId != null) {
                loadSound(type, resId)
            } else {
                unloadSound(type)
            }
        }
    }

    /**
     * Keeps one loaded sound per type. An unchanged resId does nothing, and a different one first
     * unloads the old sound. If loading fails or the pool is null, the type is left without a
     * playable sound and playSound skips it.
     */
    private fun loadSound(type: SoundType, resId: Int) {
        soundMetaDataMap[type]?.let {
            if (it.matchesResId(resId)) return

            if (it.hasSound()) {
                unloadSound(type)
            }
        }

        if (type == SoundType.RECONNECTING || type == SoundType.RECONNECTED) {
            // Reconnection sounds are played through MediaPlayer instead of the SoundPool.
            try {
                // MediaPlayer.create returns a prepared player, or null on failure, in which case
                // no new entry is stored.
                val player = MediaPlayer.create(context, resId)
                if (player != null) {
                    player.isLooping = false
                    Logger.verbose("[SoundManager] loadSound(soundType: $type, resId: $resId)")
                    soundMetaDataMap[type] = SoundMetaData(resId, null, null, player)
                }
            } catch (e: Exception) {
                Logger.warning("[SoundManager] loadSound(soundType: $type, resId: $resId) => e: ${e.message}")
            }
        } else {
            try {
                // load() returns the sample id at once, but the sample can be played only after
                // the load-complete listener fires for it.
                val soundId = soundPool?.load(context, resId, 1)
                Logger.verbose("[SoundManager] loadSound(soundType: $type, soundId: $soundId, resId: $resId)")
                soundMetaDataMap[type] = SoundMetaData(resId, soundId, null, null)
            } catch (e: Exception) {
                Logger.warning("[SoundManager] loadSound(soundType: $type, resId: $resId) => e: ${e.message}")
            }
        }
    }

    /**
     * Stops the type first so no stream or player keeps playing a resource that is about to be
     * freed. The map entry is kept with its sound fields cleared, so hasSound() then returns
     * false.
     */
    private fun unloadSound(type: SoundType) {
        val soundMetaData = soundMetaDataMap[type] ?: return

        stopSound(type)

        if (type == SoundType.RECONNECTING || type == SoundType.RECONNECTED) {
            soundMetaData.player?.run {
                Logger.verbose("[SoundManager] unloadSound(soundType: $type)")
                release()
                soundMetaData.player = null
            }
        } else {
            soundMetaData.soundId?.run {
                Logger.verbose("[SoundManager] unloadSound(soundType: $type, soundId: $this)")
                soundPool?.unload(this)
                soundMetaData.soundId = null
                // Reset so that a later reload of this type waits for a fresh load-complete event.
                soundMetaData.isLoaded = false
            }
        }
    }

    /**
     * Only the first call creates the pool, but every call runs loadDefaultSounds, so a later
     * init() picks up changes to the option map.
     */
    fun init() {
        if (refCount.getAndIncrement() == 0) {
            if (soundPool == null) {
                Logger.verbose("[SoundManager] init()")

                // At most two SoundPool streams play at the same time.
                soundPool = SoundPool.Builder().setMaxStreams(2).build()

                // The listener is installed before any load() call, so no completion event is
                // missed.
                soundPool?.setOnLoadCompleteListener { soundPool, sampleId, status ->
                    onSoundLoadComplete(
                        this@SoundManager,
                        soundPool,
                        sampleId,
                        status
                    )
                }
            }
        } else {
            Logger.verbose("[SoundManager] init() => mRefCount: $refCount")
        }

        loadDefaultSounds()
    }

    /**
     * Does nothing for a type that has no entry. DIALING and RINGING exclude each other: starting
     * either one stops both first. A SoundPool sample that is not loaded yet is queued and played
     * later by onSoundLoadComplete.
     */
    fun playSound(soundType: SoundType) {
        val soundMetaData = soundMetaDataMap[soundType] ?: return

        if (soundType == SoundType.DIALING || soundType == SoundType.RINGING) {
            stopSound(SoundType.DIALING)
            stopSound(SoundType.RINGING)
        }

        playingStates[soundType] = true

        if (soundType == SoundType.RECONNECTING || soundType == SoundType.RECONNECTED) {
            soundMetaData.player?.run {
                Logger.verbose("[SoundManager] playSound(soundType: $soundType)")
                start()
            }
        } else {
            soundMetaData.soundId?.run {
                if (soundMetaData.isLoaded) {
                    val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
                    val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
                    // Scales playback to the music stream's current level. For example, a stream
                    // volume of 6 out of a maximum of 15 gives 0.4 on both channels.
                    val volume = streamVolume / streamMaxVolume
                    // Dialing and ringing sounds loop until they are stopped.
                    var loop = 0
                    if (soundType == SoundType.DIALING || soundType == SoundType.RINGING) {
                        loop = -1
                    }
                    val ignoreRingerMode = (soundType == SoundType.DIALING && SendBirdCall.Options.enabled)
                    // Outside normal ringer mode, the sound is skipped rather than queued. The
                    // only exception is DIALING while SendBirdCall.Options.enabled is true.
                    if (audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL || ignoreRingerMode) {
                        // Plays with priority 1, the chosen loop count and the normal rate 1f. The
                        // returned stream id is kept so stopSound can stop this exact stream.
                        val streamId = soundPool?.play(this, volume, volume,
                            1, loop,
                            1f
                        )
                        Logger.verbose("[SoundManager] playSound(soundType: $soundType) => soundId: $this, volume: $volume, streamVolume: $streamVolume, streamMaxVolume: $streamMaxVolume")
                        Logger.verbose("[SoundManager] playSound(soundType: $soundType) => streamId: $streamId")
                        soundMetaData.streamId = streamId
                    } else {
                        Logger.verbose("[SoundManager] playSound(soundType: $soundType) => mAudioManager.getRingerMode(): ${audioManager.ringerMode}")
                    }
                } else {
                    Logger.verbose("[SoundManager] mPlayQueue.add(soundType: $soundType, soundId: $this)")
                    playQueue.add(soundType)
                }
            }
        }
    }

    /**
     * Only the call that brings the count from 1 to 0 frees anything; earlier calls just
     * decrement.
     */
    fun release() {
        if (refCount.getAndDecrement() == 1) {
            if (soundPool != null) {
                // First stop all running sounds, unload them then clear the maps and release.
                for (soundType in SoundType.values()) {
                    unloadSound(soundType)
                }
                Logger.verbose("[SoundManager] release()")
                soundMetaDataMap.clear()
                playQueue.clear()
                soundPool?.release()
                soundPool = null
            }
        } else {
            Logger.verbose("[SoundManager] release() => mRefCount: $refCount")
        }
    }

    /**
     * For a type that is not playing, this only sets its flag to false and drops any queued
     * request.
     */
    fun stopSound(soundType: SoundType) {
        val soundMetaData = soundMetaDataMap[soundType]
        if (soundMetaData == null) {
            Logger.verbose("[SoundManager] soundMetaData is null")
            return
        }

        playingStates[soundType] = false

        if (soundType == SoundType.RECONNECTING || soundType == SoundType.RECONNECTED) {
            soundMetaData.player?.run {
                // A stopped MediaPlayer must be prepared again before the next start(), which is
                // why prepare() follows stop(). A player that is not playing is left as it is.
                if (isPlaying) {
                    Logger.verbose("[SoundManager] stopSound(soundType: $soundType)")
                    stop()
                    prepare()
                }
            }
        } else {
            soundMetaData.streamId?.run {
                Logger.verbose("[SoundManager] stopSound(soundType: $soundType, streamId: $this)")
                soundPool?.stop(this)
                soundMetaData.streamId = null
            }
            // Dropping the queued request keeps a stopped sound from starting later, when its
            // sample finishes loading.
            playQueue.remove(soundType)
        }
    }
}
