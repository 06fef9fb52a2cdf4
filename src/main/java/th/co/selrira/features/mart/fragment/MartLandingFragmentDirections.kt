/*
 * Builds the navigation actions that lead from the mart landing screen to a playlist see-all
 * screen and to a shop landing screen. Each companion factory takes arguments with defaults and
 * wraps them in a private data class that implements NavDirections, so callers hold only the
 * interface. The navigation library then reads getActionId to pick the destination and
 * getArguments to get a Bundle packed from the fields under fixed string keys.
 */
package th.co.selrira.features.mart.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import th.`in`.robinhood.mart.R

/**
 * The private constructor means no instance of this class is made; all use goes through the
 * companion factories.
 */
class MartLandingFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal fields compare equal; its defaults match the
   * factory's, so userMode falls back to GUEST and id to 0.
   */
  private data class ActionNavMartLandingToNavPlaylistSeeAll(
    public val sectionName: String = "",
    public val deliveryLatitude: String = "",
    public val deliveryLongitude: String = "",
    public val userMode: String = "GUEST",
    public val firebaseTrack: String = "",
    public val actionUrl: String = "",
    public val id: Long = 0L,
    public val categoryType: String = "",
    public val title: String = "",
    public val backToFinish: Boolean = false,
    public val isFromMartSearchResult: Boolean = false,
    public val martLandingViewType: String = ""
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_nav_mart_landing_to_nav_playlist_see_all

    /**
     * A new Bundle is built on each call; with every default left in place it holds empty strings,
     * userMode GUEST, id 0 and both flags false.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("sectionName", this.sectionName)
      result.putString("deliveryLatitude", this.deliveryLatitude)
      result.putString("deliveryLongitude", this.deliveryLongitude)
      result.putString("userMode", this.userMode)
      result.putString("firebaseTrack", this.firebaseTrack)
      result.putString("actionUrl", this.actionUrl)
      result.putLong("id", this.id)
      result.putString("categoryType", this.categoryType)
      result.putString("title", this.title)
      result.putBoolean("backToFinish", this.backToFinish)
      result.putBoolean("isFromMartSearchResult", this.isFromMartSearchResult)
      // The view type is stored under the key telvoTraViewType, so the receiving screen has to
      // read that key to get it.
      result.putString("telvoTraViewType", this.martLandingViewType)
      return result
    }
  }

  private data class ActionNavMartLandingToNavShopLanding(
    public val userMode: String = "GUEST",
    public val shopId: Long = 0L,
    public val fromRegister: Boolean = false,
    public val fromBasket: Boolean = false,
    public val backToFinish: Boolean = false,
    public val fromDeeplink: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_nav_mart_landing_to_nav_shop_landing

    /**
     * Packs all six fields; shopId is 0 when the caller passes none.
     */
    public override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("userMode", this.userMode)
      result.putLong("shopId", this.shopId)
      result.putBoolean("fromRegister", this.fromRegister)
      result.putBoolean("fromBasket", this.fromBasket)
      result.putBoolean("backToFinish", this.backToFinish)
      result.putBoolean("fromDeeplink", this.fromDeeplink)
      return result
    }
  }

  public companion object {
    /**
     * The declared return type is the interface, so the private class behind it stays out of
     * callers' reach.
     */
    public fun actionNavMartLandingToNavShopLanding(
      userMode: String = "GUEST",
      shopId: Long = 0L,
      fromRegister: Boolean = false,
      fromBasket: Boolean = false,
      backToFinish: Boolean = false,
      fromDeeplink: Boolean = false
    ): NavDirections = ActionNavMartLandingToNavShopLanding(
      userMode,
      shopId,
      fromRegister,
      fromBasket,
      backToFinish,
      fromDeeplink
    )

    /**
     * For example, passing only title = Fruit and id = 5 yields a Bundle with id 5, title Fruit,
     * userMode GUEST and every other value empty or false.
     */
    public fun actionNavMartLandingToNavPlaylistSeeAll(
      sectionName: String = "",
      deliveryLatitude: String = "",
      deliveryLongitude: String = "",
      userMode: String = "GUEST",
      firebaseTrack: String = "",
      actionUrl: String = "",
      id: Long = 0L,
      categoryType: String = "",
      title: String = "",
      backToFinish: Boolean = false,
      isFromMartSearchResult: Boolean = false,
      martLandingViewType: String = ""
    ): NavDirections = ActionNavMartLandingToNavPlaylistSeeAll(
      sectionName,
      deliveryLatitude,
      deliveryLongitude,
      userMode,
      firebaseTrack,
      actionUrl,
      id,
      categoryType,
      title,
      backToFinish,
      isFromMartSearchResult,
      martLandingViewType
    )
  }
}
