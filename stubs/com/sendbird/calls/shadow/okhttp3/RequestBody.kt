// Stand-in for the calls SDK's shadowed (repackaged) OkHttp, which is not served: the class keeps the
// member names the SDK calls (some minified) and hands the work to the real OkHttp 4.9.3.
package com.sendbird.calls.shadow.okhttp3

import okhttp3.RequestBody.Companion.toRequestBody

class RequestBody internal constructor(internal val real: okhttp3.RequestBody) {
    companion object {
        @JvmStatic
        fun create(contentType: MediaType?, content: String): RequestBody =
            RequestBody(content.toRequestBody(contentType?.real))
    }
}
