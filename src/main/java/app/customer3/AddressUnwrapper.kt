/*
 * Unwraps a DataHolder of PutCustomerProfileEntity, returning its data payload.
 */
package app.customer3

import app.account2.PutCustomerProfileEntity
import app.entity3.DataHolder

internal val AddressUnwrapper = { it: DataHolder<PutCustomerProfileEntity> -> it.data }
