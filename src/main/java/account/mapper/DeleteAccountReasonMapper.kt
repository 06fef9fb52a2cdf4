/*
 * Copies each delete-account reason's code and description into a display item, keeping list
 * order. An empty reason list yields an empty result.
 */
package account.mapper

import app.account2.DeleteAccountReasonDisplay
import app.account2.DeleteAccountReasonList
import javax.inject.Inject
import th.co.selrira.common.mapper.MapValueReader

class DeleteAccountReasonMapper @Inject constructor() : MapValueReader() {
    fun mapReasons(deleteAccountReasonsList: DeleteAccountReasonList):
            List<DeleteAccountReasonDisplay> {
        return deleteAccountReasonsList.reasonList.map {
            DeleteAccountReasonDisplay(
                code = it.code, desc = it.desc
            )
        }
    }
}
