/*
 * Turns a page of shop models into display objects, keeping their order and copying the paging
 * fields unchanged. toPage calls toProduct for each entry, and toProduct maps open hours through
 * toCategory and overlays through toProductImage. Each nullable entry field is replaced by a fixed
 * default: an empty string, 0, 0L, 0.0 or false.
 */
package app.mart

import javax.inject.Inject

class ProductPageMapper @Inject constructor() {
	fun toPage(model: MartProductTypeAndCategory): MartProductTypeAndCategoryDisplay {
		val martList = mutableListOf<PlayListSeeAllMartListDisplay>()
		for (item in model.martList) {
			martList.add(toProduct(item))
		}
		return MartProductTypeAndCategoryDisplay(
			martList = martList,
			pageSize = model.pageSize,
			pageNumber = model.pageNumber,
			totalPage = model.totalPage,
			lastPageFlag = model.lastPageFlag
		)
	}

	/**
	 * openHours and overlay are iterated directly, so they must be non-null;
	 * ProductPageEntityMapper always builds them as lists.
	 */
	fun toProduct(model: PlayListSeeAllMartList): PlayListSeeAllMartListDisplay {
		val openHoursList = mutableListOf<OpenHoursDisplay>()
		for (openHour in model.openHours) {
			openHoursList.add(toCategory(openHour))
		}
		val overlays = mutableListOf<PlayListSeeAllOverlayDisplay>()
		for (overlay in model.overlay) {
			overlays.add(toProductImage(overlay))
		}
		// Missing coordinates, distance and duration become empty strings, not zero, because they
		// are carried as text.
		return PlayListSeeAllMartListDisplay(
			sortSequence = model.sortSequence ?: 0,
			merchantId = model.merchantId ?: 0L,
			merchantName = model.merchantName.orEmpty(),
			shopId = model.shopId ?: 0L,
			shopName = model.shopName.orEmpty(),
			shopDescription = model.shopDescription.orEmpty(),
			shopLatitude = model.shopLatitude.orEmpty(),
			shopLongitude = model.shopLongitude.orEmpty(),
			shopPhoto = model.shopPhoto.orEmpty(),
			shopStatus = model.shopStatus.orEmpty(),
			openHours = openHoursList,
			distance = model.distance.orEmpty(),
			duration = model.duration.orEmpty(),
			enableStatus = model.enableStatus.orEmpty(),
			overlay = overlays,
			ratingScore = model.ratingScore ?: 0.0,
			showRatingFlag = model.showRatingFlag ?: false
		)
	}

	fun toCategory(model: PlayListSeeAllOpenHours): OpenHoursDisplay {
		return OpenHoursDisplay(
			weekdayNameTH = model.weekdayNameTH.orEmpty(),
			openHour = model.openHour.orEmpty(),
			closeHour = model.closeHour.orEmpty()
		)
	}

	fun toProductImage(model: PlayListSeeAllOverlay): PlayListSeeAllOverlayDisplay {
		return PlayListSeeAllOverlayDisplay(
			type = model.type.orEmpty(),
			color = model.color.orEmpty(),
			line1 = model.line1.orEmpty(),
			line2 = model.line2.orEmpty()
		)
	}
}
