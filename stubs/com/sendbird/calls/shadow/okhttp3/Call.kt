// Stand-in for the calls SDK's shadowed (repackaged) OkHttp, which is not served: the class keeps the
// member names the SDK calls (some minified) and hands the work to the real OkHttp 4.9.3.
package com.sendbird.calls.shadow.okhttp3

import java.io.IOException

class Call internal constructor(internal val real: okhttp3.Call) {
    fun enqueue(callback: Callback) {
        real.enqueue(object : okhttp3.Callback {
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) =
                callback.onResponse(this@Call, Response(response))

            override fun onFailure(call: okhttp3.Call, e: IOException) = callback.onFailure(this@Call, e)
        })
    }

    /** Whether the call was canceled. */
    fun j(): Boolean = real.isCanceled()

    override fun toString(): String = real.toString()
}

interface Callback {
    fun onResponse(call: Call, response: Response)

    fun onFailure(call: Call, e: IOException)
}
