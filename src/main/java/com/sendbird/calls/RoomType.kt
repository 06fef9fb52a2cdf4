/*
 * Room types, each paired with its lowercase string, plus a parser from those strings.
 */
package com.sendbird.calls

enum class RoomType(val asString: String) {
    LARGE_ROOM_FOR_AUDIO_ONLY("large_room_for_audio_only"),
    SMALL_ROOM_FOR_VIDEO("small_room_for_video");

    companion object {
        @JvmStatic
        fun fromString(value: String): RoomType {
            // Any value that matches neither string falls back to SMALL_ROOM_FOR_VIDEO instead of
            // throwing.
            return when (value) {
                "large_room_for_audio_only" -> LARGE_ROOM_FOR_AUDIO_ONLY
                "small_room_for_video" -> SMALL_ROOM_FOR_VIDEO
                else -> SMALL_ROOM_FOR_VIDEO
            }
        }
    }
}
