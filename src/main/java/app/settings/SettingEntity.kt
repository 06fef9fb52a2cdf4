/*
 * Gson shape of the notification settings. Every field defaults to null, so a key missing from the
 * JSON leaves its field null.
 */
package app.settings

import com.google.gson.annotations.SerializedName

data class SettingEntity(

        @SerializedName("pushNotiFlag")
        val pushNotiFlag:String?=null,

        @SerializedName("smsFlag")
        val smsFlag:String?=null,

        @SerializedName("emailFlag")
        val emailFlag:String?=null,

        @SerializedName("updateDate")
        val updateDate:String?=null

)
