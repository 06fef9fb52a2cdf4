/*
 * Wraps failures from Retrofit calls in one runtime exception that carries an error category and,
 * where one could be read, the server's parsed error body. The companion factories each map one
 * kind of failure to a category: plain HTTP errors, expired Cognito tokens, server errors, already
 * parsed API errors, I/O failures and any other throwable. Factories that take a response build
 * the message from the status code and reason phrase. Factories that take an exception reuse its
 * message and keep it as the cause.
 */
package th.co.selrira.domain.errors

import app.error.model.ErrorExtra
import app.error.model.ErrorResponse
import app.logging.Logger2
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

/**
 * errorType is nullable here, but every factory sets it. errorResponse is set only by
 * fromApiError, and by fromHttpError when an error body exists and a converter is available.
 */
class RetrofitException(
    message: String?,
    val errorResponse: ErrorResponse?,
    val errorType: ErrorType?,
    cause: Throwable? = null,
    errorExtra: ErrorExtra? = null
) : RuntimeException(message, cause) {

    companion object {

        fun fromHttpError(response: Response<*>, retrofit: Retrofit?): RetrofitException {
            // For example, a 404 response with the reason "Not Found" gives the message "404 Not
            // Found".
            val message = "${response.code()} ${response.message()}"

            //ApiError
            val errorConverter = retrofit?.responseBodyConverter<ErrorResponse>(ErrorResponse::class.java, arrayOfNulls<Annotation>(0))
            return try {
                val responseBody = response.errorBody()
                if (responseBody != null) {
                    // When retrofit is null the converter is null, so apiError is null and the
                    // result is still typed HTTP, just without a parsed body.
                    val apiError = errorConverter?.convert(responseBody)
                    RetrofitException(message, apiError, ErrorType.HTTP)
                } else {
                    RetrofitException(message, null, ErrorType.HTTP)
                }
            } catch (e: IOException) {
                Logger2.logError(e, "API returns an invalid httpError")
                RetrofitException(message, null, ErrorType.UNEXPECTED)
            }
        }

        fun fromTokenCognitoExpire(response: Response<*>): RetrofitException {
            val message = "${response.code()} ${response.message()}"
            return try {
                RetrofitException(message, null, ErrorType.TOKEN_COGNITO_EXPIRE)
            } catch (e: IOException) {
                Logger2.logError(e, "IOException API returns an invalid tokenCognitoExpireError")
                RetrofitException(message, null, ErrorType.UNEXPECTED)
            } catch (e: Exception) {
                Logger2.logError(e, "Exception API returns an invalid tokenCognitoExpireError")
                RetrofitException(message, null, ErrorType.UNEXPECTED)
            }
        }

        /**
         * Takes any IOException. The caller chooses between this and fromTimeOutException, which
         * differs only in its type.
         */
        fun fromNetworkException(exception: IOException): RetrofitException {
            return RetrofitException(exception.message, null, ErrorType.NETWORK, exception)
        }

        fun fromTimeOutException(exception: IOException): RetrofitException {
            return RetrofitException(exception.message, null, ErrorType.TIME_OUT, exception)
        }

        fun fromApiError(apiError: ErrorResponse): RetrofitException {
            return try {
                RetrofitException(null, apiError, ErrorType.API_ERROR)
            } catch (e: IOException) {
                Logger2.logError(e, "IOException API returns an invalid apiError")
                RetrofitException(null, apiError, ErrorType.UNEXPECTED)
            } catch (e: Exception) {
                Logger2.logError(e, "Exception API returns an invalid apiError")
                RetrofitException(null, apiError, ErrorType.UNEXPECTED)
            }
        }

        fun fromServerError(response: Response<*>): RetrofitException {
            val message = "${response.code()} ${response.message()}"
            return try {
                RetrofitException(message, null, ErrorType.SERVER_ERROR)
            } catch (e: IOException) {
                Logger2.logError(e, "IOException API returns an invalid serverError")
                RetrofitException(message, null, ErrorType.UNEXPECTED)
            } catch (e: Exception) {
                Logger2.logError(e, "Exception API returns an invalid serverError")
                RetrofitException(message, null, ErrorType.UNEXPECTED)
            }
        }

        /**
         * A null argument gives a null message and a null cause, still typed UNEXPECTED.
         */
        fun fromNullableException(e: Throwable?): RetrofitException {
            return RetrofitException(e?.message, null, ErrorType.UNEXPECTED, e)
        }

        fun fromException(exception: Throwable): RetrofitException {
            return RetrofitException(exception.message, null, ErrorType.UNEXPECTED, exception)
        }
    }

    enum class ErrorType {
        NETWORK,
        HTTP,
        UNEXPECTED,
        TIME_OUT,
        API_ERROR,
        SERVER_ERROR,
        TOKEN_COGNITO_EXPIRE,
        MAINTENANCE
    }
}
