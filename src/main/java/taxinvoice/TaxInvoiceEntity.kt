package taxinvoice

import ee.c_2
import app.entity3.BaseEntity

/**
 * Nullable with a null default; TaxInvoiceDisplayMapper later replaces null with "".
 */
data class TaxInvoiceEntity(@c_2("signedUrl")
                            val signedUrl: String? = null) : BaseEntity()
