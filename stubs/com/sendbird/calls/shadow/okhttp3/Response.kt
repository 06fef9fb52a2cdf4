// Stand-in for the calls SDK's shadowed (repackaged) OkHttp, which is not served: the class keeps the
// member names the SDK calls (some minified) and hands the work to the real OkHttp 4.9.3.
package com.sendbird.calls.shadow.okhttp3

class Response internal constructor(internal val real: okhttp3.Response) {
    fun body(): okhttp3.ResponseBody? = real.body

    /** The HTTP status code. */
    fun j(): Int = real.code

    override fun toString(): String = real.toString()
}
