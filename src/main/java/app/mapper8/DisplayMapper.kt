/*
 * Turns a PaymentList into a PaymentListDisplay for the screen, filling in empty strings, zero,
 * false or empty lists wherever a field or list is null. mapRecord is the entry point: it goes
 * through mapLayout into the card-section, e-wallet and mobile-banking helpers. mapEntries goes
 * the other way, turning displayed card rows back into EditCardDetailDisplay rows. orDefaultString
 * swaps a null or empty string for a placeholder resource, and the injected Resources is the only
 * state kept.
 */
package app.mapper8

import android.content.res.Resources
import app.basket.response.CardDetail
import app.basket.response.CardDetailDisplay
import app.basket.response.CardDisplay
import app.basket.response.CardSummary
import app.basket.response.EWallet
import app.basket.response.EWalletDisplay
import app.basket.response.EditCardDetailDisplay
import app.basket.response.MobileBanking
import app.basket.response.MobileBankingDisplay
import app.basket.response.PaymentItem
import app.basket.response.PaymentItemDisplay
import app.basket.response.PaymentList
import app.basket.response.PaymentListDisplay
import app.util3.booleanOrFalse
import app.util3.orZeroInt
import javax.inject.Inject
import res.ids.StringResources
import th.co.selrira.common.mapper.MapValueReader

class DisplayMapper @Inject constructor(private val resources: Resources) : MapValueReader() {

    /**
     * A missing card section gives null rather than an empty CardDisplay; inside one, missing
     * counts become 0 and a missing toggle becomes false.
     */
    private fun mapSection(summary: CardSummary?): CardDisplay? {
        return summary?.let { source ->
            CardDisplay().apply {
                cardCurrent = source.current.orZeroInt()
                cardMaximum = source.maximum.orZeroInt()
                toggleOn = source.toggleOn.booleanOrFalse()
                // Every card carries the section's toggleOn in its isEditing field; mapEntries hands
                // it on as the edit row's toggleOn, so no row starts out editing.
                cardList = source.cardList.mapItems(source.toggleOn.booleanOrFalse())
            }
        }
    }

    /**
     * A null card list becomes an empty list, missing strings become empty strings, a missing
     * sortSequence becomes 0 and isSelected comes from defaultMethodFlag.
     */
    private fun List<CardDetail>?.mapItems(
        toggle: Boolean
    ) = this?.map {
        CardDetailDisplay().apply {
            paymentMethodId = it.paymentMethodId ?: ""
            sequence = it.sortSequence.orZeroInt()
            paymentType = it.paymentType ?: ""
            cardRef = it.cardRef ?: ""
            cardMask = it.cardMask ?: ""
            cardType = it.cardType ?: ""
            isSelected = it.defaultMethodFlag.booleanOrFalse()
            nickname = it.nickname ?: ""
            cardBank = it.cardBank ?: ""
            paymentStatus = it.paymentStatus ?: ""
            isEditing = toggle

            paymentMethodId = it.paymentMethodId ?: ""
            // Copied with no fallback, unlike the string fields above.
            firstNDigitsCardNo = it.firstNDigitsCardNo
        }
    } ?: emptyList()

    /**
     * A null wallet list gives an empty list; each wallet's toggleOn becomes isEditable.
     */
    private fun List<EWallet>?.mapGroups() = this?.map {
        EWalletDisplay().apply {
            name = it.name ?: ""
            isEditable = it.toggleOn.booleanOrFalse()
            isSelected = it.defaultMethodFlag.booleanOrFalse()
            sequence = it.sortSequence.orZeroInt()
        }
    } ?: emptyList()

    /**
     * Each row's toggleOn copies isEditing, so a section toggle of true set through mapItems
     * reaches every edit row as true; a null input gives an empty list.
     */
    fun mapEntries(cards: List<CardDetailDisplay>?) = cards?.map {
        EditCardDetailDisplay().apply {
            paymentMethodId = it.paymentMethodId
            sortSequence = it.sequence.orZeroInt()
            paymentType = it.paymentType
            cardRef = it.cardRef
            cardMask = it.cardMask
            cardType = it.cardType
            defaultMethodFlag = it.isSelected.booleanOrFalse()
            nickname = it.nickname
            cardBank = it.cardBank
            paymentStatus = it.paymentStatus
            toggleOn = it.isEditing
        }
    } ?: emptyList()

    /**
     * Only null and "" give the placeholder, because isNullOrEmpty does not treat blanks as empty;
     * a value of "  " is returned as it is.
     */
    fun orDefaultString(value: String?): String {
        return if (value.isNullOrEmpty()) {
            resources.getString(StringResources.empty_placeholder)
        } else value
    }

    /**
     * Same shape as the e-wallet mapping: a null list gives an empty list and toggleOn becomes
     * isEditable.
     */
    private fun List<MobileBanking>?.mapOptions() = this?.map {
        MobileBankingDisplay().apply {
            name = it.name ?: ""
            isEditable = it.toggleOn.booleanOrFalse()
            isSelected = it.defaultMethodFlag.booleanOrFalse()
            sequence = it.sortSequence.orZeroInt()
        }
    } ?: emptyList()

    /**
     * A null item gives null, but for a present item each list helper still yields an empty list
     * when its source list is null.
     */
    private fun mapLayout(item: PaymentItem?): PaymentItemDisplay? {
        return item?.run {
            PaymentItemDisplay().apply {
                mobileBanking = this@run.mobileBanking.mapOptions()
                eWallet = this@run.eWallet.mapGroups()
                card = mapSection(this@run.card)
            }
        }
    }

    /**
     * The input must not be null, but the resulting paymentList is null whenever the entity's own
     * paymentList is missing.
     */
    fun mapRecord(entity: PaymentList): PaymentListDisplay {
        return PaymentListDisplay().apply {
            paymentList = mapLayout(entity.paymentList)
        }
    }
}
