package com.sendbird.calls.internal.command

internal interface ApiRequest : Request {
    enum class HttpRequestMethod {
        GET, POST, PUT, DELETE
    }

    val isFinished: Boolean
        get() = isAuthRequired

    /** The name some requests give isFinished: sent only with a session token. */
    val isAuthRequired: Boolean
        get() = isFinished

    val method: HttpRequestMethod

    val url: String

    /**
     * Defaults to null; requests that carry extra data override it.
     */
    val additionalData: String?
        get() = null
}
