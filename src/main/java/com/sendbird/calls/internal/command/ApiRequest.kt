package com.sendbird.calls.internal.command

internal interface ApiRequest : Request {
    enum class HttpRequestMethod {
        GET, POST, PUT, DELETE
    }

    val isFinished: Boolean

    val method: HttpRequestMethod

    val url: String

    /**
     * Defaults to null; requests that carry extra data override it.
     */
    val additionalData: String?
        get() = null
}
