/*
 * Copies the entity's signed URL, including null, into a new TaxInvoiceModel.
 */
package taxinvoice

import javax.inject.Inject

class TaxInvoiceEntityMapper @Inject constructor() {

    fun map(entity: TaxInvoiceEntity) =
            TaxInvoiceModel().apply { signedUrl = entity.signedUrl }
}
