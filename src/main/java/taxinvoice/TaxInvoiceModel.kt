/*
 * Mutable holder that passes the signed URL from entity mapper to display mapper; it is null until
 * set.
 */
package taxinvoice

class TaxInvoiceModel {
    var signedUrl: String? = null
}
