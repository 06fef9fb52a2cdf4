/*
 * Copies a SettingEntity into a Setting field by field with no defaults, so nulls pass through
 * unchanged.
 */
package app.settings

import javax.inject.Inject

class SettingEntityMapper @Inject constructor(){
    internal fun toSetting(entity:SettingEntity):Setting{
        return  Setting(
                entity.pushNotiFlag,
                entity.smsFlag,
                entity.emailFlag,
                entity.updateDate
        )
    }
}
