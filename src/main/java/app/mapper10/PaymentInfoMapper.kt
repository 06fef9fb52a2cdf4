/*
 * Converts a Setting into a SettingDisplay by copying its push, SMS, email and update-date fields,
 * replacing each null with an empty string so those fields never hold null.
 */
package app.mapper10

import app.settings.Setting
import app.settings.SettingDisplay
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class PaymentInfoMapper @Inject constructor() : MapValueReader() {

    fun mapToModel(data: Setting): SettingDisplay {
        return SettingDisplay(
            pushNotiFlag = data.pushNotiFlag ?: "",
            smsFlag = data.smsFlag ?: "",
            emailFlag = data.emailFlag ?: "",
            updateDate = data.updateDate ?: ""
        )
    }
}
