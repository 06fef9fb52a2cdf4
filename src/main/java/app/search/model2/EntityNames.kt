package app.search.model2

// The parsed landing/search responses under the shorter names their callers use.
typealias FoodLandingSection = FoodLandingSectionEntity
typealias LandingData = LandingDataEntity
typealias LandingList = LandingListEntity
typealias LandingSearch = LandingSearchEntity
typealias LandingSection = LandingSectionEntity
typealias MerchantLanding = MerchantLandingEntity
typealias OverlayData = OverlayDataEntity
typealias SearchHistory = SearchHistoryEntity
typealias SearchKey = SearchKeyEntity
