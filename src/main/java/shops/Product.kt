package shops

/**
 * What ShopRepository.fetchAds takes (the count-down ads use case's parameter). Nothing reads a
 * member of it, so it declares none.
 */
class Product
