/*
 * Builds the navigation action from the playlist see-all screen to the shop landing screen. The
 * companion factory packs its arguments into a private NavDirections object, which turns them into
 * a Bundle.
 */
package th.co.selrira.features.mart.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import th.`in`.robinhood.mart.R

class PlaylistSeeAllFragmentDirections private constructor() {
  /**
   * Private, so callers only see it as NavDirections through the factory.
   */
  private data class ActionNavPlaylistSeeAllToNavShopLanding(
    public val userMode: String = "GUEST",
    public val shopId: Long = 0L,
    public val fromRegister: Boolean = false,
    public val fromBasket: Boolean = false,
    public val backToFinish: Boolean = false,
    public val fromDeeplink: Boolean = false
  ) : NavDirections {
    public override fun getActionId(): Int =
        R.id.action_nav_playlist_see_all_to_nav_shop_landing

    /**
     * Writes a fresh Bundle on each call, keyed by property name, so all six arguments are always
     * present, defaults included.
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
     * The defaults match the data class. For example, passing only shopId = 42L gives userMode
     * "GUEST", shopId 42 and all four flags false.
     */
    public fun actionNavPlaylistSeeAllToNavShopLanding(
      userMode: String = "GUEST",
      shopId: Long = 0L,
      fromRegister: Boolean = false,
      fromBasket: Boolean = false,
      backToFinish: Boolean = false,
      fromDeeplink: Boolean = false
    ): NavDirections = ActionNavPlaylistSeeAllToNavShopLanding(
      userMode,
      shopId,
      fromRegister,
      fromBasket,
      backToFinish,
      fromDeeplink
    )
  }
}
