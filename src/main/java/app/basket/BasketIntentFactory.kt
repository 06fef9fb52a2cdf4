/*
 * Builds Intents for the basket mart and menu-modifier screens behind the BasketIntents interface.
 * AutoService registers it as a provider, and init must store a Context before either create
 * method runs.
 */
package app.basket

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import app.basket.navigation.BasketIntents
import app.basket2.BasketOrder
import app.basket2.OrderMenuDisplay
import app.order9.MartOrderProcessDisplay
import th.co.selrira.features.basket.activity.BasketMartActivity
import th.co.selrira.features.basket.activity.BasketMenuModifierActivity

@AutoService(BasketIntents::class)
internal class BasketIntentFactory : BasketIntents, f_2 {
  /**
   * Set only by init; reading it before then throws UninitializedPropertyAccessException.
   */
  private lateinit var context: Context

  /**
   * basketId is forwarded unchanged as reorderOrderId, so a null basketId passes through as null.
   */
  override fun createIntentBasketMartActivity(basketId: String?): Intent {
    return BasketMartActivity.createIntent(context = this.context, reorderOrderId = basketId)
  }

  override fun createIntentBasketMenuModifierActivity(
    orderMenuDisplay: Parcelable,
    listOrderMenuDisplay: Parcelable,
    parcelable: Parcelable?,
    menuIndex: Long,
    isEditing: Boolean
  ): Intent {
    // The Parcelable arguments are cast to concrete types, so an object of another type throws
    // ClassCastException, while a null parcelable stays null. menuIndex goes to productCategoryId
    // and isEditing to fromMartSearchResult.
    return BasketMenuModifierActivity.createIntent(
      context = context,
      orderMenuDisplay = orderMenuDisplay as OrderMenuDisplay,
      listOrderMenuDisplay = listOrderMenuDisplay as BasketOrder,
      martOrderProcessDisplay = parcelable as MartOrderProcessDisplay?,
      productCategoryId = menuIndex,
      fromMartSearchResult = isEditing)
  }

  override fun init(context: Context) {
    this.context = context
  }
}
