/*
 * Extracts the DeleteAccountReasonListEntity payload from its DataHolder for the reason-list
 * mapper.
 */
package app.customer3

import app.account2.DeleteAccountReasonListEntity
import app.entity3.DataHolder

internal val SettingsUnwrapper = { it: DataHolder<DeleteAccountReasonListEntity> -> it.data }
