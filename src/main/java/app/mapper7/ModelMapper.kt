/*
 * Copies three advertisement-popup entity types into their matching model types, one method per
 * pair. Each method creates a new model with its no-arg constructor and assigns properties one by
 * one. Nothing is shared between calls.
 */
package app.mapper7

import advertise.AdvertisementPopup
import advertise.AdvertisementPopupEntity
import velsazo.AdvertisementPopupLink
import velsazo.AdvertisementPopupLinkEntity
import javax.inject.Inject
import popup.advertise.ShowPopupAdvertise
import popup.advertise.ShowPopupAdvertiseEntity

class ModelMapper @Inject constructor() {

    /**
     * Carries over only popupId and deeplinkUrl. Every other model property keeps whatever the
     * constructor set.
     */
    fun toMenuModel(entity: AdvertisementPopupLinkEntity): AdvertisementPopupLink {
        var menuModel = AdvertisementPopupLink()
        menuModel.popupId = entity.popupId
        menuModel.deeplinkUrl = entity.deeplinkUrl
        return menuModel
    }

    fun toConsentModel(entity: AdvertisementPopupEntity): AdvertisementPopup {
        var consentModel = AdvertisementPopup()
        consentModel.popupId = entity.popupId
        consentModel.imageUrl = entity.imageUrl
        consentModel.deeplinkUrl = entity.deeplinkUrl
        consentModel.deeplinkType = entity.deeplinkType
        consentModel.lookupDeeplink = entity.lookupDeeplink
        return consentModel
    }

    /**
     * Only popupId is copied from the entity.
     */
    fun toOrderModel(entity: ShowPopupAdvertiseEntity): ShowPopupAdvertise {
        var consentModel = ShowPopupAdvertise()
        consentModel.popupId = entity.popupId
        return consentModel
    }
}
