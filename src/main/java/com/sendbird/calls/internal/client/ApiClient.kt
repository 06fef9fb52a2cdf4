/*
 * Sends ApiRequest commands over HTTP asynchronously and turns each reply into a Command through
 * CommandFactory. send() checks the URL and session token, fills the common headers, picks the
 * body and URL by HTTP method, and hands the request to enqueue(). enqueue() reads the reply body
 * as a string and passes it back, and send's callback parses it. The caller then gets the parsed
 * response, an error response together with its exception, or only an exception. The session token
 * set through setSessionToken applies to all later sends.
 */
package com.sendbird.calls.internal.client

import android.os.Build
import android.util.Log
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.command.ApiRequest
import com.sendbird.calls.internal.command.ApiRequest.HttpRequestMethod
import com.sendbird.calls.internal.command.ApiResponse
import com.sendbird.calls.internal.command.Command
import com.sendbird.calls.internal.command.CommandFactory
import com.sendbird.calls.internal.command.ErrorResponse
import com.sendbird.calls.internal.command.Request as CommandRequest
import com.sendbird.calls.internal.util.Logger
import com.sendbird.calls.shadow.okhttp3.Call
import com.sendbird.calls.shadow.okhttp3.Callback
import com.sendbird.calls.shadow.okhttp3.MediaType
import com.sendbird.calls.shadow.okhttp3.OkHttpClient
import com.sendbird.calls.shadow.okhttp3.Request
import com.sendbird.calls.shadow.okhttp3.RequestBody
import com.sendbird.calls.shadow.okhttp3.Response
import java.io.IOException

internal class ApiClient(
    private val baseUrl: String,
    val clientId: String
) {
    /**
     * Empty until setSessionToken is called; while it is empty, send() adds no session token
     * header.
     */
    private var sessionToken: String = ""
    private val httpClient = OkHttpClient()
    private val jsonMediaType = MediaType.d("application/json; charset=utf-8")

    init {
        Logger.verbose("[ApiClient] init(baseUrl: $baseUrl, clientId: $clientId)")
    }

    /**
     * Affects only requests built after this call; requests already enqueued keep the headers they
     * were built with.
     */
    fun setSessionToken(sessionToken: String) {
        this.sessionToken = sessionToken
    }

    // GET requests carry the body as a query string.
    private fun buildUrl(request: ApiRequest): String {
        // For example, url "/calls" with body "limit=10" gives baseUrl + "/calls?limit=10", and an
        // empty body adds no "?". Other methods return the relative url, which send uses only in
        // its log line.
        if (request.method == HttpRequestMethod.GET) {
            val url = baseUrl + request.url
            if (request.body.isNotEmpty()) {
                return url + "?" + request.body
            }
            return url
        }
        return request.url
    }

    /**
     * Read again on each access from the device's Android API level and sent in the SendBird
     * header.
     */
    private val sdkVersion: String
        get() = Build.VERSION.SDK_INT.toString()

    /**
     * A readable body reaches function as a string, and an unreadable body or a transport failure
     * reaches it as a SendBirdException. If function is null, outcomes are only logged.
     */
    private fun enqueue(request: Request, function: ((String?, SendBirdException?) -> Unit)?) {
        httpClient.newCall(request).enqueue(object : Callback {
            override fun onResponse(call: Call, response: Response) {
                try {
                    val responseString = readResponseBody(response)
                    function?.invoke(responseString, null)
                } catch (e: SendBirdException) {
                    Logger.error("[ApiClient] Failed to parse response. $e")
                    function?.invoke(null, e)
                }
            }

            override fun onFailure(call: Call, e: IOException) {
                Logger.error("[ApiClient] onFailure(). request = $request isCanceled = ${call.j()}, ${Log.getStackTraceString(e)}")
                // When call.j() is true, the failure is logged and function is never invoked.
                if (!call.j()) {
                    function?.invoke(null, SendBirdException.fromErrorCodeAndMessage(1800200, e.message))
                }
            }
        })
    }

    /**
     * Returns the body text whatever the HTTP status, so error replies reach the parser too. A
     * missing body or a failed read becomes error 1800200.
     */
    private fun readResponseBody(response: Response): String {
        val body = response.body() ?: throw SendBirdException.fromErrorCodeAndMessage(1800200, "Response is null")
        return try {
            val responseString = body.string()
            Logger.verbose("[ApiClient] API response: ${response.j()} $responseString")
            responseString
        } catch (e: Exception) {
            Logger.error("[ApiClient] Failed to get Response's body. ${e.message}")
            throw SendBirdException.fromErrorCodeAndMessage(1800200, e.message)
        }
    }

    /**
     * Only ApiRequest commands are sent; for any other Command nothing happens and function is not
     * called. An empty url fails at once with an invalid-parameter error, before any network work.
     */
    fun send(command: Command, function: ((Command?, SendBirdException?) -> Unit)?) {
        Logger.verbose("[ApiClient] send(command: $command) baseUrl: $baseUrl, clientId: $clientId")
        if (command is ApiRequest) {
            val request = command

            if (request.url.isEmpty()) {
                Logger.error("[ApiClient] url is empty. ${command.javaClass.simpleName}")
                function?.invoke(null, SendBirdException.fromInvalidParameter("HTTP URL"))
                return
            }

            val builder = Request.Builder()
                .d("Content-Type", "application/json")
                .d("Connection", "Keep-Alive")
                .d("User-Agent", "calls-android/1.10.1")
                .d("SendBird", "android,$sdkVersion,1.10.1")
                .d("SBCall-Client-Id", clientId)

            // When a token is set it is always attached. Without one, a request whose isFinished
            // is true fails with 1800303, and any other request goes out with no token header.
            when {
                sessionToken.isNotEmpty() -> {
                    builder.d("SBCall-Session-Token", sessionToken)
                }
                request.isFinished -> {
                    Logger.error("[ApiClient] sessionToken is null.")
                    function?.invoke(null, SendBirdException.fromErrorCode(1800303))
                    return
                }
            }

            // additionalData, when present, is forwarded as the short-time token header.
            val shortTimeToken = request.additionalData
            if (shortTimeToken != null) {
                builder.d("sbcall-short-time-token", shortTimeToken)
            }

            Logger.verbose("[ApiClient] API request: ${request.method} ${buildUrl(request)} payload: ${request.body}")
            // GET takes its URL from buildUrl, so its parameters come from the body. POST, PUT and
            // DELETE send the body with jsonMediaType and join baseUrl with request.url directly.
            when (request.method) {
                HttpRequestMethod.GET -> {
                    builder.c()
                    builder.k(buildUrl(request))
                }
                HttpRequestMethod.POST -> {
                    builder.g(
                        RequestBody.create(
                            jsonMediaType,
                            request.body
                        )
                    )
                    builder.k(baseUrl + request.url)
                }
                HttpRequestMethod.PUT -> {
                    builder.h(
                        RequestBody.create(
                            jsonMediaType,
                            request.body
                        )
                    )
                    builder.k(baseUrl + request.url)
                }
                HttpRequestMethod.DELETE -> {
                    builder.b(
                        RequestBody.create(
                            jsonMediaType,
                            request.body
                        )
                    )
                    builder.k(baseUrl + request.url)
                }
                else -> {}
            }

            enqueue(builder.build()) { responseString, e ->
                if (responseString == null) {
                    // A null string with a null exception calls nothing; otherwise the exception
                    // is passed on unchanged.
                    e?.let {
                        function?.invoke(null, it)
                    }
                    return@enqueue
                }
                // An ErrorResponse is delivered together with an exception built from its code and
                // message. A failed parse, or a parsed Command that is neither ErrorResponse nor
                // ApiResponse, yields error 1800205 with no command.
                val response = CommandFactory.parseResponse(command as CommandRequest, responseString)
                Logger.verbose("[ApiClient] request: $command, response: $response")
                if (response == null) {
                    Logger.error("[ApiClient] Failed to parse response into Command. request : $command.")
                    function?.invoke(null, SendBirdException.fromErrorCodeAndMessage(1800205, "Failed to parse response"))
                } else if (response is ErrorResponse) {
                    function?.invoke(response, SendBirdException.fromErrorCodeAndMessage(response.code, response.message))
                } else if (response is ApiResponse) {
                    function?.invoke(response, null)
                } else {
                    function?.invoke(null, SendBirdException.fromErrorCodeAndMessage(1800205, "Parsed command ${response.javaClass.simpleName} is not a ApiResponse."))
                }
            }
        }
    }
}
