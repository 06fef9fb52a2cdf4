/*
 * Maps enabled contact-menu entries to display items, picking English text when the language
 * equals Language.EN's name and Thai text otherwise. resolveLink builds each destination and
 * iconFor picks each drawable.
 */
package account.mapper

import android.content.res.Resources
import app.common.enums.ContactChannel
import app.common.enums.Language
import contactmenu.ContactMenuItem
import contactus.menu.ContactUsMenuDisplay
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader
import th.`in`.robinhood.profile.R

class ContactUsMapper @Inject constructor(private val resources: Resources) : MapValueReader() {

    companion object

    /**
     * Each channel gets its own link form: LINE links are appended to a LINE profile URL, email
     * gets a mailto: prefix, and other types pass through unchanged. A null type yields an empty
     * string.
     */
    private fun resolveLink(language: String, menuItem: ContactMenuItem): String {
        val link = (if (language == Language.EN.name) menuItem.link.en else menuItem.link.th)
        return when (menuItem.type) {
            ContactChannel.LINE -> "https://line.me/R/ti/p/$link"
            ContactChannel.CALL_CENTER -> "$link"
            ContactChannel.EMAIL -> "mailto:$link"
            ContactChannel.FAQ, ContactChannel.WEBSITE -> link
            null -> ""
        }
    }

    /**
     * Any channel not named here, which leaves WEBSITE, gets the website icon.
     */
    private fun iconFor(channel: ContactChannel) = when (channel) {
        ContactChannel.LINE -> R.drawable.ic_contact_us_line_logo
        ContactChannel.CALL_CENTER -> R.drawable.ic_contact_us_call_center
        ContactChannel.EMAIL -> R.drawable.ic_contact_us_email
        ContactChannel.FAQ -> R.drawable.ic_contact_us_faq
        else -> R.drawable.ic_contact_us_website
    }

    fun toContactItems(
        language: String, menu: List<ContactMenuItem>
    ): List<ContactUsMenuDisplay> =
        menu.filter { it.enabled && it.type != null }.map {
            // The filter above removed entries with a null type, so this non-null assertion cannot
            // throw.
            val type = it.type!!
            ContactUsMenuDisplay(
                type,
                title = (if (language == Language.EN.name) it.title.en else it.title.th),
                subTitle = (if (language == Language.EN.name) it.description.en else it.description.th),
                destination = resolveLink(language, it),
                icon = iconFor(type)
            )
        }
}
