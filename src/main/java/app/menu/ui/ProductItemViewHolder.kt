/*
 * Fills a product header row from an OrderMenuDisplay. The photo loads with a callback that picks
 * the scale type by outcome, and the description and capacity lines appear only when non-empty. A
 * three-way price block sets the price colour and shows or hides the original price. A percent
 * badge appears last, and only for products that have a photo.
 */
package app.menu.ui

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.basket.binding.ItemMenuHeaderBinding
import app.basket2.OrderMenuDisplay
import app.util3.ImageLoadCallback
import app.util3.formatTwoDecimals
import app.util3.loadWithListener
import app.util3.orZero
import app.util3.orZeroInt
import app.util3.setGone
import app.util3.setVisible
import com.bumptech.glide.request.RequestOptions
import th.`in`.robinhood.basket.R

class ProductItemViewHolder(private val itemBinding: ItemMenuHeaderBinding) : RecyclerView.ViewHolder(itemBinding.root) {

    /**
     * Captured at construction so a recycled holder can restore the layout's own colours after the
     * red discount colour has been applied.
     */
    private val defaultPriceColors = itemBinding.menuPrice.textColors

    /**
     * The loaded photo is shown whole with fit-center; when the load fails the view switches to
     * center-crop.
     */
    class ImageScaleCallback(private val binding: ItemMenuHeaderBinding) : ImageLoadCallback {

        override fun onSuccess() {
            binding.menuImage.scaleType = ImageView.ScaleType.FIT_CENTER
        }

        override fun onFailure() {
            binding.menuImage.scaleType = ImageView.ScaleType.CENTER_CROP
        }
    }

    /**
     * A null display leaves every view as it was, so a recycled holder keeps its previous content.
     */
    fun bind(productDisplay: OrderMenuDisplay?) {
        productDisplay?.let { display ->
            itemBinding.menuImage.loadWithListener(display.photo, ImageScaleCallback(itemBinding), RequestOptions().dontTransform()
                .placeholder(R.drawable.mart_add_basket_default_image_menu))
            // Each optional line is shown or hidden on every bind so that text from a recycled row
            // never lingers.
            if (display.detail.isNotEmpty()) {
                itemBinding.menuDesc.text = display.detail
                itemBinding.menuDesc.setVisible()
            } else {
                itemBinding.menuDesc.setGone()
            }
            if (display.productCapacity.isNotEmpty()) {
                itemBinding.productLimit.text = display.productCapacity
                itemBinding.productLimit.setVisible()
            } else {
                itemBinding.productLimit.setGone()
            }
            itemBinding.menuName.text = display.name
            itemBinding.menuPrice.text = display.priceForMart.orZero().formatTwoDecimals()
            // The original price is hidden when the sale price is at or above the original price
            // and no percent discount is set.
            if (display.priceForMart.orZero() >= display.originalProductPrice.orZero()
                && display.percentDiscountPrice.orZeroInt() <= 0){
                itemBinding.menuPrice.text = display.priceForMart.orZero().formatTwoDecimals()
                itemBinding.menuPrice.setTextColor(defaultPriceColors)
                itemBinding.originalPrice.setGone()
            }else if(display.originalProductPrice != null){
                itemBinding.originalPrice.text = display.originalProductPrice.orZero().formatTwoDecimals()
                itemBinding.originalPrice.setVisible()
                itemBinding.menuPrice.text = display.priceForMart.orZero().formatTwoDecimals()
                itemBinding.menuPrice.setTextColor(itemBinding.menuPrice.context.getColor(th.`in`.robinhood.R.color.red_discount))
            } else {
                itemBinding.menuPrice.setTextColor(defaultPriceColors)
                itemBinding.originalPrice.setGone()
            }
            // Example: a percent of 15 on a product with a photo fills mart_item_discount with 15
            // and "%".
            if (display.percentDiscountPrice.orZeroInt() > 0 && display.photo.isNotEmpty()){
                itemBinding.discountPercentage.text =
                    itemView.context.getString(R.string.mart_item_discount, display.percentDiscountPrice, "%")
                itemBinding.discountPercentage.setVisible()
            } else {
                itemBinding.discountPercentage.setGone()
            }

        }
    }
}
