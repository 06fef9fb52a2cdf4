// Stand-in for the calls SDK's shadowed (repackaged) OkHttp, which is not served: the class keeps the
// member names the SDK calls (some minified) and hands the work to the real OkHttp 4.9.3.
package com.sendbird.calls.shadow.okhttp3

import okhttp3.MediaType.Companion.toMediaType

class MediaType internal constructor(internal val real: okhttp3.MediaType) {
    override fun toString(): String = real.toString()

    companion object {
        /** Parses a media type such as "application/json; charset=utf-8". */
        @JvmStatic
        fun d(mediaType: String): MediaType = MediaType(mediaType.toMediaType())
    }
}
