/*
 * Converts consent lists in both directions between the domain ConsentList and the display
 * ConsentListDisplay. It also flattens a ConsentListDisplay into parcelable ConsentInfoDisplay
 * items. The two item converters copy the same fields (index, accepted flag, type, version, name,
 * title, body and reject message), so toConsentListModel followed by toConsentListDto keeps their
 * values. toDisplayList instead replaces missing values with defaults and drops the index and
 * reject message.
 */
package app.consent.mapper2

import app.consent.display.ConfirmAcceptMsgDisplay
import app.consent.display.ConsentInfoDisplay
import app.consent.display.ContentDisplay
import app.consent4.ConsentConfirmRejectDisplay
import app.consent4.ConsentDataDisplay
import app.consent4.ConsentListDisplay
import app.mapping.MapValueReader
import consent.model.ConsentConfirmReject
import consent.model.ConsentData
import consent.model.ConsentList
import javax.inject.Inject

class ConsentListDisplayMapper @Inject constructor() : MapValueReader() {

    private fun toConfirmMsgDto(confirmReject: ConsentConfirmRejectDisplay?): ConsentConfirmReject? {
        // A null message maps to null; otherwise a new domain object is built from its three
        // fields.
        if (confirmReject != null) {
                return ConsentConfirmReject(confirmReject.code, confirmReject.header, confirmReject.description)
        }

        return null

    }


    private fun toInfoDtos(list: List<ConsentDataDisplay>): List<ConsentData> {
        // The list is preallocated to the input size, and output order follows input order.
        val models = ArrayList<ConsentData>(list.size)
        for (model in list) {
            val dto = ConsentData()
            dto.index = model.index
            dto.accepted = model.accepted
            dto.consentType = model.consentType
            dto.consentVersion = model.consentVersion
            dto.consentName = model.consentName
            dto.title = model.title
            dto.body = model.body
            // The nested message is rebuilt as well, so the returned list shares no message
            // objects with the input.
            dto.confirmRejectMsg = toConfirmMsgDto(model.confirmRejectMsg)
            models.add(dto)
        }
        return models
    }


    private fun toConfirmMsgModel(confirmReject: ConsentConfirmReject?): ConsentConfirmRejectDisplay? {
        if (confirmReject != null) {
            return ConsentConfirmRejectDisplay(code = confirmReject.code, header = confirmReject.header, description = confirmReject.description)

        }

        return null


    }

    private fun toInfoModels(list: List<ConsentData>): List<ConsentDataDisplay> {
        val models = ArrayList<ConsentDataDisplay>(list.size)
        for (model in list) {
            val dto = ConsentDataDisplay()
            dto.index = model.index
            dto.accepted = model.accepted
            dto.consentType = model.consentType
            dto.consentVersion = model.consentVersion
            dto.consentName = model.consentName
            dto.title = model.title
            dto.body = model.body
            dto.confirmRejectMsg = toConfirmMsgModel(model.confirmRejectMsg)
            models.add(dto)
        }
        return models
    }

    fun toConsentListModel(consentList: ConsentList): ConsentListDisplay {
        return ConsentListDisplay(consentList.allowConsentFlag, toInfoModels(consentList.consentInfo))
    }


    fun toConsentListDto(display: ConsentListDisplay): ConsentList {
        return ConsentList(display.allowConsentFlag, toInfoDtos(display.consentInfo))
    }

    fun toDisplayList(consentListDisplay: ConsentListDisplay): ArrayList<ConsentInfoDisplay> {
        val list: ArrayList<ConsentInfoDisplay> = ArrayList(consentListDisplay.consentInfo.size)
        for (it in consentListDisplay.consentInfo) {
            // Null fields fall back to defaults: an empty string for text, 0.0 for version and
            // false for accepted. For example, an item with only accepted = true yields empty
            // type, name, title and body, version 0.0 and status true.
            val consentType = it.consentType ?: ""
            val consentVersion = it.consentVersion ?: 0.0
            val consentName = it.consentName ?: ""
            val consentStatus = it.accepted ?: false
            val title = it.title ?: ""
            val description = it.body ?: ""
            // Both optional fields are always null here, so the input's confirmRejectMsg and index
            // never reach the display item.
            val rejectDesc : String? = null
            val confirmReject : ConfirmAcceptMsgDisplay? =null
            val consentInfoDisplay = ConsentInfoDisplay(consentType = consentType,
                    consentVersion = consentVersion,
                    consentName = consentName,
                    consentStatus = consentStatus,
                    content = ContentDisplay(title = title, body = description),
                    confirmAcceptMsgDisplay = confirmReject,
                    rejectDesc = rejectDesc)
            list.add(consentInfoDisplay)
        }

        return list
    }
}
