/*
 * Presenter for the contact-us screen. loadMenu maps raw menu items for a language into display
 * items and hands them to the view after showLoading5. onMenuSelected sends a tapped item's
 * destination to the view method for its channel.
 */
package feature.contactus

import account.mapper.ContactUsMapper
import app.common.enums.ContactChannel
import contactmenu.ContactMenuItem
import contactus.menu.ContactUsMenuDisplay
import javax.inject.Inject
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter

class ContactUsPresenter @Inject constructor(
  errorDisplayMapper: ErrorMessageMapper,
  private val contactUsMapper: ContactUsMapper
) : BasePresenter<ContactUsView>(errorDisplayMapper) {

    fun onMenuSelected(menu: ContactUsMenuDisplay) {
        doInView {
            // Channels with no branch fall into the empty else, so tapping them does nothing.
            when (menu.type) {
                ContactChannel.WEBSITE -> {
                    showWebsite(menu.destination)
                }
                ContactChannel.FAQ -> showFaq(menu.destination)
                ContactChannel.LINE -> showLine(menu.destination)
                ContactChannel.EMAIL -> showEmail(menu.destination)
                ContactChannel.CALL_CENTER -> showCallCenter(menu.destination)
                else -> {
                }
            }
        }
    }

    fun loadMenu(
        language: String,
        menu: List<ContactMenuItem>
    ) {
        doInView {
            showLoading5()
            // The mapping runs inside the lambda passed to doInView, in the same block as the
            // loading call.
            showMenu(contactUsMapper.toContactItems(language, menu))
        }
    }

    override fun disposeController() {
    }
}
