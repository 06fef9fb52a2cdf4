/*
 * Turns landing-page models into display objects and replaces nulls with fixed defaults: empty
 * strings, 0, false, empty lists, or 1 for a placement count. toLandingPage calls toLandingItem
 * for each section. toLandingItem maps the section's links, its see-all block and its ad request
 * body through the other helpers. toAdItems works on its own: it flattens ad decisions into
 * AdsItemDisplay items, one per decision, in input order.
 */
package app.mart

import app.ads.display.AdsItemDisplay
import app.ads.display.AdsPlacementDisplay
import app.ads.display.AdsRequestBodyDisplay
import shops.CreativeModel
import shops.DecisionListModel
import app.util3.ifTrueGet
import app.util3.orZeroInt
import app.util3.orZeroLong
import com.adzerk.android.sdk.rest.Decision
import javax.inject.Inject

class LandingMapper @Inject constructor() {
	fun toLandingPage(model: MartLanding): MartLandingDisplay {
		// Unlike the entity mapper, this one turns a null landList into an empty list. Null
		// elements still throw on !!.
		var landingDisplayList: List<MartLandingListDisplay> = listOf()
		if (model.landList != null) {
			val landingList: MutableList<MartLandingListDisplay> = mutableListOf()
			for (landingListModel in model.landList) {
				landingList.add(toLandingItem(landingListModel!!))
			}
			landingDisplayList = landingList
		}
		return MartLandingDisplay(
			customText = model.customText.orEmpty(),
			backgroundUrl = model.backgroundUrl.orEmpty(),
			landList = landingDisplayList
		)
	}

	/**
	 * Each Decision must carry at least one content, because last() throws on an empty list; only
	 * the last content and the last event are read. Any value present in creativeData or
	 * creativeMetadata must have the type it is cast to, or the cast throws.
	 */
	fun toAdItems(list: List<Decision>): List<AdsItemDisplay> {
		val displayList = mutableListOf<AdsItemDisplay>()
		list.forEach { decision ->
			val content = decision.contents.last()
			// Missing creative values fall back to defaults
			val height: Double =
				(content.creativeData["height"] == null).ifTrueGet { 0.0 } ?: content.creativeData["height"] as Double
			val width: Double =
				(content.creativeData["width"] == null).ifTrueGet { 0.0 } ?: content.creativeData["width"] as Double
			// getOrDefault supplies an empty string only when the key is absent; a deeplink that
			// is present must be a String.
			val deepLink: String = content.creativeMetadata.getOrDefault("deeplink", "") as String
			// A non-empty deep link takes priority over the decision's click URL. For example, a
			// deeplink of "" together with a set clickUrl keeps the click URL.
			var clickUrl: String =
				if (deepLink.isEmpty()) decision.clickUrl.orEmpty() else deepLink
			val imageUrl: String =
				(content.creativeData["imageUrl"] == null).ifTrueGet { "" } ?: content.creativeData["imageUrl"] as String
			val impressionUrl: String = decision.impressionUrl.orEmpty()
			val shopTitle: String = content.title.orEmpty()
			// The URL comes from the last event in the list; a decision with no events gives an
			// empty URL.
			val eventTrackingUrl: String = decision.events.lastOrNull()?.url.orEmpty()
			val shopIds: List<String> =
				(content.creativeMetadata["shopIds"] == null).ifTrueGet { listOf<String>() } ?: content.creativeMetadata["shopIds"] as List<String>
			val adModel = AdsItemDisplay(
				height = height,
				imageUrl = imageUrl,
				impressionUrl = impressionUrl,
				eventUrl = eventTrackingUrl,
				title = shopTitle,
				width = width,
				clickUrl = clickUrl,
				ctContentPlaybackId = (content.creativeData["ctContentPlaybackId"] == null).ifTrueGet { "" }
					?: content.creativeData["ctContentPlaybackId"] as String,
				shopId = shopIds,
				adId = decision.adId.orZeroInt(),
				creativeId = decision.creativeId.orZeroInt(),
				flightId = decision.flightId.orZeroInt(),
				campaignId = decision.campaignId.orZeroInt(),
				advertiserId = decision.advertiserId.orZeroInt()
			)
			displayList.add(adModel)
		}
		return displayList
	}

	/**
	 * A null objectList yields an empty list, while a null requestBody stays null instead of
	 * becoming an empty body.
	 */
	fun toLandingItem(model: MartLandingList): MartLandingListDisplay {
		val linkList = mutableListOf<MartLandingListObjectDisplay>()
		if (model.objectList != null) {
			for (link in model.objectList) {
				linkList.add(toLink(link!!))
			}
		}
		return MartLandingListDisplay(
			firebaseTrack = model.firebaseTrack.orEmpty(),
			type = model.type.orEmpty(),
			sortSequence = model.sortSequence ?: 0,
			sectionName = model.sectionName.orEmpty(),
			title = model.title.orEmpty(),
			seeAll = toTextStyle(model.seeAll),
			callDetailsFlag = model.callDetailsFlag ?: false,
			actionUrl = model.actionUrl.orEmpty(),
			categoryType = model.categoryType.orEmpty(),
			objectList = linkList,
			requestBody = if (model.requestBody == null) null else toDecisionList(model.requestBody),
			delayTime = model.delayTime.orZeroLong()
		)
	}

	fun toLink(model: MartLandingListObject): MartLandingListObjectDisplay {
		return MartLandingListObjectDisplay(
			id = model.id ?: 0L,
			sortSequence = model.sortSequence ?: 0,
			image = model.image.orEmpty(),
			name = model.name.orEmpty(),
			url = model.url.orEmpty()
		)
	}

	fun toTextStyle(model: MartSeeAll?): MartSeeAllDisplay {
		return MartSeeAllDisplay(
			actionUrl = model?.actionUrl.orEmpty(),
			sectionName = model?.sectionName.orEmpty(),
			firebaseTrack = model?.firebaseTrack.orEmpty()
		)
	}

	/**
	 * count falls back to 1 rather than 0, so a placement with no count still gets 1.
	 */
	private fun toDecisionItem(model: CreativeModel): AdsPlacementDisplay {
		return AdsPlacementDisplay(
			divName = model.divName.orEmpty(),
			networkId = model.networkId.orZeroLong(),
			siteId = model.siteId.orZeroLong(),
			zoneIds = model.zoneIds.orEmpty(),
			adsTypes = model.adsTypes.orEmpty(),
			count = model.count ?: 1,
			eventIds = model.eventIds.orEmpty()
		)
	}

	/**
	 * Null placements produce an AdsRequestBodyDisplay with an empty list; otherwise the placement
	 * order is kept.
	 */
	private fun toDecisionList(model: DecisionListModel): AdsRequestBodyDisplay {
		val placementList = mutableListOf<AdsPlacementDisplay>()
		model.placements?.let {
			for (placementItem in it) {
				placementList.add(toDecisionItem(placementItem))
			}
		}
		return AdsRequestBodyDisplay(placements = placementList)
	}

	companion object
}
