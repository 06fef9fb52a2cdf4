/*
 * Switches a CustomStateLayout between an out-of-service screen, an empty screen and hidden, based
 * on ServiceStatus. A null status leaves the layout untouched.
 */
package app.binding.adapter

import app.home.model.ServiceStatus
import th.co.selrira.view.custom.CustomStateLayout
import th.`in`.robinhood.R
import th.`in`.robinhood.mart.R as MartR
import ui.ViewUtils

fun CustomStateLayout.setState(
    status: ServiceStatus?,
    title: String?,
    description: String?
) {
    status?.let {
        when (it) {
            ServiceStatus.OUT_OF_SERVICE -> {
                ViewUtils.show(this)
                setImage(R.drawable.ic_common_out_of_service_v2)
                setTitleText(context.getString(MartR.string.mart_landing_out_of_service_state_title))
                setDescriptionText(context.getString(MartR.string.mart_landing_out_of_service_state_detail))
            }
            ServiceStatus.EMPTY -> {
                ViewUtils.show(this)
                setImage(R.drawable.ic_common_system_error)

                // Fall back to the default empty-state texts only when neither text is given
                if (title.isNullOrEmpty() && description.isNullOrEmpty()) {
                    setTitleText(context.getString(MartR.string.mart_landing_empty_state_title))
                    setDescriptionText(context.getString(MartR.string.mart_landing_empty_state_detail))
                } else {
                    // If only one text is given, both values are still set as they are, so the
                    // other may be null or empty.
                    setTitleText(title)
                    setDescriptionText(description)
                }
            }
            else -> {
                // Any other status hides the layout without clearing its image or texts.
                ViewUtils.hide(this)
            }
        }
    }
}
