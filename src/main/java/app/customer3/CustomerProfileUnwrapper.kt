/*
 * Extracts the CustomerProfileEntity payload from its DataHolder before profile mapping.
 */
package app.customer3

import app.account2.CustomerProfileEntity
import app.entity3.DataHolder

internal val CustomerProfileUnwrapper = { it: DataHolder<CustomerProfileEntity> -> it.data }
