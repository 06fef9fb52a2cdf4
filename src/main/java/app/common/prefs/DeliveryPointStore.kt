/*
 * Stores the list of delivery point cache entities as one Gson JSON string under a single
 * preference key. saveDeliveryPoints writes the whole list, and loadDeliveryPoints reads it back
 * through the type token.
 */
package app.common.prefs

import android.content.Context
import android.content.SharedPreferences
import app.entity3.DeliveryPointCacheEntity
import com.google.gson.Gson
import java.lang.reflect.Type
import javax.inject.Inject
import com.google.gson.reflect.TypeToken as TypeReference

class DeliveryPointStore @Inject constructor(context: Context) {
    /**
     * Opened on first read or write rather than in the constructor, then reused for the life of
     * the store.
     */
    private val preferencesLazy: Lazy<MigratingPreferences> = lazy {
        MigratingPreferences.open(context, "th.in.robinhood.preferences")
    }

    private val preferences: MigratingPreferences get() = preferencesLazy.value

    fun loadDeliveryPoints(): ArrayList<DeliveryPointCacheEntity> {
        val json: String? = preferences.getString("deliveryPointListKey", null)
        val type: Type = DeliveryPointListToken().getType()
        // A missing or empty entry yields a fresh empty list without calling Gson.
        return if (json == null || json.isEmpty()) {
            ArrayList<DeliveryPointCacheEntity>()
        } else {
            val gson = Gson()
            gson.fromJson<Any>(json, type) as ArrayList<DeliveryPointCacheEntity>
        }
    }

    fun saveDeliveryPoints(deliveries: ArrayList<DeliveryPointCacheEntity>) {
        val editor: SharedPreferences.Editor = preferences.edit()
        // Each save replaces the stored string with the whole list, so an empty list is written as
        // [].
        editor.putString("deliveryPointListKey", Gson().toJson(deliveries))
        editor.apply()
    }

    // Captures the generic list type so Gson can deserialize the stored list.
    internal class DeliveryPointListToken : TypeReference<ArrayList<DeliveryPointCacheEntity>>()

    companion object {
    }
}
