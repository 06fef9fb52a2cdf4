/*
 * Rebuilds the navigation arguments for the mart playlist see-all screen from a Bundle. fromBundle
 * reads each key separately: an absent key yields the constructor default, a string key present
 * with null throws IllegalArgumentException, and numeric and boolean keys are read as primitives.
 * The collected values are then passed positionally to the constructor, so the data class and
 * fromBundle must list the properties in the same order.
 */
package app.mart.args

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * These defaults match the else branches in fromBundle, so a Bundle with no keys gives the same
 * object as the no-argument constructor: userMode falls back to "GUEST", every other string to "",
 * id to 0 and both flags to false.
 */
data class MartPlaylistSeeAllFragmentArgs(
    val sectionName: String = "",
    val deliveryLatitude: String = "",
    val deliveryLongitude: String = "",
    val userMode: String = "GUEST",
    val firebaseTrack: String = "",
    val actionUrl: String = "",
    val id: Long = 0,
    val categoryType: String = "",
    val title: String = "",
    val backToFinish: Boolean = false,
    val isFromMartSearchResult: Boolean = false,
    val martLandingViewType: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MartPlaylistSeeAllFragmentArgs {
            // Each local is a val assigned exactly once in one branch below, so the compiler
            // rejects a missing or doubled assignment; the declaration order has no effect on
            // reading.
            val __martlandingviewtype : String
            val __isfrommartsearchresult : Boolean
            val __backtofinish : Boolean
            val __title : String
            val __categorytype : String
            val __id : Long
            val __actionurl : String
            val __firebasetrack : String
            val __usermode : String
            val __deliverylongitude : String
            val __deliverylatitude : String
            val __sectionname : String
            // Set before any read so that values unparcelled from the Bundle resolve with this
            // class's loader.
            bundle.setClassLoader(MartPlaylistSeeAllFragmentArgs::class.java.classLoader)
            // containsKey separates a missing key, which takes the default, from a key stored with
            // null, which getString returns as null and the elvis turns into an exception.
            if (bundle.containsKey("sectionName")) {
                __sectionname = bundle.getString("sectionName") ?: throw IllegalArgumentException("Argument \"sectionName\" is marked as non-null but was passed a null value.") 
            } else {
                __sectionname = ""
            }
            if (bundle.containsKey("deliveryLatitude")) {
                __deliverylatitude = bundle.getString("deliveryLatitude") ?: throw IllegalArgumentException("Argument \"deliveryLatitude\" is marked as non-null but was passed a null value.") 
            } else {
                __deliverylatitude = ""
            }
            if (bundle.containsKey("deliveryLongitude")) {
                __deliverylongitude = bundle.getString("deliveryLongitude") ?: throw IllegalArgumentException("Argument \"deliveryLongitude\" is marked as non-null but was passed a null value.") 
            } else {
                __deliverylongitude = ""
            }
            if (bundle.containsKey("userMode")) {
                __usermode = bundle.getString("userMode") ?: throw IllegalArgumentException("Argument \"userMode\" is marked as non-null but was passed a null value.") 
            } else {
                __usermode = "GUEST"
            }
            if (bundle.containsKey("firebaseTrack")) {
                __firebasetrack = bundle.getString("firebaseTrack") ?: throw IllegalArgumentException("Argument \"firebaseTrack\" is marked as non-null but was passed a null value.") 
            } else {
                __firebasetrack = ""
            }
            if (bundle.containsKey("actionUrl")) {
                __actionurl = bundle.getString("actionUrl") ?: throw IllegalArgumentException("Argument \"actionUrl\" is marked as non-null but was passed a null value.") 
            } else {
                __actionurl = ""
            }
            if (bundle.containsKey("id")) {
                // getLong cannot yield null; under Bundle's rules, a present key holding a
                // non-long value returns 0.
                __id = bundle.getLong("id")
            } else {
                __id = 0
            }
            if (bundle.containsKey("categoryType")) {
                __categorytype = bundle.getString("categoryType") ?: throw IllegalArgumentException("Argument \"categoryType\" is marked as non-null but was passed a null value.") 
            } else {
                __categorytype = ""
            }
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.") 
            } else {
                __title = ""
            }
            if (bundle.containsKey("backToFinish")) {
                __backtofinish = bundle.getBoolean("backToFinish")
            } else {
                __backtofinish = false
            }
            if (bundle.containsKey("isFromMartSearchResult")) {
                __isfrommartsearchresult = bundle.getBoolean("isFromMartSearchResult")
            } else {
                __isfrommartsearchresult = false
            }
            // martLandingViewType is filled from the key "telvoTraViewType", so a Bundle carrying
            // only a "martLandingViewType" key leaves it "".
            if (bundle.containsKey("telvoTraViewType")) {
                __martlandingviewtype = bundle.getString("telvoTraViewType") ?: throw IllegalArgumentException("Argument \"telvoTraViewType\" is marked as non-null but was passed a null value.") 
            } else {
                __martlandingviewtype = ""
            }
            // Example: a Bundle holding only id = 42L and backToFinish = true gives id 42,
            // backToFinish true, userMode "GUEST", isFromMartSearchResult false and "" for every
            // other string.
            return MartPlaylistSeeAllFragmentArgs(__sectionname, __deliverylatitude, __deliverylongitude, __usermode, __firebasetrack, __actionurl, __id, __categorytype, __title, __backtofinish, __isfrommartsearchresult, __martlandingviewtype)
        }
    }
}
