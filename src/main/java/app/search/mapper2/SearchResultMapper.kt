/*
 * Converts a payment list response entity into the app's payment list model, copying it field by
 * field. mapResponse is the only public entry point: it passes the entity's payment section to
 * mapSection. mapSection builds the mobile banking, e-wallet and card parts through three private
 * mappers, and the card mapper in turn maps its nested card list. Each private mapper returns null
 * for null input, so an absent section or list stays null rather than becoming an empty object or
 * list. The class has no fields, so one instance can map any number of responses.
 */
package app.search.mapper2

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
import javax.inject.Inject

class SearchResultMapper @Inject constructor() {
    private fun mapMerchant(entity2: CardEntity?):CardSummary? {
        var cardSummary: CardSummary? = null
        entity2?.let {
            val entity = CardSummary()
            entity.current = it.cardCurrent
            entity.maximum = it.cardMaximum
            entity.toggleOn = it.toggleOn
            entity.cardList = mapProducts(it.cardList)
            cardSummary = entity
        }
        return cardSummary
    }

    private fun mapProducts(list: List<CardDetailEntity>?):List<CardDetail>? {
        var cardDetailList: ArrayList<CardDetail>? = null
        list?.let {
            // Presized to the input size because exactly one CardDetail is added per entity, in
            // input order.
            val entityList = ArrayList<CardDetail>(it.size)
            it.forEach { it3 ->
                it3.let {
                    val entity = CardDetail()
                    entity.paymentMethodId = it.paymentMethodId
                    entity.sortSequence = it.sortSequence
                    entity.paymentType = it.paymentType
                    entity.cardRef = it.cardRef
                    entity.cardMask = it.cardMask
                    entity.cardType = it.cardType
                    entity.defaultMethodFlag = it.defaultMethodFlag
                    entity.nickname = it.nickname
                    entity.cardBank = it.cardBank
                    entity.paymentStatus = it.paymentStatus
                    // Falls back to firstSixDigitsCardNo when firstNDigitsCardNo is null, empty or
                    // whitespace only. For example, null or "  " gives the six-digit value, while
                    // "12345678" is kept as is.
                    entity.firstNDigitsCardNo =
                        if (it.firstNDigitsCardNo?.isBlank() == true) it.firstSixDigitsCardNo
                        else it.firstNDigitsCardNo ?: it.firstSixDigitsCardNo
                    entityList.add(entity)
                }
            }
            cardDetailList = entityList
        }
        return cardDetailList
    }

    private fun mapBanners(list: List<EWalletEntity>?):List<EWallet>? {
        var bannerList: ArrayList<EWallet>? = null
        list?.let { list2 ->
            val entityList = ArrayList<EWallet>(list2.size)
            list2.forEach {
                it.let {
                    val entity = EWallet()
                    entity.name = it.name
                    entity.toggleOn = it.toggleOn
                    entity.defaultMethodFlag = it.defaultMethodFlag
                    entity.sortSequence = it.sortSequence
                    entityList.add(entity)
                }
            }
            bannerList = entityList
        }
        return bannerList
    }

    private fun mapCategories(list: List<MobileBankingEntity>?): List<MobileBanking>? {
        var categoryList:ArrayList<MobileBanking>? = null
        list?.let {  list2 ->
            val entityList = ArrayList<MobileBanking>(list2.size)
            list2.forEach {
                it.let {
                    val entity = MobileBanking()
                    entity.name = it.name
                    // The source property here is isToggleON, whereas the e-wallet mapper reads
                    // toggleOn, so each mapper must be kept in step with its own entity.
                    entity.toggleOn = it.isToggleON
                    entity.defaultMethodFlag = it.defaultMethodFlag
                    entity.sortSequence = it.sortSequence
                    entityList.add(entity)
                }
            }
            categoryList = entityList
        }
        return categoryList
    }

    private fun mapSection(section:PaymentItemEntity?):PaymentItem? {
        var paymentItem: PaymentItem? = null
        section?.let {
            val entity = PaymentItem()
            entity.mobileBanking = mapCategories(it.mobileBanking)
            entity.eWallet = mapBanners(it.eWallet)
            // The card summary is mapped independently of the two lists, so any one of the three
            // parts can be null while the others are filled.
            entity.card = mapMerchant(it.card)
            paymentItem = entity
        }
        return paymentItem
    }

    fun mapResponse(entity:PaymentListEntity): PaymentList {
        // A new PaymentList is returned even when the entity's section is null; in that case only
        // its paymentList property is null.
        return PaymentList().apply {
            paymentList = mapSection(entity.paymentList)
        }
    }
}
