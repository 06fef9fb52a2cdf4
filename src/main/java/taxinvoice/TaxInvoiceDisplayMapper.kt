/*
 * Turns a TaxInvoiceModel into a TaxInvoiceDisplay, with a null URL becoming an empty string.
 */
package taxinvoice

import javax.inject.Inject

class TaxInvoiceDisplayMapper @Inject constructor(){

     fun map(model: TaxInvoiceModel) = TaxInvoiceDisplay(
            signedUrl = model.signedUrl ?: ""
     )
}
