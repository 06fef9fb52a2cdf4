/*
 * Wraps Retrofit's RxJava2 call adapter so that the Singles it produces fail with a
 * RetrofitException instead of raw network, HTTP or parsing exceptions. get delegates to the
 * RxJava2 factory and wraps its adapter. adapt then inspects successful bodies, turning a
 * StatusResponse with an error or an unrecognised status code into an API error, and maps any
 * failure through mapException. Status codes in the shared knownErrors list are let through as
 * success.
 */
package calneria

import com.google.gson.JsonParseException
import com.robinhood.robinhoodcalls.data.model.error.RetrofitException
import app.errors.factories.ErrorEntity as ErrorDetail
import app.errors.factories.ErrorResponse
import data.model.CodeDescriptionEntity
import data.model.StatusResponse
import io.reactivex.Single
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class ErrorHandlingCallAdapterFactory : CallAdapter.Factory() {

    companion object {
        /**
         * Held in the companion, so the list is shared by all instances. Each construction appends
         * "1000" again, which does not change the contains check.
         */
        private var knownErrors = ArrayList<String>()

        fun create(): CallAdapter.Factory = ErrorHandlingCallAdapterFactory()
    }

    private val rxAdapterFactory = RxJava2CallAdapterFactory.create()

    init {
        // Status codes that are not reported as API errors
        knownErrors.add("1000")
    }

    @Suppress("UNCHECKED_CAST")
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // The cast is unchecked because of type erasure; adapt relies on the wrapped RxJava2
        // adapter returning a Single.
        val callAdapter = rxAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Single<*>>
        return ErrorHandlingCallAdapter(retrofit, callAdapter)
    }

    /**
     * Branch order matters. SocketTimeoutException, SocketException and UnknownHostException are
     * all IOExceptions, so they must be tested before the generic IOException branch, or they
     * would be reported as plain network errors. For HTTP errors, a 503 goes to fromServerError, a
     * 401 to fromTokenExpired and a 404 to fromHttpResponse.
     */
    private fun mapException(retrofit: Retrofit, throwable: Throwable): RetrofitException {
        return when (throwable) {
            is HttpException -> {
                val response = throwable.response()!!

                when {
                    isServerError(response) -> {
                        RetrofitException.fromServerError(response)
                    }
                    isUnauthorized(response) -> RetrofitException.fromTokenExpired(response)
                    else -> {
                        RetrofitException.fromHttpResponse(response, retrofit)
                    }
                }
            }
            is SocketTimeoutException -> RetrofitException.fromTimeout(throwable)
            is SocketException,
            is UnknownHostException -> {
                when {
                    // A connection reset, matched ignoring case, is reported as a timeout rather
                    // than a network error.
                    throwable is SocketException &&
                            "Connection reset".equals(throwable.message, true) -> RetrofitException.fromTimeout(
                        throwable
                    )
                    throwable is CompositeException -> {
                        var t = RetrofitException("", ErrorResponse(), RetrofitException.ErrorKind.UNEXPECTED)
                        t = RetrofitException.fromNullableThrowable(t)
                        RetrofitException.fromNullableThrowable(t)
                    }
                    else -> RetrofitException.fromNetwork(throwable as IOException)
                }
            }
            is JsonParseException -> RetrofitException.fromUnexpected(throwable)
            is IOException -> RetrofitException.fromNetwork(throwable)
            is RetrofitException -> throwable
            else -> RetrofitException.fromNullableThrowable(throwable)
        }
    }

    /**
     * Prefers the message and falls back to description when the message is null or empty; a null
     * entity yields null.
     */
    private fun extractErrorMessage(codeDescriptionEntity: CodeDescriptionEntity?): String? {
        return if(codeDescriptionEntity?.message.isNullOrEmpty()) codeDescriptionEntity?.description else codeDescriptionEntity?.message
    }

    private fun isServerError(response: Response<*>?): Boolean {
        return response?.code()!! >= 500
    }

    private fun isUnauthorized(response: Response<*>?): Boolean {
        return response?.code() == 401
    }

    private fun throwHttpError(codeDescriptionEntity: CodeDescriptionEntity?) {
        throw RetrofitException.fromApiError(
            ErrorResponse(
                ErrorDetail(
                    codeDescriptionEntity?.header,
                    extractErrorMessage(codeDescriptionEntity),
                    codeDescriptionEntity?.code,
                    null
                )
            )
        )
    }

    /**
     * Inner class so it can reach the factory's mapException, throwHttpError and knownErrors.
     */
    private inner class ErrorHandlingCallAdapter<R>(
        private val retrofit: Retrofit,
        private val wrapped: CallAdapter<R, Single<*>>
    ) : CallAdapter<R, Single<*>> {

        override fun responseType(): Type = wrapped.responseType()

        /**
         * Exceptions thrown in doOnSuccess become errors of the Single and so also pass through
         * onErrorResumeNext. mapException returns an already mapped RetrofitException unchanged.
         */
        override fun adapt(call: Call<R>): Single<*> {
            return wrapped.adapt(call)
                .doOnSuccess {
                    when (it) {
                        is StatusResponse -> checkBaseEntity(it)
                        is Result<*> -> if(it.isError) {
                            // A Result carries a failure as a value, so an error Result is
                            // rethrown to put it on the error path.
                            throw mapException(retrofit, it.error()!!)
                        }
                    }
                }
                .onErrorResumeNext {
                    // If mapping itself throws, for instance on an HttpException without a
                    // response, the Single still fails, with an UNEXPECTED RetrofitException.
                    try {
                        return@onErrorResumeNext Single.error<Nothing>(
                            mapException(
                                retrofit,
                                it
                            )
                        )
                    } catch (e: Exception) {
                        return@onErrorResumeNext Single.error<Nothing>(
                            RetrofitException.fromNullableThrowable(
                                RetrofitException(
                                    "",
                                    ErrorResponse(),
                                    RetrofitException.ErrorKind.UNEXPECTED
                                )
                            )
                        )
                    }
                }
        }

        /**
         * The error field takes precedence: when it is set, status is not examined. Otherwise a
         * status code of "1000" passes, while "2001", for example, throws an API error built from
         * the status's header, message or description, and code. A null status or null code
         * passes.
         */
        fun checkBaseEntity(baseEntity: StatusResponse) {
            if (baseEntity.error != null) {
                throwHttpError(baseEntity.error)
            } else {
                baseEntity.status?.let { status ->
                    val code = status.code
                    if(code != null && isNotKnownError(code)) {
                        throwHttpError(status)
                    }
                }
            }
        }

        private fun isNotKnownError(errorCode: String) = !knownErrors.contains(errorCode)

    }
}
