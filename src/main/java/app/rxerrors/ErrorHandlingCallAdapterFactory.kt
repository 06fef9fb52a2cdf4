/*
 * Retrofit call adapter factory that wraps RxJava2's Single adapters so that every failure reaches
 * subscribers as a RetrofitException. A successful body of type ApiResponse2 or BaseEntity is
 * inspected. If it has an error object, or a status code not in the companion's shared
 * allowedCodes list, an API error is thrown. onErrorResumeNext then routes that error through
 * convertException along with network, HTTP and parse failures. A 403 body carrying code 9999 also
 * starts MiddlewareActivity through the held Context.
 */
package app.rxerrors

import android.content.Context
import android.content.Intent
import app.error.model.ErrorEntity
import app.error.model.ErrorResponse as ErrorResponse2
import chat.ErrorCallAdapterFactory
import app.middleware.MiddlewareStatus
import app.response.ApiResponse2
import app.response.CodeDescriptionEntity
import app.entity3.BaseEntity
import app.entity3.PaymentRequest2
import com.google.gson.Gson
import com.google.gson.JsonParseException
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
import th.co.selrira.common.activity.MiddlewareActivity
import th.co.selrira.domain.errors.RetrofitException

class ErrorHandlingCallAdapterFactory(private var context: Context) :
        CallAdapter.Factory() {

    private val delegateFactory: RxJava2CallAdapterFactory = RxJava2CallAdapterFactory.create()

    init {
        // Success code 1000 is always allowed; the list lives in the companion, so this affects
        // every instance.
        allowedCodes.add("1000")
    }

    override fun get(returnType: Type,
                     annotations: Array<out Annotation>,
                     retrofit: Retrofit): CallAdapter<*, *> {

        // The delegate builds the real Single adapter; the cast assumes the service methods return
        // Single.
        val callAdapter = delegateFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Single<*>>
        return ErrorHandlingCallAdapter(retrofit, callAdapter)
    }

    /**
     * Wraps the delegate CallAdapter to convert thrown exceptions and error statuses into [RetrofitException]s
     */
    internal inner class ErrorHandlingCallAdapter<R>(
            private val retrofit: Retrofit,
            private val wrapped: CallAdapter<R, Single<*>>) : CallAdapter<R, Single<*>> {

        override fun responseType(): java.lang.reflect.Type {
            // Delegating keeps the body type unchanged, so Retrofit still picks the converter for
            // the declared response type.
            return wrapped.responseType()
        }

        override fun adapt(call: Call<R>): Single<*> {
            val observable = wrapped.adapt(call)
            // A throw inside doOnSuccess turns the success into an error, which onErrorResumeNext
            // below converts, so API-level errors and transport errors come out the same way.
            return observable.doOnSuccess({ result ->
                when (result) {
                    is ApiResponse2 -> {
                        handleBaseEntity(result)
                    }
                    is BaseEntity -> {
                        // BaseEntity is first copied into an ApiResponse2 so one check serves both
                        // response shapes.
                        handleBaseEntity(toBaseEntity(result))
                    }
                    is Result<*> -> {
                        // Result-wrapped calls carry transport errors as values, so they are
                        // rethrown here to join the error path.
                        if (result.isError) {
                            throw convertException(retrofit, result.error()!!)
                        }
                    }
                    else -> {
                    }
                }
            }).onErrorResumeNext({ throwable ->
                try {
                    Single.error(convertException(retrofit, throwable))
                } catch (e: Exception) {
                    // If conversion itself throws, for instance when a 403 body is not valid
                    // MiddlewareStatus JSON, subscribers get an UNEXPECTED RetrofitException with
                    // an empty message instead.
                    Single.error(RetrofitException.fromNullableException(RetrofitException("", ErrorResponse2(), RetrofitException.ErrorType.UNEXPECTED)))
                }
            })
        }

        /**
         * An error object always wins over status. Example: error null and status code "2001" not
         * in allowedCodes throws with that status; code "1000", a null status or a null code lets
         * the response through.
         */
        fun handleBaseEntity(baseEntity: ApiResponse2) {
            baseEntity.error?.let({ apiError ->
                throwErrorEntity(apiError)
            }) ?: run {
                baseEntity.status?.let { apiStatus ->
                    apiStatus.code?.let({ code ->
                        if (isNotAllowed(code)) {
                            throwErrorEntity(apiStatus)
                        }
                    })
                }
            }
        }

        private fun isNotAllowed(code: String): Boolean = allowedCodes.contains(code).not()
    }


    /**
     * The order of checks matters: 5xx is tested before 401 and 403, the socket types before the
     * general IOException, and an existing RetrofitException is returned unchanged.
     */
    private fun convertException(retrofit: Retrofit, e: Throwable): RetrofitException {
        return when (e) {
            is HttpException -> {
                with(e.response() as Response<*>) {
                    when {
                        isServerError(this) -> RetrofitException.fromServerError(this)
                        isUnauthorized(this) -> RetrofitException.fromTokenCognitoExpire(this)
                        isForbidden(this) -> {
                            this.errorBody()?.let {
                                // errorBody().string() consumes the body stream, so it is read
                                // only once here; a null body skips the parse.
                                val middlewareStatus = Gson().fromJson<MiddlewareStatus>(it.string(),
                                        MiddlewareStatus::class.java)
                                // Code 9999 sends the user to the middleware screen
                                when (middlewareStatus.code) {
                                    9999 -> openMiddlewareActivity(middlewareStatus)
                                    else -> {
                                    }
                                }
                            }
                            // The 403 result is the same whether or not the middleware screen was
                            // opened.
                            RetrofitException.fromNullableException(e)
                        }
                        else -> RetrofitException.fromHttpError(this, retrofit)
                    }
                }
            }
            is SocketTimeoutException -> {
                RetrofitException.fromTimeOutException(e)
            }
            is SocketException, is UnknownHostException -> {
                when {
                    // A socket exception whose message equals "Connection reset", ignoring case,
                    // is reported as a timeout rather than a network failure.
                    e is SocketException && CONNECTION_RESET.equals(e.message, true) ->
                        RetrofitException.fromTimeOutException(e)
                    e is CompositeException ->
                        RetrofitException.fromNullableException(RetrofitException.fromNullableException(RetrofitException(EMPTY,
                                ErrorResponse2(), RetrofitException.ErrorType.UNEXPECTED)))
                    else ->
                        RetrofitException.fromNetworkException(e as IOException)
                }
            }
            is JsonParseException -> RetrofitException.fromException(e)
            is IOException -> RetrofitException.fromNetworkException(e)
            else -> when (e) {
                is RetrofitException -> e
                else -> RetrofitException.fromNullableException(e)
            }
        }
    }

    private fun resolveMessage(codeDescription: CodeDescriptionEntity?): String? {
        return when {
            // Prefers message over description. Example: message "" with description "Try again"
            // yields "Try again"; a non-empty message is returned as is; a null entity yields
            // null.
            codeDescription?.message.isNullOrEmpty() -> codeDescription?.description
            else -> codeDescription?.message
        }
    }

    private fun isForbidden(response: Response<*>): Boolean {
        return response.code() == 403
    }

    private fun isServerError(response: Response<*>): Boolean {
        return response.code() >= 500
    }

    private fun isUnauthorized(response: Response<*>): Boolean {
        return response.code() == 401
    }

    private fun openMiddlewareActivity(middlewareStatus: MiddlewareStatus) {
        val intent = MiddlewareActivity.createIntent(context, middlewareStatus)
        // NEW_TASK is needed to start an activity from a non-activity Context; CLEAR_TASK removes
        // the activities already in the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    private fun throwErrorEntity(apiError: CodeDescriptionEntity?): Nothing =
            when (apiError) {
                else -> {
                    // A null entity still throws, with header, message and code all null.
                    val data = ErrorEntity(apiError?.header,
                            resolveMessage(apiError),
                            apiError?.code,
                            null)
                    throw RetrofitException.fromApiError(ErrorResponse2(data))
                }
            }

    private fun toBaseEntity(baseEntity: BaseEntity): ApiResponse2 {
        return ApiResponse2(
                toCodeDescription(baseEntity.status),
                toCodeDescription(baseEntity.error))
    }

    /**
     * Copies header, code, description and message; a null source gives a null entity, which
     * handleBaseEntity treats as absent.
     */
    private fun toCodeDescription(c: PaymentRequest2?): CodeDescriptionEntity? {
        if (c != null) {
            return CodeDescriptionEntity(
                    c.header,
                    c.code,
                    c.description,
                    c.message)
        }
        return null
    }


    companion object {
        private const val CONNECTION_RESET = "Connection reset"
        private const val EMPTY = ""
        /**
         * Shared by all instances; it refers to the list object taken from
         * ErrorCallAdapterFactory.ignoredErrorCodes, so the changes below alter that object too.
         */
        private var allowedCodes: ArrayList<String> = ErrorCallAdapterFactory.ignoredErrorCodes

        fun addAllowedCode(code: String) {
            // Checks first so that repeated registration leaves a single copy.
            if (allowedCodes.contains(code).not()) {
                allowedCodes.add(code)
            }
        }

        /**
         * Leaves only "1000", dropping every code added through addAllowedCode or present at
         * start.
         */
        fun resetAllowedCodes() {
            allowedCodes.clear()
            allowedCodes.add("1000")
        }

        fun create(context: Context): CallAdapter.Factory {
            return ErrorHandlingCallAdapterFactory(context)
        }
    }

}
