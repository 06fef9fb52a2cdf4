/*
 * Converts consent4 consent records into display objects and picks the header and description to
 * show for one consent. mapItems uses mapLink and mapInfo for each record's nested content and
 * confirm-accept message, and toViewState reads the resulting ConsentInfoDisplay.
 */
package app.consent.mapper3

import android.content.res.Resources
import app.consent.display.ConfirmAcceptMsgDisplay
import app.consent.display.ConsentInfoDisplay
import app.consent.display.ContentDisplay
import app.error2.ErrorDisplay
import app.mapping.MapValueReader
import app.mvp.ConsentStringIds
import consent4.ConsentConfirmAcceptMsg
import consent4.ConsentInfo
import consent4.Content
import javax.inject.Inject

class ConsentDisplayMapper @Inject constructor(private val resources: Resources) : MapValueReader() {

    private fun mapInfo(data: ConsentConfirmAcceptMsg) =
        ConfirmAcceptMsgDisplay(data.code, data.header, data.description)

    private fun mapLink(data: Content) =
        ContentDisplay(data.title, data.body)

    /**
     * Reserves capacity for data.size and adds one display item per record inside the map
     * callback, so the output keeps input order; an empty list gives an empty ArrayList.
     */
    fun mapItems(data: List<ConsentInfo>) = ArrayList<ConsentInfoDisplay>(data.size)
        .apply {
            data.map {
                add(
                    ConsentInfoDisplay(
                        it.consentType,
                        it.consentVersion,
                        it.consentName,
                        it.consentStatus,
                        mapLink(it.content),
                        mapInfo(it.consentConfirmAcceptMsg),
                        it.rejectDesc
                    )
                )
            }
        }

    /**
     * When consentStatus is true, the text comes from two fixed string resources; otherwise it
     * comes from the confirm-accept message, and both values are null when that message is null.
     */
    fun toViewState(data: ConsentInfoDisplay): ErrorDisplay = if (data.consentStatus) ErrorDisplay(
        resources.getString(ConsentStringIds.consent_status_header),
        resources.getString(ConsentStringIds.consent_status_description)
    )
    else ErrorDisplay(data.confirmAcceptMsgDisplay?.header, data.confirmAcceptMsgDisplay?.description)
}
