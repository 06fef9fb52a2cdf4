/*
 * Turns a Throwable into an ErrorDisplay holding a title, a message and buttons, with text taken
 * from string resources or from the server's error body. mapError and mapErrorWithAction build a
 * one-button dialog, while mapFavoriteError builds a display with text only, for when a favorite
 * toggle fails. Only RetrofitException failures get case-specific wording; any other throwable
 * gets generic or empty text.
 */
package th.co.selrira.common.errors

import android.content.res.Resources
import th.co.selrira.common.errors.ErrorButton.ButtonAction
import th.co.selrira.common.errors.RetrofitException.ErrorKind
import th.co.selrira.common.mapper.MapValueReader
import app.common.enums.FavoriteAction
import app.errors.factories.ErrorDisplay
import app.errors.factories.ErrorExtras
import res.ids.StringResources
import javax.inject.Inject

class ErrorMessageMapper
@Inject constructor(
      private val resources: Resources
) : MapValueReader() {


  fun mapError(throwable: Throwable): ErrorDisplay {
    return mapErrorWithAction(throwable, ButtonAction.JUST_DISMISS)
  }

  // Starts from the generic title and message, then lets the RetrofitException kind replace them.
  // The action goes on a single OK button, but a TOKEN_COGNITO_EXPIRE failure forces RESTART_APP
  // whatever the caller passed.
  fun mapErrorWithAction(throwable: Throwable, action: ButtonAction): ErrorDisplay {
    var title: String = resources.getString(StringResources.GENERIC_TITLE)
    var message: String = resources.getString(StringResources.GENERIC_MESSAGE)
    var buttonAction: ButtonAction = action
    if (throwable is RetrofitException) {
      when (throwable.errorType) {
        ErrorKind.NETWORK -> {
          title = resources.getString(StringResources.GENERIC_TITLE)
          message = resources.getString(StringResources.NETWORK_MESSAGE)
        }
        ErrorKind.API_ERROR -> {
          // The server's header and message are shown as they are; a missing body or error gives
          // empty text, not the generic text.
          title = throwable.errorResponse?.error?.header ?: ""
          message = throwable.errorResponse?.error?.message ?: ""
        }
        ErrorKind.TOKEN_COGNITO_EXPIRE -> {
          title = resources.getString(StringResources.GENERIC_TITLE)
          message = resources.getString(StringResources.GENERIC_MESSAGE)
          buttonAction = ButtonAction.RESTART_APP
        }
        else -> {
          title = resources.getString(StringResources.GENERIC_TITLE)
          message = resources.getString(StringResources.GENERIC_MESSAGE)
        }
      }
    }
    val okLabel = resources.getString(StringResources.OK_BUTTON)
    return createErrorDialog(title, message, ErrorButton(okLabel, buttonAction))
  }

  // Sets no buttons. The message depends on whether an add or a remove failed and on serviceType.
  // For example, a failed FAVORITE with "OTA" gives FAVORITE_ADD_ERROR_MART_OTA, while a failed
  // remove with "OTA" gives FAVORITE_REMOVE_ERROR.
  fun mapFavoriteError(error: Throwable, favoriteStatusType: FavoriteAction, serviceType: String): ErrorDisplay {

    var errorTitle: String
    var errorMessage: String
    if (error is RetrofitException) {
      when {
        // Only code 3042 shows the server's message; other codes get a favorite-specific message
        error.errorResponse?.error?.code != "3042" -> {
          errorTitle = error.errorResponse?.error?.header ?: ""
          errorMessage = if (favoriteStatusType.name == "FAVORITE") {
            if (serviceType != "MART" && serviceType != "OTA") {
              resources.getString(StringResources.FAVORITE_ADD_ERROR)
            } else {
              resources.getString(StringResources.FAVORITE_ADD_ERROR_MART_OTA)
            }
          } else {
            if (serviceType == "MART") {
              resources.getString(StringResources.FAVORITE_REMOVE_ERROR_MART)
            } else {
              resources.getString(StringResources.FAVORITE_REMOVE_ERROR)
            }
          }
        }
        // This branch is reached only when the code equals "3042", so the body and its error are
        // both present and the non-null assertions hold.
        error.errorResponse!!.error!!.code != "3043" -> {
          errorTitle = error.errorResponse!!.error!!.header ?: ""
          errorMessage = error.errorResponse!!.error!!.message ?: ""
        }
        else -> {
          errorTitle = resources.getString(StringResources.GENERIC_TITLE)
          errorMessage = resources.getString(StringResources.GENERIC_MESSAGE)
        }
      }


    } else {
      // Failures that are not a RetrofitException yield an empty title and message.
      errorTitle = ""
      errorMessage = ""
    }
    return ErrorDisplay(errorTitle, errorMessage)
  }

  private fun createErrorDialog(title: String = "",
                                message: String = "",
                                positiveButton: ErrorButton? = null,
                                negativeButton: ErrorButton? = null,
                                errorExtras: ErrorExtras? = null
  ): ErrorDisplay {
    return ErrorDisplay(title,
          message, positiveButton, negativeButton, errorExtras)
  }

}
