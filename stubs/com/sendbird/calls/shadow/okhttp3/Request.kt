// Stand-in for the calls SDK's shadowed (repackaged) OkHttp, which is not served: the class keeps the
// member names the SDK calls (some minified) and hands the work to the real OkHttp 4.9.3.
package com.sendbird.calls.shadow.okhttp3

class Request internal constructor(internal val real: okhttp3.Request) {
    override fun toString(): String = real.toString()

    class Builder {
        private val real = okhttp3.Request.Builder()

        /** Adds a header. */
        fun d(name: String, value: String): Builder = apply { real.addHeader(name, value) }

        /** Sets the URL. */
        fun k(url: String): Builder = apply { real.url(url) }

        /** GET. */
        fun c(): Builder = apply { real.get() }

        /** POST with a body. */
        fun g(body: RequestBody): Builder = apply { real.post(body.real) }

        /** PUT with a body. */
        fun h(body: RequestBody): Builder = apply { real.put(body.real) }

        /** DELETE with a body. */
        fun b(body: RequestBody?): Builder = apply { real.delete(body?.real) }

        fun build(): Request = Request(real.build())
    }
}
