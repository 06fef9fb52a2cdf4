/*
 * Gson-mapped body whose signedUrl stays null when the key is missing or null.
 */
package taxinvoice

import com.google.gson.annotations.SerializedName
import app.entity3.BaseEntity

data class TaxInvoiceEntity(@SerializedName("signedUrl")
                            val signedUrl: String? = null) : BaseEntity()
