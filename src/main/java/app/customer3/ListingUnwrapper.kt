/*
 * Extracts the CustomerProfileImageEntity payload from its DataHolder for the image mapper.
 */
package app.customer3

import app.account2.CustomerProfileImageEntity
import app.entity3.DataHolder

internal val ListingUnwrapper = { it: DataHolder<CustomerProfileImageEntity> -> it.data }
