package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName
import java.util.Locale

/**
 * Holds the recording type, target directory and file name as given.
 */
class RecordingOptions(
    val recordingType: RecordingType,
    val directoryPath: String,
    val fileName: String
) {
    /**
     * Enumeration for recording type of recording options.
     */
    enum class RecordingType {
        /**
         * A recording from audio and video from only remote participant.
         */
        @SerializedName("remote_audio_and_video")
        REMOTE_AUDIO_AND_VIDEO,

        /**
         * A recording from audio from only remote participant.
         */
        @SerializedName("remote_audio_only")
        REMOTE_AUDIO_ONLY,

        /**
         * A recording from audio from local participant and remote participants.
         */
        @SerializedName("local_remote_audios")
        LOCAL_REMOTE_AUDIOS,

        /**
         * A recording from local participant audio and remote participant audio and video from remotes participants.
         */
        @SerializedName("local_audio_remote_audio_and_video")
        LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO,

        /**
         * A recording from local participant audio and video and remote participant audio.
         */
        @SerializedName("local_audio_and_video_remote_audio")
        LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO;

        /**
         * Lowercases the constant name, so REMOTE_AUDIO_ONLY gives remote_audio_only, matching its
         * SerializedName. Locale.ROOT keeps locale rules, such as Turkish dotless i, out of the
         * result.
         */
        override fun toString(): String {
            return super.toString().lowercase(Locale.ROOT)
        }
    }
}
