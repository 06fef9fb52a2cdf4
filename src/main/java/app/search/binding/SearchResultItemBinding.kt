package app.search.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import th.`in`.robinhood.R

/**
 * View binding of the food see-all's result row, item_search_result (absent from the tree; written from its caller,
 * app.listing.SearchResultsAdapter, with the views it reads).
 */
class SearchResultItemBinding private constructor(val root: View) {
    val ivShop: ImageView = root.findViewById(R.id.ivShop)
    val tvShopName: TextView = root.findViewById(R.id.tvShopName)
    val tvDistance: TextView = root.findViewById(R.id.tvDistance)
    val tvRatingScore: TextView = root.findViewById(R.id.tvRatingScore)
    val csLayoutRibbonOverlayRight: View = root.findViewById(R.id.csLayoutRibbonOverlayRight)
    val csLayoutRibbonOverlayLeft: View = root.findViewById(R.id.csLayoutRibbonOverlayLeft)
    val tvRibbonOverlayRightLine1: TextView = root.findViewById(R.id.tvRibbonOverlayRightLine1)
    val tvRibbonOverlayRightLine2: TextView = root.findViewById(R.id.tvRibbonOverlayRightLine2)
    val tvRibbonOverlayLeftLine1: TextView = root.findViewById(R.id.tvRibbonOverlayLeftLine1)
    val tvRibbonOverlayLeftLine2: TextView = root.findViewById(R.id.tvRibbonOverlayLeftLine2)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            SearchResultItemBinding(inflater.inflate(R.layout.item_search_result, parent, attachToParent))
    }
}

/**
 * View binding of the food see-all's loading footer, item_search_pagination (the footer the adapter reads:
 * llPaginationStatusView holding header.llGroupProgress; the tree's app.binding.ItemHeaderBinding is another layout's).
 */
class ItemHeaderBinding private constructor(val root: View) {
    val llPaginationStatusView: View = root.findViewById(R.id.llPaginationStatusView)
    val header = Header(root.findViewById(R.id.llGroupProgress))

    class Header(val llGroupProgress: View)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ItemHeaderBinding(inflater.inflate(R.layout.item_search_pagination, parent, attachToParent))
    }
}
