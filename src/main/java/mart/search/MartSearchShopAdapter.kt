/*
 * Shows one shop's matching products as list rows. onCreateViewHolder gives each ShopViewHolder
 * its position as the view type, along with the current item count, so the holder can widen the
 * outer margins of the first and last rows. onBindViewHolder then passes each
 * MartSearchProductDisplay to bind. bind chooses between a plain price, an original price beside a
 * discounted one, or a closed state for offline items, and then sets the discount badge and the
 * capacity label. A tap reports the shop and the tapped product through onClickProduct, and a
 * listener is only attached while the shop's enableStatus is "ACTIVE".
 */
package mart.search

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.mart.binding.ProductMenuItemBinding
import app.util3.formatTwoDecimals
import app.util3.ifTrueGet
import app.util3.loadWithPlaceholder
import app.util3.orZeroInt
import app.util3.setGone
import app.util3.setOnClickDebounced
import app.util3.setVisible
import mart.search2.MartSearchProductDisplay
import mart.search2.MartSearchShopDisplay
import th.co.selrira.common.base.BaseListAdapter
import th.`in`.robinhood.mart.R

/**
 * martSearchShopDisplay is shared by every row: it supplies the enableStatus check and is passed
 * back with each clicked product.
 */
class MartSearchShopAdapter(
  private val martSearchShopDisplay: MartSearchShopDisplay,
  private val onClickProduct: (MartSearchShopDisplay, MartSearchProductDisplay) -> Unit,
) :
  BaseListAdapter<MartSearchProductDisplay, MartSearchShopAdapter.ShopViewHolder>(
    ShopDiffCallback()
  ) {

  companion object {}

  // Each position is its own view type, so the edge margins set when a holder is created stay
  // with the first and last items.
  override fun getItemViewType(position: Int): Int {
    return position
  }

  override fun onBindViewHolder(holder: ShopViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopViewHolder {
    // viewType here is the item's position (see getItemViewType), and itemCount is read when the
    // holder is created, so the holder can tell whether it is the first or last row.
    return ShopViewHolder(
      inflateBinding(parent, R.layout.item_mart_search_result_shop_menu) as ProductMenuItemBinding,
      viewType,
      itemCount,
      martSearchShopDisplay,
    )
  }

  inner class ShopViewHolder(
    private val binding: ProductMenuItemBinding,
    position: Int,
    itemCount: Int,
    private val martSearchShopDisplay: MartSearchShopDisplay,
  ) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Sets a 24dp start margin on the first row and a 24dp end margin on the last, so a
     * single-item list gets both. Margins change only when rootLayout already has
     * MarginLayoutParams.
     */
    init {
      (position == 0)
        .ifTrueGet {
          (binding).rootLayout
            .also {
              if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                (it.layoutParams as ViewGroup.MarginLayoutParams).marginStart =
                  binding.root.context.dpToPx(24)
              }
            }
        }
      (position == itemCount - 1)
        .ifTrueGet {
          (binding).rootLayout
            .also {
              if (it.layoutParams is ViewGroup.MarginLayoutParams) {
                (it.layoutParams as ViewGroup.MarginLayoutParams).marginEnd =
                  binding.root.context.dpToPx(24)
              }
            }
        }
    }

    /**
     * Converts dp to pixels with the screen density and truncates the result, so 24dp at density
     * 2.75 gives 66px.
     */
    private fun Context.dpToPx(dp: Int): Int {
      return TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          dp.toFloat(),
          resources.displayMetrics,
        )
        .toInt()
    }

    fun bind(item: MartSearchProductDisplay) {
      binding.ivMenu.loadWithPlaceholder(
        item.productPhoto,
        R.drawable.img_default_mart_shop_menu,
      )
      binding.tvName.setText(item.productName)
      (binding.tvPrice).setText(item.productPrice?.formatTwoDecimals())
      (binding.tvPriceClose).setText(item.productPrice?.formatTwoDecimals())
      // The price test compares formatted strings, so two prices that format to the same text
      // count as equal. For example, price 100 and original 100 with no percent discount take the
      // first branch, while 80 against 100 takes the second.
      val price = item.productPrice?.formatTwoDecimals()
      val priceDiscount = item.originalProductPrice?.formatTwoDecimals()
      if (price == priceDiscount && item.percentDiscountPrice.orZeroInt() <= 0) {
        (binding.tvOriginalPrice).setGone()
        if ((item).isOffline != true) {
          (binding.csMenuClose).setGone()
          (binding.tvPriceClose).setGone()
          (binding.tvPrice).setVisible()
          (binding.tvPrice).setText(item.productPrice?.formatTwoDecimals())
          (binding.tvPrice).setGradientColors(res.ids.ColorRes.gradientStart, res.ids.ColorRes.gradientEnd)
          // The click handler looks up the item by bindingAdapterPosition at tap time instead of
          // keeping the item bound here.
          if (martSearchShopDisplay.enableStatus == "ACTIVE") {
            (binding.root).setOnClickDebounced {
              onClickProduct(martSearchShopDisplay, getItem(bindingAdapterPosition))
            }
          }
        } else {
          (binding.csMenuClose).setVisible()
          (binding.tvPriceClose).setVisible()
          (binding.tvPrice).setGone()
        }
      } else if (item.originalProductPrice != null) {
        // Offline discounted items show the closed overlay, but the original and discounted prices
        // below are still filled in and shown.
        if ((item).isOffline == true) {
          (binding.csMenuClose).setVisible()
        } else {
          if (martSearchShopDisplay.enableStatus == "ACTIVE") {
            (binding.root)
              .setOnClickDebounced {
                onClickProduct(martSearchShopDisplay, getItem(bindingAdapterPosition))
              }
          }
        }
        (binding.tvOriginalPrice)
          .setText(item.originalProductPrice?.formatTwoDecimals())
        (binding.tvOriginalPrice).setVisible()
        (binding.tvPrice).setText(item.productPrice?.formatTwoDecimals())
        (binding.tvPrice).setColors(th.`in`.robinhood.R.color.red_discount)
      }
      // The badge needs a positive percent and a non-empty photo, and a null percent counts as
      // zero. The "%" sign is passed as a format argument to mart_item_discount.
      if (item.percentDiscountPrice.orZeroInt() > 0) {
        if (!item.productPhoto.isNullOrEmpty()) {
          (binding.tvDiscountPercentage)
            .setText(
              binding.root.context.getString(
                R.string.mart_item_discount,
                item.percentDiscountPrice,
                "%",
              )
            )
          (binding.tvDiscountPercentage).setVisible()
        } else {
          (binding.tvDiscountPercentage).setGone()
        }
      } else {
        (binding.tvDiscountPercentage).setGone()
      }
      // The capacity label is shown only for non-null, non-empty text; otherwise it is hidden.
      item.productCapacity
        .takeIf { !it.isNullOrEmpty() }
        ?.let {
          (binding.tvProductLimit)
            .setText(item.productCapacity)
          (binding.tvProductLimit).setVisible()
        } ?: (binding.tvProductLimit).setGone()
    }
  }

  /**
   * Both checks use equals, so DiffUtil treats any changed product as a different item, removing
   * and inserting it instead of updating it in place.
   */
  class ShopDiffCallback : DiffUtil.ItemCallback<MartSearchProductDisplay>() {
    override fun areItemsTheSame(
      oldItem: MartSearchProductDisplay,
      newItem: MartSearchProductDisplay,
    ) = oldItem == newItem

    override fun areContentsTheSame(
      oldItem: MartSearchProductDisplay,
      newItem: MartSearchProductDisplay,
    ) = oldItem == newItem
  }
}
