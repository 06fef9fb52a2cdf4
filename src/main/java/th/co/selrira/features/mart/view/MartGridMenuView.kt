/*
 * Lays out a fixed grid of mart landing tiles whose shape depends on a carousel type. A caller
 * sets the type first, which fixes the column and row counts and picks the tile layout.
 * populateMenu then rebuilds the children from a list, and each tile reports its own item to the
 * single stored click callback. For any type other than the two handled ones, the grid stays
 * empty.
 */
package th.co.selrira.features.mart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import app.home.model.CarouselType
import app.mart.MartLandingListObjectDisplay
import app.mart.binding.MartProductTypeBinding
import app.mart.binding.ShopCategoryBinding
import th.`in`.robinhood.mart.R
import util.loadWithPlaceholderAndError
import util.setOnClickDebounced

class MartGridMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): GridLayout(context, attrs, defStyleAttr) {

    /**
     * Every tile built in populateMenu shares this callback. It is read at click time, so setting
     * it after populating still takes effect.
     */
    private var listener: ((MartLandingListObjectDisplay) -> Unit)? = null
    /**
     * Null until setMartLandingViewType runs, and while it is null populateMenu adds no tiles.
     */
    private var martLandingViewType:CarouselType? =null
    companion object {
        const val SHOP_TYPE_COL_COUNT = 2
        const val SHOP_TYPE_ROW_COUNT = 3
        const val PRODUCT_TYPE_COL_COUNT = 4
        const val PRODUCT_TYPE_ROW_COUNT = 2
    }

    init {
        setupGrid()
    }

    /**
     * Runs from init, so every constructor path gets a grid that fills cells row by row and does
     * not take clicks on the grid itself.
     */
    private fun setupGrid() {
        orientation = HORIZONTAL
        isClickable = false
        useDefaultMargins = true
        alignmentMode = ALIGN_BOUNDS
        isNestedScrollingEnabled = false
    }

    fun populateMenu(dataList: List<MartLandingListObjectDisplay>) {
        // Clearing the old tiles makes repeated calls replace the grid rather than append to it.
        if(childCount > 0){
            removeAllViews()
        }
        dataList.forEach {
            when(martLandingViewType){
                CarouselType.RECTANGLE_CAROUSEL -> {
                    val shopCategoryBinding = ShopCategoryBinding.inflate(LayoutInflater.from(context), this, false)
                    // A click passes this tile's list item, not the view, to the listener.
                    shopCategoryBinding.root.setOnClickDebounced {
                        listener?.invoke(it)
                    }
                    // The same placeholder drawable shows while the image loads and after a failed
                    // load.
                    shopCategoryBinding.ivShopCategory.loadWithPlaceholderAndError(it.image, R.drawable.bg_placeholder_mart_shop_category, R.drawable.bg_placeholder_mart_shop_category)
                    addView(shopCategoryBinding.root)
                }
                CarouselType.SMALL_GRID_CAROUSEL ->{
                    val productTypeBinding = MartProductTypeBinding.inflate(LayoutInflater.from(context), this, false)
                    productTypeBinding.root.setOnClickDebounced {
                        listener?.invoke(it)
                    }
                    productTypeBinding.setProductType(it)
                    addView(productTypeBinding.root)
                }
                else -> {}
            }
        }
    }

    fun setMartLandingViewType(martLandingViewType: CarouselType) {
        this.martLandingViewType = martLandingViewType
        // Example: RECTANGLE_CAROUSEL gives 2 columns by 3 rows, six cells, and
        // SMALL_GRID_CAROUSEL gives 4 by 2, eight cells. Any other type keeps the previous counts.
        when(martLandingViewType) {
           CarouselType.RECTANGLE_CAROUSEL -> {
               columnCount = SHOP_TYPE_COL_COUNT
               rowCount = SHOP_TYPE_ROW_COUNT
           }
            CarouselType.SMALL_GRID_CAROUSEL -> {
                columnCount = PRODUCT_TYPE_COL_COUNT
                rowCount = PRODUCT_TYPE_ROW_COUNT
            }
            else -> {}
        }
    }

    /**
     * Overloads the View method with a typed callback, and a later call replaces the earlier one.
     */
    fun setOnClickListener(listener: (MartLandingListObjectDisplay) -> Unit) {
        this.listener = listener
    }
}
