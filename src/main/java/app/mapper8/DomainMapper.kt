/*
 * Converts payment-method entities into domain models field by field. toRecord walks a
 * PaymentListEntity through toLayout into the card, e-wallet and mobile-banking helpers; toPage
 * and toEntries handle the flat PaymentMethodListEntity. Unlike DisplayMapper, this class fills in
 * no defaults, so a null entity or list stays null and values pass through unchanged. The only
 * derived value is the card-number prefix. DisplayMapper, which reads these models, supplies the
 * empty-string, zero and empty-list defaults.
 */
package app.mapper8

import app.basket.response.CardDetail
import app.basket.response.CardDetailEntity
import app.basket.response.CardEntity
import app.basket.response.CardSummary
import app.basket.response.EWallet
import app.basket.response.EWalletEntity
import app.basket.response.MobileBanking
import app.basket.response.MobileBankingEntity
import app.basket.response.PaymentItem
import app.basket.response.PaymentItemEntity
import app.basket.response.PaymentList
import app.basket.response.PaymentListEntity
import app.basket.response.PaymentMethodDetail
import app.basket.response.PaymentMethodDetailEntity
import app.basket.response.PaymentMethodList
import app.basket.response.PaymentMethodListEntity
import javax.inject.Inject

class DomainMapper @Inject constructor() {

    /**
     * A null entity gives null; inside run the fields are read through the entity parameter, which
     * is the same object as the receiver.
     */
    private fun toSection(entity: CardEntity?): CardSummary? {
        return entity?.run {
            CardSummary().apply {
                current = entity.cardCurrent
                maximum = entity.cardMaximum
                toggleOn = entity.toggleOn
                cardList = toItems(entity.cardList)
            }
        }
    }

    /**
     * A null list stays null here, not empty; DisplayMapper's mapItems later turns it into an
     * empty list.
     */
    private fun toItems(list: List<CardDetailEntity>?) = list?.map {
        CardDetail().apply {
            paymentMethodId = it.paymentMethodId
            sortSequence = it.sortSequence
            paymentType = it.paymentType
            cardRef = it.cardRef
            cardMask = it.cardMask
            cardType = it.cardType
            defaultMethodFlag = it.defaultMethodFlag
            nickname = it.nickname
            cardBank = it.cardBank
            paymentStatus = it.paymentStatus
            // Falls back to the six-digit prefix when the N-digit one is missing or blank.
            firstNDigitsCardNo = it.firstNDigitsCardNo?.takeIf { state -> state.isNotBlank() } ?: it.firstSixDigitsCardNo
        }
    }

    private fun toGroups(list: List<EWalletEntity>?) = list?.map {
        EWallet().apply {
            name = it.name
            toggleOn = it.toggleOn
            defaultMethodFlag = it.defaultMethodFlag
            sortSequence = it.sortSequence
        }
    }

    /**
     * The toggle is read from isToggleON, a differently named field from the e-wallet entity's
     * toggleOn.
     */
    private fun toOptions(list: List<MobileBankingEntity>?) = list?.map {
        MobileBanking().apply {
            name = it.name
            toggleOn = it.isToggleON
            defaultMethodFlag = it.defaultMethodFlag
            sortSequence = it.sortSequence
        }
    }

    /**
     * A null entity gives null; a present one carries each list as null or mapped, never
     * defaulted.
     */
    private fun toLayout(entity: PaymentItemEntity?): PaymentItem? {
        return entity?.run {
            PaymentItem().apply {
                mobileBanking = toOptions(entity.mobileBanking)
                eWallet = toGroups(entity.eWallet)
                card = toSection(entity.card)
            }
        }
    }

    /**
     * The entity itself is required, but the nested paymentList and everything under it may come
     * back null.
     */
    fun toRecord(entity: PaymentListEntity): PaymentList {
        return PaymentList().apply {
            paymentList = toLayout(
                entity.paymentList,
            )
        }
    }

    /**
     * The input list is non-null, so unlike toItems this never returns null; no card-number prefix
     * is copied for these entries.
     */
    fun toEntries(data: List<PaymentMethodDetailEntity>) = data.map {
        PaymentMethodDetail().apply {
            paymentMethodId = it.paymentMethodId
            sortSequence = it.sortSequence
            paymentType = it.paymentType
            cardRef = it.cardRef
            cardMask = it.cardMask
            cardType = it.cardType
            defaultMethodFlag = it.defaultMethodFlag
            nickname = it.nickname
            cardBank = it.cardBank
            paymentStatus = it.paymentStatus
        }
    }

    /**
     * Counts are copied as they are, and the card list goes through toEntries.
     */
    fun toPage(entity: PaymentMethodListEntity) = PaymentMethodList().apply {
        cardCurrent = entity.cardCurrent
        cardMaximum = entity.cardMaximum
        paymentList = toEntries(entity.paymentList)
    }
}
