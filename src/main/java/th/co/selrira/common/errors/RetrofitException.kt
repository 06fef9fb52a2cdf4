/*
 * Wraps every kind of failure from a Retrofit call in one unchecked exception that carries a
 * category (ErrorKind) and, when one was parsed, the server's error body. Call sites pick the
 * companion factory that matches what went wrong, such as an HTTP error response, a middleware
 * status, an I/O failure or a timeout. ErrorMessageMapper later reads errorType and errorResponse
 * to choose the text the user sees.
 */
package th.co.selrira.common.errors

import app.errors.factories.ErrorExtras
import app.errors.factories.ErrorResponse2
import app.logging.Logger2
import app.middleware.MiddlewareStatus
import app.util3.toStringOrEmpty
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException

class RetrofitException(
    message: String?,
    val errorResponse: ErrorResponse2?,
    val errorType: ErrorKind?,
    cause: Throwable? = null,
    errorExtras: ErrorExtras? = null
) : RuntimeException(message, cause) {

  enum class ErrorKind {
    NETWORK, HTTP, UNEXPECTED, TIME_OUT, API_ERROR, SERVER_ERROR, TOKEN_COGNITO_EXPIRE, MAINTENANCE
  }

  companion object {

    /**
     * Marks a body the server returned as API_ERROR with no message. If an exception is thrown, it
     * is logged and the result falls back to UNEXPECTED, keeping the same body.
     */
    fun fromErrorResponse(errorResponse: ErrorResponse2) = try {
      val message: String? = null
      RetrofitException(message, errorResponse, ErrorKind.API_ERROR)
    } catch (e: IOException) {
      Logger2.logError(e, "IOException API returns an invalid apiError")
      RetrofitException(null, errorResponse, ErrorKind.UNEXPECTED)
    } catch (e: Exception) {
      Logger2.logError(e, "Exception API returns an invalid apiError")
      RetrofitException(null, errorResponse, ErrorKind.UNEXPECTED)
    }


    fun fromHttpResponse(response: Response<*>, retrofit: Retrofit?): RetrofitException {
      // The message is the status code text and the reason phrase, separated by a space.
      val message = "${response.code().toStringOrEmpty()} ${response.message()}"
      // With no Retrofit instance there is no converter, so the error body is never parsed and
      // errorResponse stays null.
      val errorResponseConvertor =
            retrofit?.responseBodyConverter<ErrorResponse2>(ErrorResponse2::class.java, arrayOfNulls(0))

      return try {
        // The kind stays HTTP whether or not a body was parsed; only an IOException while reading
        // the body turns it into UNEXPECTED.
        val errorResponse: ErrorResponse2? = response.errorBody()?.let { errorResponseConvertor?.convert(it) }
        if (errorResponse == null) RetrofitException(message, null, ErrorKind.HTTP)
        else RetrofitException(message, errorResponse, ErrorKind.HTTP)
      } catch (e: IOException) {
        Logger2.logError(e, "API returns an invalid httpError")
        RetrofitException(message, null, ErrorKind.UNEXPECTED)
      }

    }

    fun fromMiddlewareStatus(middlewareStatus: MiddlewareStatus): RetrofitException {

      val message = "${middlewareStatus.code.toStringOrEmpty()}"

      // The status becomes the second field of a new ErrorResponse2, and the message holds only
      // its code.
      return RetrofitException(message, ErrorResponse2(null, middlewareStatus), ErrorKind.HTTP)

    }

    /**
     * fromThrowable, fromNetworkException and fromTimeout all keep the original exception as the
     * cause and reuse its message; they differ only in ErrorKind.
     */
    fun fromThrowable(exception: Throwable): RetrofitException {
      return RetrofitException(exception.message, null, ErrorKind.UNEXPECTED, exception)
    }

    fun fromNetworkException(exception: IOException): RetrofitException {
      return RetrofitException(exception.message, null, ErrorKind.NETWORK, exception)
    }

    fun fromServerError(response: Response<*>?): RetrofitException {
      // With a null response, the reason part shows up as the text "null" inside the message.
      val message = "${response?.code().toStringOrEmpty()} ${response?.message()}"
      return try {
        RetrofitException(message, null, ErrorKind.SERVER_ERROR)
      } catch (e: IOException) {
        Logger2.logError(e, "IOException API returns an invalid serverError")
        RetrofitException(message, null, ErrorKind.UNEXPECTED)
      } catch (e: Exception) {
        Logger2.logError(e, "Exception API returns an invalid serverError")
        RetrofitException(message, null, ErrorKind.UNEXPECTED)
      }
    }

    fun fromTimeout(exception: IOException): RetrofitException {
      return RetrofitException(exception.message, null, ErrorKind.TIME_OUT, exception)
    }

    /**
     * This kind makes ErrorMessageMapper put RESTART_APP on the dialog button.
     */
    fun fromTokenCognitoExpire(response: Response<*>?): RetrofitException {
      val message = "${response?.code().toStringOrEmpty()} ${response?.message()}"
      return try {
        RetrofitException(message, null, ErrorKind.TOKEN_COGNITO_EXPIRE)
      } catch (e: IOException) {
        Logger2.logError(e, "IOException API returns an invalid tokenCognitoExpireError")
        RetrofitException(message, null, ErrorKind.UNEXPECTED)
      } catch (e: Exception) {
        Logger2.logError(e, "Exception API returns an invalid tokenCognitoExpireError")
        RetrofitException(message, null, ErrorKind.UNEXPECTED)
      }
    }

    /**
     * Like fromThrowable, but it accepts null, which gives an UNEXPECTED exception with no message
     * and no cause.
     */
    fun fromUnexpected(e: Throwable?): RetrofitException {
      return RetrofitException(e?.message, null, ErrorKind.UNEXPECTED, e)
    }
  }
}
