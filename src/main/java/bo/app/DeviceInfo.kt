/*
 * Describes a device as a JSON payload. The Builder collects nullable fields and build passes them
 * to DeviceInfo, and fromJson rebuilds one by reading each DeviceKey from stored JSON into a
 * Builder. forJsonPut builds a new JSONObject on every call, routing each field through
 * addToExport, which drops keys outside the configured allowlist when the allowlist is enabled.
 * isEmpty and hasNotificationsEnabled call forJsonPut, so they reflect both null omission and
 * allowlist filtering rather than the raw fields.
 */
package bo.app

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.DeviceKey
import com.braze.models.IPutIntoJson
import com.braze.support.BrazeLogger.Priority
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.JsonUtils.getOptionalString
import org.json.JSONException
import org.json.JSONObject

class DeviceInfo(
    private val configurationProvider: BrazeConfigurationProvider,
    private val androidVersion: String?,
    private val carrier: String?,
    private val model: String?,
    private val locale: String?,
    private val timezone: String?,
    private val resolution: String?,
    private val notificationsEnabled: Boolean?,
    private val backgroundRestricted: Boolean?,
    private val googleAdvertisingId: String?,
    private val adTrackingEnabled: Boolean?
) : IPutIntoJson<JSONObject>, Payload {
    /**
     * Starts false; nothing in this class sets or reads it, so its meaning comes from callers.
     */
    var exported = false

    /**
     * Empty when every field is null, skipped as blank, or filtered out by the allowlist; for
     * example, an enabled allowlist that lists none of the set keys gives length 0.
     */
    override val isEmpty: Boolean
        get() = forJsonPut().length() == 0

    /**
     * True only when notificationsEnabled is non-null and its key passes the allowlist, because
     * putOpt writes nothing for a null value.
     */
    fun hasNotificationsEnabled(): Boolean {
        return forJsonPut().has(DeviceKey.NOTIFICATIONS_ENABLED.key)
    }

    /**
     * Field order here only decides insertion order; null values are dropped by putOpt, and the
     * last three fields also get their own null or blank checks before export.
     */
    override fun forJsonPut(): JSONObject {
        val deviceExport = JSONObject()
        try {
            addToExport(
                configurationProvider, deviceExport, DeviceKey.ANDROID_VERSION, androidVersion
            )
            addToExport(
                configurationProvider, deviceExport, DeviceKey.CARRIER, carrier
            )
            addToExport(
                configurationProvider, deviceExport, DeviceKey.MODEL, model
            )
            addToExport(
                configurationProvider, deviceExport, DeviceKey.RESOLUTION, resolution
            )
            addToExport(
                configurationProvider, deviceExport, DeviceKey.LOCALE, locale
            )
            addToExport(
                configurationProvider, deviceExport, DeviceKey.NOTIFICATIONS_ENABLED, notificationsEnabled
            )
            addToExport(
                configurationProvider, deviceExport, DeviceKey.IS_BACKGROUND_RESTRICTED, backgroundRestricted
            )
            // A blank ID such as "  " is left out, while the string fields above are written even
            // when empty or blank.
            if (!googleAdvertisingId.isNullOrBlank()) {
                addToExport(
                    configurationProvider, deviceExport, DeviceKey.GOOGLE_ADVERTISING_ID, googleAdvertisingId
                )
            }
            if (adTrackingEnabled != null) {
                addToExport(
                    configurationProvider, deviceExport, DeviceKey.AD_TRACKING_ENABLED, adTrackingEnabled
                )
            }
            if (!timezone.isNullOrBlank()) {
                addToExport(
                    configurationProvider, deviceExport, DeviceKey.TIMEZONE, timezone
                )
            }
        } catch (e: JSONException) {
            // A JSONException stops the remaining keys from being added, so the partly filled
            // object is still returned rather than null.
            brazelog(Priority.E, e) { "Caught exception creating device Json." }
        }
        return deviceExport
    }

    /**
     * Builder for [DeviceInfo].
     */
    class Builder(private val configurationProvider: BrazeConfigurationProvider) {
        /**
         * Every field starts null, so any setter left uncalled means that key is absent from the
         * exported JSON.
         */
        private var androidVersion: String? = null
        private var carrier: String? = null
        private var model: String? = null
        private var locale: String? = null
        private var timezone: String? = null
        private var resolution: String? = null
        private var notificationsEnabled: Boolean? = null
        private var backgroundRestricted: Boolean? = null
        private var googleAdvertisingId: String? = null
        private var adTrackingEnabled: Boolean? = null

        fun setAndroidVersion(value: String?) = apply { androidVersion = value }
        fun setCarrier(value: String?) = apply { carrier = value }
        fun setNotificationsEnabled(value: Boolean?) = apply { notificationsEnabled = value }
        fun setGoogleAdvertisingId(value: String?) = apply { googleAdvertisingId = value }
        fun setModel(value: String?) = apply { model = value }
        fun setLocale(value: String?) = apply { locale = value }
        fun setResolution(value: String?) = apply { resolution = value }
        fun setTimezone(value: String?) = apply { timezone = value }
        fun setBackgroundRestricted(value: Boolean?) = apply { backgroundRestricted = value }
        fun setAdTrackingEnabled(value: Boolean?) = apply { adTrackingEnabled = value }

        /**
         * Unset fields reach DeviceInfo as null and are therefore omitted by forJsonPut.
         */
        fun build() =
            DeviceInfo(
                configurationProvider,
                androidVersion,
                carrier,
                model,
                locale,
                timezone,
                resolution,
                notificationsEnabled,
                backgroundRestricted,
                googleAdvertisingId,
                adTrackingEnabled
            )
    }

    companion object {
        @JvmStatic
        fun fromJson(
            configurationProvider: BrazeConfigurationProvider, jsonObject: JSONObject
        ): DeviceInfo {
            var builder = Builder(configurationProvider)
            // Loops over every DeviceKey but only keys with a branch below are read; any other key
            // falls to the empty else branch.
            for (key in DeviceKey.values()) {
                val keyString = key.key
                when (key) {
                    DeviceKey.TIMEZONE -> {
                        builder = builder.setTimezone(jsonObject.getOptionalString(keyString))
                    }

                    DeviceKey.CARRIER -> {
                        builder = builder.setCarrier(jsonObject.getOptionalString(keyString))
                    }

                    DeviceKey.ANDROID_VERSION -> {
                        builder = builder.setAndroidVersion(jsonObject.getOptionalString(keyString))
                    }

                    DeviceKey.RESOLUTION -> {
                        builder = builder.setResolution(jsonObject.getOptionalString(keyString))
                    }

                    DeviceKey.LOCALE -> {
                        builder = builder.setLocale(jsonObject.getOptionalString(keyString))
                    }

                    DeviceKey.MODEL -> {
                        builder = builder.setModel(jsonObject.getOptionalString(keyString))
                    }

                    DeviceKey.NOTIFICATIONS_ENABLED -> {
                        // The boolean is set only when the key exists, so a missing key stays null
                        // instead of becoming the fallback; true is used only when the stored
                        // value cannot be read as a boolean.
                        if (jsonObject.has(keyString)) {
                            builder = builder.setNotificationsEnabled(
                                jsonObject.optBoolean(
                                    keyString, true
                                )
                            )
                        }
                    }

                    DeviceKey.IS_BACKGROUND_RESTRICTED -> {
                        // Same presence check as above, but a present value that cannot be read as
                        // a boolean becomes false.
                        if (jsonObject.has(keyString)) {
                            builder = builder.setBackgroundRestricted(
                                jsonObject.optBoolean(
                                    keyString, false
                                )
                            )
                        }
                    }

                    DeviceKey.GOOGLE_ADVERTISING_ID -> {
                        builder = builder.setGoogleAdvertisingId(jsonObject.getOptionalString(keyString))
                    }

                    DeviceKey.AD_TRACKING_ENABLED -> {
                        if (jsonObject.has(keyString)) {
                            // optBoolean with no fallback yields false for a present value that is
                            // not a boolean, such as a number.
                            builder = builder.setAdTrackingEnabled(jsonObject.optBoolean(keyString))
                        }
                    }

                    else -> {}
                }
            }
            return builder.build()
        }

        fun addToExport(
            configurationProvider: BrazeConfigurationProvider,
            deviceExport: JSONObject,
            exportKey: DeviceKey,
            o: Any?
        ) {
            // Filtering applies only when the allowlist is enabled; for example, enabled with only
            // MODEL listed writes just the model, while disabled writes every non-null value.
            if (configurationProvider.isDeviceObjectAllowlistEnabled && !configurationProvider.deviceObjectAllowlist.contains(
                    exportKey
                )
            ) {
                brazelog(Priority.V) { "Not adding device key <$exportKey> to export due to allowlist restrictions." }
            } else {
                // When o is null, putOpt leaves deviceExport unchanged, which is how null fields
                // stay out of the export.
                deviceExport.putOpt(exportKey.key, o)
            }
        }
    }
}
