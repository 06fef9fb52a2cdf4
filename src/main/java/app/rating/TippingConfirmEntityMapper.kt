/*
 * Converts a DataHolder wrapping a TipReceiptEntity into a TipReceipt with a nested
 * TipPaymentInfo. Missing strings become empty strings and transactionAmount passes through
 * orZeroInt. A holder with null data therefore still yields a fully built receipt.
 */
package app.rating

import app.entity3.DataHolder
import app.util3.orZeroInt
import javax.inject.Inject

class TippingConfirmEntityMapper @Inject constructor() {
    /**
     * Always returns a TipPaymentInfo, with six empty strings when paymentInfo is null, so
     * TipReceipt never receives a null payment block from this mapper.
     */
    private fun mapTippingConfirmDetails(subItem: TipPaymentInfoEntity?) = TipPaymentInfo(
        subItem?.paymentMethodId ?: "",
        subItem?.paymentType ?: "",
        subItem?.cardMask ?: "",
        subItem?.cardType ?: "",
        subItem?.cardRef ?: "",
        subItem?.nickname ?: ""
    )

    private fun mapTippingConfirmEntity(tippingConfirmEntity: TipReceiptEntity?) = TipReceipt(
        tippingConfirmEntity?.tipId ?: "",
        tippingConfirmEntity?.tipOrderId ?: "",
        tippingConfirmEntity?.shopName ?: "",
        tippingConfirmEntity?.transactionAmount.orZeroInt(),
        tippingConfirmEntity?.transactionDateTime ?:"",
        tippingConfirmEntity?.paymentChannel ?: "",
        mapTippingConfirmDetails(tippingConfirmEntity?.paymentInfo)
    )

    fun map(tippingConfirmEntity: DataHolder<TipReceiptEntity>): TipReceipt =
        mapTippingConfirmEntity(tippingConfirmEntity.data)
}
