// Stand-in for the calls SDK's shadowed (repackaged) OkHttp, which is not served: the class keeps the
// member names the SDK calls (some minified) and hands the work to the real OkHttp 4.9.3.
package com.sendbird.calls.shadow.okhttp3

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

class OkHttpClient internal constructor(internal val real: okhttp3.OkHttpClient) {
    constructor() : this(okhttp3.OkHttpClient())

    fun newCall(request: Request): Call = Call(real.newCall(request.real))

    fun newWebSocket(request: Request, listener: WebSocketListener): WebSocket =
        real.newWebSocket(request.real, listener.real)

    /** The client's dispatcher. */
    fun l(): Dispatcher = Dispatcher(real.dispatcher)

    class Builder {
        private val real = okhttp3.OkHttpClient.Builder()

        /** Read timeout; 0 means none. */
        fun e(timeout: Long, unit: TimeUnit): Builder = apply { real.readTimeout(timeout, unit) }

        /** Connect timeout. */
        fun c(timeout: Long, unit: TimeUnit): Builder = apply { real.connectTimeout(timeout, unit) }

        fun build(): OkHttpClient = OkHttpClient(real.build())
    }
}

class Dispatcher internal constructor(private val real: okhttp3.Dispatcher) {
    /** The executor that runs the dispatcher's calls. */
    fun b(): ExecutorService = real.executorService
}
