package app.settings

import ee.c_2

/**
 * Every field defaults to null, so any of them may be left out when constructing.
 */
data class SettingEntity(

        @c_2("pushNotiFlag")
        val pushNotiFlag:String?=null,

        @c_2("smsFlag")
        val smsFlag:String?=null,

        @c_2("emailFlag")
        val emailFlag:String?=null,

        @c_2("updateDate")
        val updateDate:String?=null

)
