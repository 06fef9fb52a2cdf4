/*
 * Wraps a failed remote call in one RuntimeException, tagged with an ErrorKind and an optional
 * parsed ErrorResponse2 body. Callers pick the companion factory that matches the failure source:
 * an API error object, an HTTP response, a network or timeout IOException, a server error, an
 * expired token, or any other throwable. Response-based factories build the message from the
 * status code and reason phrase. Throwable-based factories reuse the throwable's message and keep
 * it as the cause. If reading an HTTP error body throws IOException, the kind falls back to
 * UNEXPECTED with no parsed body.
 */
package com.robinhood.robinhoodcalls.data.model.error

import app.errors.factories.ErrorExtras as ApiErrorInfo
import app.errors.factories.ErrorResponse2
import java.io.IOException
import retrofit2.Response
import retrofit2.Retrofit as RestClient
import utils.DebugLogger

class RetrofitException(
  message: String?,
  private val errorResponse: ErrorResponse2?,
  private val kind: ErrorKind,
  cause: Throwable? = null,
  apiErrorInfo: ApiErrorInfo? = null
) : RuntimeException(message, cause) {

  companion object {

    /**
     * Keeps the already parsed body and tags it API_ERROR. The message is null, so getMessage
     * returns null.
     */
    fun fromApiError(errorResponse: ErrorResponse2): RetrofitException {
      return try {

        RetrofitException(
          null,
          errorResponse,
          ErrorKind.API_ERROR
        )
      } catch (e: IOException) {
        DebugLogger.logWarning(e.message, "IOException API returns an invalid apiError")
        RetrofitException(
          null,
          errorResponse,
          ErrorKind.UNEXPECTED
        )
      } catch (e: Exception) {
        DebugLogger.logWarning(e.message, "Exception API returns an invalid apiError")
        RetrofitException(
          null,
          errorResponse,
          ErrorKind.UNEXPECTED
        )
      }
    }

    fun fromHttpResponse(response: Response<*>, retrofit: RestClient?): RetrofitException {
      // Example: a 404 response with reason Not Found gives the message "404 Not Found".
      val message = "${response.code()} ${response.message()}"
      // With no client passed, the converter is null, so errorResponse stays null even when a body
      // exists. The empty array means no annotations.
      val errorApiConverter = retrofit?.responseBodyConverter<ErrorResponse2>(
        ErrorResponse2::class.java, arrayOfNulls(0)
      )

      // An IOException thrown by convert is caught below and turned into UNEXPECTED, keeping the
      // status message but dropping the body.
      return try {
        response.errorBody()?.let {
            RetrofitException(
              message = message,
              errorResponse = errorApiConverter?.convert(it),
              kind = ErrorKind.HTTP
            )
        } ?: run {
          // No error body: the kind is still HTTP, with only the status message.
          RetrofitException(
            message = message,
            errorResponse = null,
            kind = ErrorKind.HTTP
          )
        }
      } catch (e: IOException) {
        DebugLogger.logWarning(e.message, "API returns an invalid httpError")
        RetrofitException(
          message = message,
          errorResponse = null,
          kind = ErrorKind.UNEXPECTED
        )
      }

    }

    fun fromUnexpected(exception: Throwable): RetrofitException {
      return RetrofitException(
        message = exception.message,
        errorResponse = null,
        kind = ErrorKind.UNEXPECTED,
        cause = exception
      )
    }

    /**
     * Network and timeout failures both take an IOException. The caller chooses which kind
     * applies, since the exception is not inspected here.
     */
    fun fromNetwork(exception: IOException): RetrofitException {
      return RetrofitException(
        message = exception.message,
        errorResponse = null,
        kind = ErrorKind.NETWORK,
        cause = exception
      )
    }

    fun fromServerError(response: Response<*>): RetrofitException {
      val message = "${response.code()} ${response.message()}"
      return try {
          RetrofitException(
            message = message,
            errorResponse = null,
            kind = ErrorKind.SERVER_ERROR
          )
      } catch (e: IOException) {
        DebugLogger.logWarning(e.message, "IOException API returns an invalid serverError")
        RetrofitException(message,null, ErrorKind.UNEXPECTED)
      } catch (e: Exception) {
        DebugLogger.logWarning(e.message, "Exception API returns an invalid serverError")
        RetrofitException(message,null, ErrorKind.UNEXPECTED)
      }
    }

    fun fromTimeout(exception: IOException): RetrofitException {
      return RetrofitException(
        message = exception.message,
        errorResponse = null,
        kind = ErrorKind.TIME_OUT,
        cause = exception
      )
    }

    /**
     * Uses the same message format as fromServerError, tagged TOKEN_COGNITO_EXPIRE. The response
     * body is not read.
     */
    fun fromTokenExpired(response: Response<*>): RetrofitException {
      val message = "${response.code()} ${response.message()}"
      return try {
        RetrofitException(
          message,
          null,
          ErrorKind.TOKEN_COGNITO_EXPIRE
        )

      } catch (e: IOException) {
        DebugLogger.logWarning(e.message, "IOException API returns an invalid tokenCognitoExpireError")
        RetrofitException(message,null, ErrorKind.UNEXPECTED)
      } catch (e: Exception) {
        DebugLogger.logWarning(e.message, "Exception API returns an invalid tokenCognitoExpireError")
        RetrofitException(message,null, ErrorKind.UNEXPECTED)
      }
    }

    /**
     * A null error gives a null message and a null cause, still tagged UNEXPECTED.
     */
    fun fromNullableThrowable(error: Throwable?): RetrofitException {
      return RetrofitException(
        error?.message,
        null,
        ErrorKind.UNEXPECTED,
        error
      )
    }
  }

  /**
   * Lists the kinds the factories assign. UNEXPECTED also covers body-conversion failures and any
   * arbitrary throwable.
   */
  enum class ErrorKind {
    NETWORK,
    HTTP,
    UNEXPECTED,
    TIME_OUT,
    API_ERROR,
    SERVER_ERROR,
    TOKEN_COGNITO_EXPIRE
  }
}
