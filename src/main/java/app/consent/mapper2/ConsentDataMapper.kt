/*
 * Converts a ConsentValidate result into its display counterpart. The flag and error fields are
 * copied directly, and each nested consent item, its content and its reject message are rebuilt as
 * display objects. Null nested values stay null at every level instead of being replaced by
 * defaults.
 */
package app.consent.mapper2

import app.consent4.ConsentConfirmRejectDisplay
import app.consent4.ConsentInfoDataDisplay
import app.consent4.ConsentValidateDisplay
import app.consent4.ContentDataDisplay
import app.mapping.MapValueReader
import consent.model.ConsentConfirmReject
import consent.model.ConsentInfoData
import consent.model.ConsentValidate
import consent.model.ContentData
import javax.inject.Inject

class ConsentDataMapper @Inject constructor() : MapValueReader() {

    fun toDataModel(data: ConsentValidate): ConsentValidateDisplay {
        return ConsentValidateDisplay(
                allowConsentFlag = data.allowConsentFlag,
                consentInfo = toContentModels(data.consentInfo),
                errorHeader = data.errorHeader,
                errorMessage = data.errorMessage,
                errorCode = data.errorCode
        )
    }

    private fun toDescriptionModel(contentData: ContentData?): ContentDataDisplay? {
        // Returns null for null input; otherwise it fills a new ContentDataDisplay by assigning
        // its properties.
        return contentData?.let {content ->
            ContentDataDisplay().also {
                it.title = content.title
                it.body = content.body
            }
        }

    }

    private fun toContentModels(list: List<ConsentInfoData>?): List<ConsentInfoDataDisplay>? {
        // Keeps list order and size, and a null list maps to null. Each item's content and reject
        // message go through the helpers below.
        return list?.map {consentInfoData ->
            ConsentInfoDataDisplay().also {
                it.consentType = consentInfoData.consentType
                it.consentVersion = consentInfoData.consentVersion
                it.consentName = consentInfoData.consentName
                it.content = toDescriptionModel(consentInfoData.content)
                it.confirmRejectMsg = toConfirmMsgModel(consentInfoData.confirmRejectMsg)
            }

        }
    }

private fun toConfirmMsgModel(consentConfirmReject: ConsentConfirmReject?): ConsentConfirmRejectDisplay? {
    // Copies code, header and description positionally into the constructor.
    return consentConfirmReject?.let {msg ->
       ConsentConfirmRejectDisplay(msg.code, msg.header, msg.description)
    }

}


}
