/*
 * Holds the promotion-code fragment's navigation arguments and rebuilds them from a Bundle.
 * fromBundle reads four keys in turn. Each absent key takes the constructor default ("NONE",
 * "NONE", null, false). The two string keys throw IllegalArgumentException when present but null.
 * The payment value is accepted only if its declared type can be parcelled or serialized.
 */
package th.co.selrira.features.promotions.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

data class PromotionCodeFragmentArgs(
    val applicationKey: String = "NONE",
    val merchantIdKey: String = "NONE",
    val defaultPayment: DefaultPaymentDisplay? = null,
    val serviceCoinAvailableKey: Boolean = false
) : NavArgs {
  @SuppressWarnings("unchecked")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): th.co.selrira.features.promotions.fragment.PromotionCodeFragmentArgs {
      // The class loader must be set before reading, so the payment object can be unmarshalled
      // from this module's classes.
      bundle.classLoader = th.co.selrira.features.promotions.fragment.PromotionCodeFragmentArgs::class.java.classLoader
      val __applicationKey : String?
      if (bundle.containsKey("applicationKey")) {
        __applicationKey = bundle.getString("applicationKey")
        if (__applicationKey == null) {
          throw IllegalArgumentException("Argument \"applicationKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __applicationKey = "NONE"
      }
      val __merchantIdKey : String?
      if (bundle.containsKey("merchantIdKey")) {
        __merchantIdKey = bundle.getString("merchantIdKey")
        // merchantIdKey is non-null in the constructor, so a null stored under this key is
        // rejected here rather than turned into "NONE"; only an absent key becomes "NONE".
        if (__merchantIdKey == null) {
          throw IllegalArgumentException("Argument \"merchantIdKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __merchantIdKey = "NONE"
      }
      val __defaultPayment : DefaultPaymentDisplay?
      if (bundle.containsKey("defaultPayment")) {
        // The check tests the DefaultPaymentDisplay class itself, not the stored value, so its
        // outcome is the same for every bundle.
        if (Parcelable::class.java.isAssignableFrom(DefaultPaymentDisplay::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultPaymentDisplay::class.java)) {
          // The nullable cast lets an explicitly stored null become null, the same result as an
          // absent key.
          __defaultPayment = bundle.get("defaultPayment") as DefaultPaymentDisplay?
        } else {
          throw UnsupportedOperationException(DefaultPaymentDisplay::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __defaultPayment = null
      }
      val __serviceCoinAvailableKey : Boolean
      if (bundle.containsKey("serviceCoinAvailableKey")) {
        __serviceCoinAvailableKey = bundle.getBoolean("serviceCoinAvailableKey")
      } else {
        __serviceCoinAvailableKey = false
      }
      // For example, a bundle holding only applicationKey "food" yields Args("food", "NONE", null,
      // false).
      return th.co.selrira.features.promotions.fragment.PromotionCodeFragmentArgs(__applicationKey,
          __merchantIdKey, __defaultPayment, __serviceCoinAvailableKey)
    }
  }
}
