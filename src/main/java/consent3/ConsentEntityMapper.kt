/*
 * Converts consent settings between the app-side ConsentSettings and ConsentItem model and the
 * consent.model DTOs, in both directions. Each public method copies allowConsentFlag and maps the
 * consent list one element at a time through a private helper. Each helper also copies the nested
 * confirm/reject message field by field. Lists keep their input order.
 */
package consent3

import app.consent5.ConfirmRejectMessage
import app.consent5.ConsentItem
import app.consent5.ConsentSettings
import consent.model.ConsentConfirmReject
import consent.model.ConsentData
import consent.model.ConsentInfoData
import consent.model.ConsentList
import consent.model.ConsentValidate
import javax.inject.Inject

class ConsentEntityMapper @Inject constructor() {

  private fun toEntityLink(reject: ConsentConfirmReject?): ConfirmRejectMessage? {
    return if (reject == null) null else {
      ConfirmRejectMessage(reject.code, reject.header, reject.description)
    }
  }

  private fun toDtoLink(message: ConfirmRejectMessage?): ConsentConfirmReject? {
    return if (message == null) null else {
      ConsentConfirmReject(message.code, message.header, message.description)
    }
  }

  private fun toDtoItems(list: List<ConsentItem>): List<ConsentData> {
    // Sized to the input count up front, since exactly one element is added per input item.
    return ArrayList<ConsentData>(list.size).apply {
      list.forEach { item ->
        val data = ConsentData(
          accepted = item.accepted,
          consentType = item.consentType,
          consentVersion = item.consentVersion,
          consentName = item.consentName,
          title = item.title,
          body = item.body,
          index = item.index,
          confirmRejectMsg = item.confirmRejectMsg?.let {
            toDtoLink(it)
          }
        )
        add(data)
      }
    }
  }

  private fun toEntityItems(list: List<ConsentData>): List<ConsentItem> {
    return ArrayList<ConsentItem>(list.size).apply {
      list.forEach { data ->
        val item = ConsentItem(
          accepted = data.accepted,
          consentType = data.consentType,
          consentVersion = data.consentVersion,
          consentName = data.consentName,
          title = data.title,
          body = data.body,
          index = data.index,
          confirmRejectMsg = data.confirmRejectMsg?.let {
            toEntityLink(it)
          }
        )
        add(item)
      }
    }
  }

  /**
   * A null list gives an empty list rather than null. Each item's index is its position in the
   * input, so the third entry gets index 2. accepted is null because validate data carries no
   * acceptance choice. title and body are null when content is missing.
   */
  private fun toEntityValidateItems(list: List<ConsentInfoData>?): List<ConsentItem> {
    return list?.let {
      ArrayList<ConsentItem>(it.size).apply {
        it.forEachIndexed { index, info ->
          val item = ConsentItem(
            accepted = null,
            consentType = info.consentType,
            consentVersion = info.consentVersion,
            consentName = info.consentName,
            title = info.content?.title,
            body = info.content?.body,
            index = index,
            confirmRejectMsg = toEntityLink(info.confirmRejectMsg)
          )
          add(item)
        }
      }
    } ?: emptyList()
  }

  /**
   * Maps a ConsentList DTO to settings, keeping each item's own index and accepted value.
   */
  fun toEntityConsentList(consentList: ConsentList): ConsentSettings {
    return ConsentSettings(
      allowConsentFlag = consentList.allowConsentFlag,
      consentInfo = toEntityItems(consentList.consentInfo)
    )
  }

  /**
   * Only the flag and the items reach ConsentSettings; the error code, header and message of
   * ConsentValidate are not carried over.
   */
  fun toEntityValidateResult(consentValidateDisplay: ConsentValidate): ConsentSettings {
    return ConsentSettings(
      allowConsentFlag = consentValidateDisplay.allowConsentFlag,
      consentInfo = toEntityValidateItems(consentValidateDisplay.consentInfo)
    )
  }

  /**
   * Inverse of toEntityConsentList: every ConsentItem field, including the nested message, maps
   * back to ConsentData unchanged.
   */
  fun toDtoConsentList(entity: ConsentSettings): ConsentList {
    return ConsentList(
      allowConsentFlag = entity.allowConsentFlag,
      consentInfo = toDtoItems(entity.consentInfo)
    )
  }

}
