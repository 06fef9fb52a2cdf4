/*
 * Contract the contact-us presenter drives: one opening method per contact channel, each taking
 * the item's destination string, plus loading and menu display.
 */
package feature.contactus

import app.ui.LoadingAndErrorView
import contactus.menu.ContactUsMenuDisplay

interface ContactUsView : LoadingAndErrorView {
  fun showWebsite(webUri: String)
  fun showFaq(webUri: String)
  fun showLine(phone: String)
  fun showEmail(phone: String)
  fun showCallCenter(phone: String)

  fun showLoading5()

  fun showMenu(menu: List<ContactUsMenuDisplay>)
}
