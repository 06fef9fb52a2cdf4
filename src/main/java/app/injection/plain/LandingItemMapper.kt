/*
 * Converts consent entities into consent4 domain objects, giving one output per input in the same
 * order, so an empty list maps to an empty list. mapItems fills each ConsentInfo field by field
 * and hands the nested content and accept-message parts to the two private helpers. Both helpers
 * take a nullable input and always build a new object, so no mapped item carries a null nested
 * part.
 */
package app.injection.plain

import app.consent.entity.ConsentConfirmAcceptMsgEntity
import app.consent.entity.ConsentInfoEntity
import app.consent.entity.ContentEntity
import app.util2.orFalse
import app.util2.orZero
import consent4.ConsentConfirmAcceptMsg
import consent4.ConsentInfo
import consent4.Content as Content2
import javax.inject.Inject

class LandingItemMapper @Inject constructor() {

    /**
     * A null entity still yields a message whose header and description are empty strings.
     */
    private fun asSummary(e: ConsentConfirmAcceptMsgEntity?): ConsentConfirmAcceptMsg {
        return ConsentConfirmAcceptMsg(
            code = e?.code.orZero(),
            header = e?.header.orEmpty(),
            description = e?.description.orEmpty()
        )
    }

    /**
     * Content2 is created empty, then its title and body are set from d, or set to empty strings
     * if d is null.
     */
    private fun asContent(d: ContentEntity?): Content2 = Content2().apply {
        title = d?.title.orEmpty()
        body = d?.body.orEmpty()
    }

    /**
     * Each entity's confirmAcceptMsgEntity becomes consentConfirmAcceptMsg; its string fields fall
     * back to empty strings.
     */
    fun mapItems(entity: List<ConsentInfoEntity>): List<ConsentInfo> = entity.map {
        ConsentInfo().apply {
            consentType = it.consentType.orEmpty()
            consentVersion = it.consentVersion.orZero()
            consentName = it.consentName.orEmpty()
            consentStatus = it.consentStatus.orFalse()
            content = asContent(it.content)
            consentConfirmAcceptMsg = asSummary(it.confirmAcceptMsgEntity)
            rejectDesc = it.rejectDesc.orEmpty()
        }
    }
}
