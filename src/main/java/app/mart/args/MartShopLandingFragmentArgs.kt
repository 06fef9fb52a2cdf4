/*
 * Rebuilds the shop landing screen's navigation arguments from a Bundle, key by key. An absent key
 * takes the same default as the constructor, while a userMode present with a null value throws
 * IllegalArgumentException; the other five values are primitives and cannot be null.
 */
package app.mart.args

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class MartShopLandingFragmentArgs(
    val userMode: String = "GUEST",
    val shopId: Long = 0,
    val fromRegister: Boolean = false,
    val fromBasket: Boolean = false,
    val backToFinish: Boolean = false,
    val fromDeeplink: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MartShopLandingFragmentArgs {
            val __fromdeeplink : Boolean
            val __backtofinish : Boolean
            val __frombasket : Boolean
            val __fromregister : Boolean
            val __shopid : Long
            val __usermode : String
            // Set before the first read so that unparcelled values use this class's loader.
            bundle.setClassLoader(MartShopLandingFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("userMode")) {
                __usermode = bundle.getString("userMode") ?: throw IllegalArgumentException("Argument \"userMode\" is marked as non-null but was passed a null value.") 
            } else {
                __usermode = "GUEST"
            }
            // Example: a Bundle with only shopId = 1001L gives shopId 1001, userMode "GUEST" and
            // all four flags false.
            if (bundle.containsKey("shopId")) {
                __shopid = bundle.getLong("shopId")
            } else {
                __shopid = 0
            }
            if (bundle.containsKey("fromRegister")) {
                __fromregister = bundle.getBoolean("fromRegister")
            } else {
                __fromregister = false
            }
            if (bundle.containsKey("fromBasket")) {
                __frombasket = bundle.getBoolean("fromBasket")
            } else {
                __frombasket = false
            }
            if (bundle.containsKey("backToFinish")) {
                __backtofinish = bundle.getBoolean("backToFinish")
            } else {
                __backtofinish = false
            }
            if (bundle.containsKey("fromDeeplink")) {
                __fromdeeplink = bundle.getBoolean("fromDeeplink")
            } else {
                __fromdeeplink = false
            }
            // The arguments are positional and must follow the constructor order; swapping two of
            // the Boolean flags would still compile but silently mix them up.
            return MartShopLandingFragmentArgs(__usermode, __shopid, __fromregister, __frombasket, __backtofinish, __fromdeeplink)
        }
    }
}
