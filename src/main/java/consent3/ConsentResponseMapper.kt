/*
 * Turns a ConsentValidateEntity response and an optional code/description into a ConsentValidate
 * DTO. Each consent info entity is rebuilt together with its nested content and its confirm/reject
 * message. Nested nulls stay null, and missing top-level values get defaults.
 */
package consent3

import app.consent.model.ContentDataEntity
import app.consent.model.ConsentInfoDataEntity
import app.consent.model.ConsentValidateEntity
import app.consent5.ConfirmRejectMessage
import app.response.CodeDescriptionEntity
import consent.model.ConsentConfirmReject
import consent.model.ConsentInfoData
import consent.model.ConsentValidate
import consent.model.ContentData
import javax.inject.Inject

class ConsentResponseMapper @Inject constructor() {

  private fun toDtoLink(message: ConfirmRejectMessage?): ConsentConfirmReject? {
    return message?.let {
      ConsentConfirmReject(it.code, it.header, it.description)
    }
  }

  private fun toDtoStatus(content: ContentDataEntity?): ContentData? {
    return content?.let {
      ContentData(title = it.title, body = it.body)
    }
  }

  /**
   * A null list stays null here; ConsentEntityMapper later turns it into an empty list.
   */
  private fun toDtoItems(list: List<ConsentInfoDataEntity>?): List<ConsentInfoData>? {
    return list?.let {
      ArrayList<ConsentInfoData>(it.size).apply {
        it.forEach { item ->
          val info = ConsentInfoData(
            consentType = item.consentType,
            consentVersion = item.consentVersion,
            consentName = item.consentName,
            content = toDtoStatus(item.content),
            confirmRejectMsg = toDtoLink(item.confirmRejectMsg)
          )
          add(info)
        }
      }
    }
  }

  /**
   * A null allowConsentFlag becomes false. A null codeDescription leaves all three error strings
   * empty, and so does a null field inside it.
   */
  fun toValidateDto(entity: ConsentValidateEntity, codeDescription: CodeDescriptionEntity?): ConsentValidate {
    return ConsentValidate(
      allowConsentFlag = entity.allowConsentFlag ?: false,
      consentInfo      = toDtoItems(entity.consentInfo),
      errorCode        = codeDescription?.code ?: "",
      errorHeader      = codeDescription?.header ?: "",
      errorMessage     = codeDescription?.description ?: ""
    )
  }
}
