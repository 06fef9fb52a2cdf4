/*
 * Holds the push, SMS and email notification flags and the update date as nullable strings.
 */
package app.settings

data class Setting(
        val pushNotiFlag:String?,
        val smsFlag:String?,
        val emailFlag:String?,
        val updateDate:String?
){
    override fun toString(): String {
        return "Setting(pushNotiFlag=$pushNotiFlag, smsFlag=$smsFlag, emailFlag=$emailFlag, updateDate=$updateDate)"
    }
}
