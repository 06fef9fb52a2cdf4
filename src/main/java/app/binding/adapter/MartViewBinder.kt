/*
 * Extension functions that push display models and plain values onto Android views. The image
 * loaders hide the view when the URL is null or empty. The price helpers pick a color and a
 * visibility from the discount and PWP flags. The shop-status, rating and delivery helpers read a
 * MartMerchantLandingDisplay, and the favorite, sharing and cart helpers decide enabled state and
 * visibility. The functions share no state, and each call only sets properties on its receiver.
 * Several of them only set text or show the view, so on null input they leave the view's earlier
 * text and visibility as they were.
 */
package app.binding.adapter

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.common.enums.FavoriteAction
import app.common.enums.UserType
import app.merchant.model.MartMerchantLandingDisplay
import app.merchant.model.ShopDisplay
import app.merchant.model.SharingShopDisplay
import app.order4.ListOrderMenu
import app.util3.formatTwoDecimals
import app.util3.orZeroInt
import app.util3.setGone
import app.util3.setInvisible
import app.util3.setVisible
import th.co.selrira.common.view.custom.CustomGradientTextView
import th.co.selrira.common.view.custom.CustomPrimaryButtonWithIcon
import th.`in`.robinhood.mart.R
import th.`in`.robinhood.R as AppR
import res.ids.loadImageWithPlaceholderAndError

/**
 * Hides the view for a null or empty URL. Otherwise it shows the view and loads the URL, using the
 * default menu drawable as both placeholder and error image.
 */
fun ImageView.loadMenuImage(url: String?) {
  if (url.isNullOrEmpty()) {
    visibility = View.GONE
  } else {
    visibility = View.VISIBLE
    loadImageWithPlaceholderAndError(this, url, R.drawable.img_default_mart_shop_menu, R.drawable.img_default_mart_shop_menu)
  }
}

/**
 * Same rule as loadMenuImage, but it uses the default shop drawable for placeholder and error.
 */
fun ImageView.loadShopImage(url: String?) {
  if (url.isNullOrEmpty()) {
    visibility = View.GONE
  } else {
    visibility = View.VISIBLE
    loadImageWithPlaceholderAndError(this, url, R.drawable.img_default_mart_shop, R.drawable.img_default_mart_shop)
  }
}

/**
 * The text is gray only when neither a discount nor a PWP applies. Either flag alone turns it to
 * the discount red.
 */
fun TextView.setPriceColor(
        hasDiscount: Boolean,
        hasPwp: Boolean
) {
  val textColor = if (!hasDiscount && !hasPwp) {
    context.getColor(AppR.color.primary_gray)
  } else {
    context.getColor(AppR.color.red_discount)
  }
  setTextColor(textColor)
}

/**
 * Shows the price only when a discount or PWP applies. For example, hasDiscount=false and
 * hasPwp=true shows 12.50 for 12.5. With both flags false the view is gone and its old text is
 * kept.
 */
fun TextView.setPriceText(
        price: Double,
        hasDiscount: Boolean,
        hasPwp: Boolean
) {
  if (!hasDiscount && !hasPwp) {
    setGone(this)
  } else {
    text = formatTwoDecimals(price)
    setVisible(this)
  }
}

fun TextView.setPrice(price: Double) {
  text = formatTwoDecimals(price)
}

/**
 * Sets and shows the formatted rating total only when showRatingFlag is true. With a null display
 * or the flag off, it neither hides the view nor changes its text.
 */
fun TextView.setRating(display: MartMerchantLandingDisplay?) {
  if (display != null) {
    if (display.shop.showRatingFlag) {
      text = context.getString(AppR.string.merchant_landing_rating, display.shop.formattedRatingTotal)
      setVisible(this)
    }
  }
}

fun TextView.setRatingCount(display: MartMerchantLandingDisplay?) {
  if (display != null) {
    if (display.shop.showRatingFlag) {
      // Uses ratingScore's toString form, not the preformatted total that setRating shows.
      text = display.shop.ratingScore.toString()
      setVisible(this)
    }
  }
}

/**
 * A null display leaves the text and colors unchanged.
 */
fun CustomGradientTextView.setShopStatus(display: MartMerchantLandingDisplay?) {
  if (display != null) {
    if (display.enableStatus.isNullOrEmpty()) {
      text = context.getString(AppR.string.merchant_landing_toolbar_shop_status_inactive)
    } else {
      // Only the exact string ACTIVE counts as open. Any other non-empty status gets the inactive
      // text plus gray colors, while a null or empty status gets the inactive text without
      // recoloring.
      if (display.enableStatus == "ACTIVE") {
        // Opening and closing both at midnight means the shop is open all day
        if (display.openHourOfDay == "00:00" && display.closeHourOfDay == "00:00") {
          text = context.getString(AppR.string.merchant_landing_toolbar_shop_status_opened_for_twenty_four_hours)
        } else {
          // closeHourOfDay fills the format argument. For example, 08:00 to 20:00 gives the active
          // text with 20:00.
          text = context.getString(AppR.string.merchant_landing_toolbar_shop_status_active, display.closeHourOfDay)
        }
      } else {
        text = context.getString(AppR.string.merchant_landing_toolbar_shop_status_inactive)
        setColors(AppR.color.gray_dark)
      }
    }
  }
}

/**
 * Null, zero and negative quantities hide the badge; a quantity of 3 shows as x3.
 */
fun CustomGradientTextView.setQuantityBadge(quantity: Int?) {
  if (quantity == null || quantity <= 0) {
    setGone(this)
  } else {
    text = "x$quantity"
    setVisible(this)
  }
}

fun TextView.setDescriptionText(display: MartMerchantLandingDisplay?) {
  if (display != null) {
    // Needs both showPwpFlag and a non-empty pwpWording. Otherwise the view is left as it was.
    if (display.showPwpFlag && display.pwpWording.isNullOrEmpty().not()) {
      text = display.pwpWording
      setVisible(this)
    }
  }
}

fun View.setProductAvailability(
        productStatus: String,
        isSoldOut: Boolean
) {
  // The view is enabled, clickable and fully opaque only for status ACTIVE that is not sold out.
  // For example, ACTIVE but sold out gives alpha 0.4 and no clicks.
  val isActive = productStatus == "ACTIVE"
  val clickable = isActive && !isSoldOut
  isEnabled = clickable
  isClickable = clickable
  alpha = if (clickable) {
    1.0f
  } else {
    0.4f
  }
}

/**
 * Shows the button only when isChecked is true, the display is non-null and userMode equals
 * UserType.NORMAL's name. A favoriteStatus that matches none of the three FavoriteAction names
 * leaves visibility and icon unchanged.
 */
fun ImageButton.setFavoriteIcon(display: ShopDisplay?, isChecked: Boolean?, userMode: String) {
  if (isChecked == true) {
    if (display == null) {
      setGone(this)
    } else {
      if (userMode == UserType.NORMAL.name) {
        val favoriteStatus = display.favoriteStatus
        when {
          favoriteStatus == FavoriteAction.UNKNOWN.name -> {
            setVisible(this)
            // UNKNOWN tints the current image gray rather than swapping the drawable.
            setColorFilter(ContextCompat.getColor(context, AppR.color.medium_gray))
          }
          favoriteStatus == FavoriteAction.FAVORITE.name -> {
            setVisible(this)
            setImageResource(AppR.drawable.ic_common_shop_favorite_mask)
          }
          favoriteStatus == FavoriteAction.UNFAVORITE.name -> {
            setVisible(this)
            setImageResource(AppR.drawable.ic_common_shop_favorite)
          }
        }
      } else {
        setGone(this)
      }
    }
  } else {
    setGone(this)
  }
}

fun View.setEnabledFlag(enabled: Boolean) {
  isEnabled = enabled
}

/**
 * The view is enabled with a black tint only when both sharingContent and sharingUrl are
 * non-empty. A null display, or either field missing, disables it with a gray tint.
 */
fun ImageView.setFavoriteTint(display: SharingShopDisplay?) {
  if (display == null) {
    isEnabled = false
    imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, AppR.color.medium_gray))
  } else {
    if (display.sharingContent.isNullOrEmpty() || display.sharingUrl.isNullOrEmpty()) {
      isEnabled = false
      imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, AppR.color.medium_gray))
    } else {
      isEnabled = true
      imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, AppR.color.black))
    }
  }
}

/**
 * Requires a positive discount and a non-empty label, but the label's own text is not shown. Only
 * the discount number and a literal percent sign fill the string.
 */
fun TextView.setDiscountLabel(discount: Int, label: String?) {
  if (discount > 0 && !label.isNullOrEmpty()) {
    text = context.getString(R.string.mart_item_discount, discount, "%")
    setVisible(this)
  } else {
    setGone(this)
  }
}

/**
 * A null display makes the view INVISIBLE rather than GONE, so it keeps its layout space.
 */
fun TextView.setDeliveryTime(display: MartMerchantLandingDisplay?) {
  if (display != null) {
    text = context.getString(R.string.shop_landing_delivery_time_unit_min, display.deliveryInfo.duration)
    setVisible(this)
  } else {
    setInvisible(this)
  }
}

/**
 * Same visibility rule as setDeliveryTime, but it formats deliveryInfo.distance with the km
 * string.
 */
fun TextView.setDisplacementDistance(display: MartMerchantLandingDisplay?) {
  if (display != null) {
    text = context.getString(R.string.shop_landing_displacement_unit_km, display.deliveryInfo.distance)
    setVisible(this)
  } else {
    setInvisible(this)
  }
}

fun CustomPrimaryButtonWithIcon.setCartBadge(listOrderMenu: ListOrderMenu?, isChecked: Boolean?) {
  // Total quantity over all ordered menus
  val totalItem = listOrderMenu?.listOrderMenuDisplay?.sumOf { it.quantity }
  // totalItem is null when the list or its display list is null, and orZeroInt turns that into 0.
  // The badge needs a positive total and isChecked true; for example, quantities 2 and 3 show x5.
  if (listOrderMenu != null && totalItem.orZeroInt() > 0 && isChecked == true) {
    setTextCenter("x${totalItem}")
    setVisible(this)
  } else {
    setGone(this)
  }
}

/**
 * Changes alpha only; unlike setProductAvailability, it leaves the enabled and clickable state as
 * it is.
 */
fun View.setDimmed(enabled: Boolean) {
  alpha = if (enabled) 1f else 0.4f
}
