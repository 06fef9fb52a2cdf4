/*
 * Wraps Retrofit's RxJava2 call adapter so that every Single it builds ends in either a checked
 * success or a RetrofitException. Successful bodies are inspected in doOnSuccess, and any error
 * thrown there, or by the call itself, goes through convertError. A 403 with middleware code 9999
 * can start MiddlewareActivity. The ignored-code list lives in the companion object and is shared
 * by every instance.
 */
package chat

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonParseException
import app.entity3.BaseEntity
import app.entity3.PaymentRequest2
import app.errors.factories.ErrorEntity
import app.errors.factories.ErrorResponse2
import io.reactivex.exceptions.CompositeException
import java.io.IOException
import java.lang.reflect.Type
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import app.middleware.MiddlewareStatus
import io.reactivex.Single
import io.reactivex.SingleSource
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.Result
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.HttpException
import th.co.selrira.common.activity.MiddlewareActivity
import th.co.selrira.common.errors.RetrofitException

class ErrorCallAdapterFactory(
        private var context: Context,
        private val redirectForMiddlewareErrors: Boolean
) : CallAdapter.Factory() {

    private val rxJavaCallAdapterFactory = RxJava2CallAdapterFactory.create()

    init {
        // Each construction adds "1000" to the shared list, so that payment code is treated as
        // success by default.
        ignoredErrorCodes.add("1000")
    }

    override fun get(
            returnType: Type,
            annotations: Array<Annotation>,
            retrofit: Retrofit
    ): CallAdapter<*, *> {
        // The RxJava2 factory does the real adaptation; this class only adds checks on the Single
        // it returns.
        val wrapped = rxJavaCallAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Single<*>>

        return ErrorHandlingCallAdapter(retrofit, wrapped)
    }

    private inner class ErrorHandlingCallAdapter<R>(
            private val retrofit: Retrofit,
            private val wrapped: CallAdapter<R, Single<*>>
    ) : CallAdapter<R, Single<*>> {

        override fun adapt(call: Call<R>): Single<*> {
            // An exception thrown in doOnSuccess turns the Single into an error, so body-level API
            // errors also reach onErrorHandler. convertError returns an existing RetrofitException
            // unchanged.
            return (wrapped.adapt(call) as Single<*>)
                    .doOnSuccess { checkResponse(it) }
                    .onErrorResumeNext(::onErrorHandler)
        }

        override fun responseType(): Type {
            return wrapped.responseType()
        }

        private fun checkResponse(it: Any?) {
            when (it) {
                is BaseEntity -> handleBaseEntity(it)
                is Result<*> -> if (it.isError) throw convertError(retrofit, it.error()!!)
            }
        }

        fun handleBaseEntity(baseEntity: BaseEntity) {
            when {
                // A non-null error() takes priority. A payment code fails only when it is present
                // and not ignored, so "1000" passes by default.
                baseEntity.error() != null -> throwApiError(baseEntity.error())
                baseEntity.paymentRequest()?.code()?.let { !isIgnoredErrorCode(it) } == true
                -> throwApiError(baseEntity.paymentRequest())
            }
        }

        private fun isIgnoredErrorCode(errorCode: String) = errorCode in ignoredErrorCodes

        private fun onErrorHandler(throwable: Throwable): SingleSource<Nothing> {
            return try {
                // convertError can itself throw, for example while reading or parsing a 403 body.
                // That case ends as an UNEXPECTED error with a blank response.
                Single.error(convertError(retrofit, throwable))
            } catch (e: Exception) {
                // If anything else goes wrong, something unexpected really must have happened.
                val blankResponseWrapper = RetrofitException(
                        "",
                        ErrorResponse2(),
                        RetrofitException.ErrorKind.UNEXPECTED
                )
                Single.error(RetrofitException.fromUnexpected(blankResponseWrapper))
            }
        }

    }

    /**
     * HttpException is matched first. SocketTimeoutException must come before the general
     * IOException branch, because it is also an IOException.
     */
    private fun convertError(retrofit: Retrofit, e: Throwable): RetrofitException = when (e) {
        is HttpException -> {
            val resp = e.response() as Response<*>

            // The order of checks matters: any status of 500 or more, then 401, then 403, then
            // everything else.
            when {
                isServerError(resp) -> RetrofitException.fromServerError(resp)
                isUnauthorized(resp) -> RetrofitException.fromTokenCognitoExpire(resp)
                isForbidden(resp) -> {
                    // The body is read once with string(). A missing body, a code other than 9999,
                    // or a redirect all fall through to fromUnexpected.
                    resp.errorBody()?.run {
                        val middlewareStatus = Gson().fromJson<MiddlewareStatus>(this.string(), MiddlewareStatus::class.java)

                        if (middlewareStatus.code == 9999) {
                            // redirect to another screen if in redirectForMiddlewareErrors flag
                            if (redirectForMiddlewareErrors) {
                                startMiddlewareActivity(middlewareStatus)
                            } else {
                                return RetrofitException.fromMiddlewareStatus(middlewareStatus)
                            }
                        }
                    }
                    RetrofitException.fromUnexpected(e)
                }
                else -> RetrofitException.fromHttpResponse(resp, retrofit)
            }
        }
        is SocketTimeoutException -> RetrofitException.fromTimeout(e)
        is SocketException, is UnknownHostException -> {
            // A "Connection reset" message, compared case-insensitively, is reported as a timeout.
            if (e is SocketException && "Connection reset".equals(e.message, ignoreCase = true)) {
                RetrofitException.fromTimeout(e)
            } else if (e is CompositeException) {
                val blankResponseWrapper
                        = RetrofitException("", ErrorResponse2(), RetrofitException.ErrorKind.UNEXPECTED)
                RetrofitException.fromUnexpected(RetrofitException.fromUnexpected(blankResponseWrapper))
            } else {
                // The cast holds because both SocketException and UnknownHostException are
                // IOExceptions.
                RetrofitException.fromNetworkException(e as IOException)
            }
        }
        is JsonParseException -> RetrofitException.fromThrowable(e)
        is IOException -> RetrofitException.fromNetworkException(e)
        is RetrofitException -> e
        else -> RetrofitException.fromUnexpected(e)
    }

    private fun isServerError(resp: Response<*>): Boolean =
            resp.code() >= 500

    private fun isUnauthorized(resp: Response<*>): Boolean =
            resp.code() == 401

    private fun isForbidden(resp: Response<*>): Boolean =
            resp.code() == 403

    private fun startMiddlewareActivity(middlewareStatus: MiddlewareStatus) {
        val intent = MiddlewareActivity.createIntent(context, middlewareStatus)
        // NEW_TASK lets the activity start from a non-Activity context. CLEAR_TASK makes the
        // middleware screen the only one in its task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * Falls back to description when message is null or empty. A null entity gives null.
     */
    private fun extractMessage(errorEntity: PaymentRequest2?): String? = when {
        errorEntity?.message().isNullOrEmpty() ->
            errorEntity?.description()
        else -> errorEntity?.message()
    }

    /**
     * Always throws. Called from doOnSuccess, the throw becomes the Single's error.
     */
    private fun throwApiError(errorEntity: PaymentRequest2?) {
        throw RetrofitException.fromErrorResponse(ErrorResponse2(
                ErrorEntity(
                        errorEntity?.header(),
                        extractMessage(errorEntity),
                        errorEntity?.code(),
                        null
                )
        ))
    }

    companion object {

        /**
         * Shared by all factory instances. Only the reference has a private setter, and the list
         * itself stays mutable from outside.
         */
        var ignoredErrorCodes = ArrayList<String>()
            private set

        /**
         * Skips codes that are already present.
         */
        fun addIgnoredErrorCode(code: String) {
            if (!ignoredErrorCodes.contains(code)) {
                ignoredErrorCodes.add(code)
            }
        }

        /**
         * Restores the default state, in which only "1000" is ignored.
         */
        fun resetIgnoredErrorCodes() {
            ignoredErrorCodes.clear()
            ignoredErrorCodes.add("1000")
        }

        /**
         * Middleware redirects are on unless the caller turns them off.
         */
        fun create(context: Context, redirectForMiddlewareErrors: Boolean = true): CallAdapter.Factory {
            return ErrorCallAdapterFactory(context, redirectForMiddlewareErrors)
        }

    }

}
