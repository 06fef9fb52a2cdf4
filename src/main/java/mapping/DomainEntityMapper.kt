/*
 * Turns a payment list response into display models, putting empty text in place of missing
 * strings and passing numbers and flags through orZeroInt and booleanOrFalse. mapResultEntity
 * starts the chain by handing its inner item to mapDetailEntity. That method calls the two list
 * mappers and the card summary mapper, and the summary mapper calls mapCardEntities. A null list
 * becomes an empty list, while a null item or summary stays null.
 */
package mapping

import app.basket.response.CardDetail
import app.basket.response.CardDetailDisplay
import app.basket.response.CardDisplay
import app.basket.response.CardSummary
import app.basket.response.EWallet
import app.basket.response.EWalletDisplay
import app.basket.response.MobileBanking
import app.basket.response.MobileBankingDisplay
import app.basket.response.PaymentItem
import app.basket.response.PaymentItemDisplay
import app.basket.response.PaymentList
import app.basket.response.PaymentListDisplay
import app.mapping.MapValueReader
import app.util3.booleanOrFalse
import app.util3.orZeroInt
import javax.inject.Inject

class DomainEntityMapper @Inject constructor() : MapValueReader() {
    /**
     * Returns null only when the summary itself is null; otherwise it builds a display object even
     * if every field inside is missing.
     */
    fun mapPaymentEntity(entity: CardSummary?): CardDisplay? {
        return entity?.let {
            CardDisplay().apply {
                cardCurrent = entity.current.orZeroInt()
                cardMaximum = entity.maximum.orZeroInt()
                toggleOn = booleanOrFalse(entity.toggleOn)
                cardList = mapCardEntities(entity.cardList)
            }
        }
    }

    /**
     * Keeps input order and size; for two cards where one has a null nickname, the result has two
     * entries and that nickname is empty text.
     */
    fun mapCardEntities(cardList: List<CardDetail>?): List<CardDetailDisplay> {
        return cardList?.map {
            CardDetailDisplay().apply {
                paymentMethodId = it.paymentMethodId.orEmpty()
                sortSequence = it.sortSequence.orZeroInt()
                paymentType = it.paymentType.orEmpty()
                cardRef = it.cardRef.orEmpty()
                cardMask = it.cardMask.orEmpty()
                cardType = it.cardType.orEmpty()
                defaultMethodFlag = booleanOrFalse(it.defaultMethodFlag)
                nickname = it.nickname.orEmpty()
                cardBank = it.cardBank.orEmpty()
                paymentStatus = it.paymentStatus.orEmpty()
                // Copied with no default, unlike the fields above it.
                firstNDigitsCardNo = it.firstNDigitsCardNo
            }
        } ?: emptyList()
    }

    /**
     * Same shape as mapLimitEntities: one display entry per element in input order, and a null
     * list gives an empty list.
     */
    fun mapHistoryEntities(eWallet: List<EWallet>?): List<EWalletDisplay> {
        return eWallet?.map {
            EWalletDisplay().apply {
                name = it.name.orEmpty()
                toggleOn = booleanOrFalse(it.toggleOn)
                defaultMethodFlag = booleanOrFalse(it.defaultMethodFlag)
                sortSequence = it.sortSequence.orZeroInt()
            }
        } ?: emptyList()
    }

    fun mapLimitEntities(limitEntity: List<MobileBanking>?): List<MobileBankingDisplay> {
        return limitEntity?.map {
            MobileBankingDisplay().apply {
                name = it.name.orEmpty()
                toggleOn = booleanOrFalse(it.toggleOn)
                defaultMethodFlag = booleanOrFalse(it.defaultMethodFlag)
                sortSequence = it.sortSequence.orZeroInt()
            }
        } ?: emptyList()
    }

    fun mapDetailEntity(entity: PaymentItem?): PaymentItemDisplay? {
        return entity?.let {
            PaymentItemDisplay().apply {
                mobileBanking = mapLimitEntities(entity.mobileBanking)
                eWallet = mapHistoryEntities(entity.eWallet)
                card = mapPaymentEntity(entity.card)
            }
        }
    }

    fun mapResultEntity(entity: PaymentList): PaymentListDisplay {
        return PaymentListDisplay().apply {
            paymentList = mapDetailEntity(entity.paymentList)
        }
    }
}
