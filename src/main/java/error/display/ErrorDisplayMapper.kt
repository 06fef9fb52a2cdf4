/*
 * Turns failures into ErrorDisplay values, taking texts from Android resources except where
 * server-supplied header and message text is used. mapError delegates to mapErrorWithAction with a
 * plain-dismiss button. That method starts from the generic texts and overrides them by
 * RetrofitException error type. mapOrderError picks texts by an order error code, and
 * mapFavoriteError picks them by a server error code and the favorite action. Only
 * mapErrorWithAction attaches a button.
 */
package error.display

import android.content.res.Resources
import th.co.selrira.domain.errors.RetrofitException
import app.common.enums.FavoriteAction
import app.error.model.ErrorExtra
import app.error2.ErrorButton
import app.error2.ErrorButton.ButtonAction
import app.error2.ErrorDisplay
import app.mapping.MapValueReader
import app.mvp.ConsentStringIds
import javax.inject.Inject

class ErrorDisplayMapper @Inject constructor(private val resources: Resources) : MapValueReader() {

    /**
     * Defaults let callers pass only the parts they have: missing text becomes empty, and missing
     * buttons or extra become null.
     */
    private fun buildDisplay(
        title: String = "",
        message: String = "",
        positiveButton: ErrorButton? = null,
        negativeButton: ErrorButton? = null,
        extra: ErrorExtra? = null
    ) = ErrorDisplay(title, message, positiveButton, negativeButton, extra)

    fun mapError(throwable: Throwable): ErrorDisplay {
        return mapErrorWithAction(throwable, ButtonAction.JUST_DISMISS)
    }

    /**
     * Title and message start as the generic texts, so any throwable that is not a
     * RetrofitException, such as an IllegalStateException, yields the generic pair with the
     * caller's action on an OK button.
     */
    fun mapErrorWithAction(throwable: Throwable, action: ButtonAction): ErrorDisplay {
        var title = resources.getString(ConsentStringIds.ui_data_oops)
        var message = resources.getString(ConsentStringIds.something_went_wrong_error)
        var buttonAction = action

        if (throwable is RetrofitException) {
            when (throwable.errorType) {
                // Server texts are used as they are; if the body or its error object is null,
                // title and message become empty rather than generic.
                RetrofitException.ErrorType.API_ERROR -> {
                    val errBody = throwable.errorResponse
                    title = errBody?.error?.header ?: ""
                    message = errBody?.error?.message ?: ""
                }
                RetrofitException.ErrorType.HTTP -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message = resources.getString(ConsentStringIds.something_went_wrong_error)
                }
                // Only this case swaps the message, for the unstable-network advice; the title
                // stays generic.
                RetrofitException.ErrorType.NETWORK -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message =
                        resources.getString(ConsentStringIds.app_feature_unstable_network_advice)
                }
                RetrofitException.ErrorType.SERVER_ERROR -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message = resources.getString(ConsentStringIds.something_went_wrong_error)
                }
                RetrofitException.ErrorType.TIME_OUT -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message = resources.getString(ConsentStringIds.something_went_wrong_error)
                }
                RetrofitException.ErrorType.UNEXPECTED -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message = resources.getString(ConsentStringIds.something_went_wrong_error)

                }
                // This case alone overrides the caller's action, so the OK button restarts the app
                // whatever action was passed.
                RetrofitException.ErrorType.TOKEN_COGNITO_EXPIRE -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message = resources.getString(ConsentStringIds.something_went_wrong_error)
                    buttonAction = ButtonAction.RESTART_APP
                }
                else -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message = resources.getString(ConsentStringIds.something_went_wrong_error)
                }
            }
        }

        val positiveButton = ErrorButton(
            resources.getString(ConsentStringIds.ok),
            buttonAction
        )

        return buildDisplay(title, message, positiveButton)
    }

    /**
     * A null or unmatched code, such as "1000", falls to the general order-info texts.
     */
    fun mapOrderError(errorCode: String?): ErrorDisplay {
        val title: String
        val message: String

        when (errorCode) {
            ORDER_FIND_ERROR_CODE -> {
                title = resources.getString(ConsentStringIds.finding_order_error_title)
                message = resources.getString(ConsentStringIds.finding_order_error_msg)
            }
            else -> {
                title = resources.getString(ConsentStringIds.order_info_error_head)
                message = resources.getString(ConsentStringIds.order_info_error_msg)
            }
        }

        return ErrorDisplay(title, message)
    }

    /**
     * Anything other than a RetrofitException gives an empty title and message. Code "3042" gives
     * the generic texts; any other code, or a missing body, takes the body's header, or empty if
     * it is absent.
     */
    fun mapFavoriteError(error: Throwable, favoriteStatusType: FavoriteAction): ErrorDisplay {
        var title = ""
        var message = ""

        if (error is RetrofitException) {
            val errBody = error.errorResponse
            when (errBody?.error?.code) {
                "3042" -> {
                    title = resources.getString(ConsentStringIds.ui_data_oops)
                    message = resources.getString(ConsentStringIds.something_went_wrong_error)
                }
                else -> {
                    title = errBody?.error?.header ?: ""
                    // The enum names are compared, so FAVORITE picks the add-failure message and
                    // every other action picks the remove-failure message.
                    message = if (favoriteStatusType.name.equals(FavoriteAction.FAVORITE.name)) {
                        resources.getString(ConsentStringIds.add_favorite_restaurant_error_msg)
                    } else {
                        resources.getString(ConsentStringIds.remove_favorite_restaurant_error_msg)
                    }
                }
            }
        }

        return ErrorDisplay(title, message)
    }

    companion object {
        private const val ORDER_FIND_ERROR_CODE = "3016"
    }

}
