/*
 * Holds the navigation arguments for the promotion-code web view and rebuilds them from a Bundle.
 * fromBundle checks each of the three keys separately. An absent key falls back to the
 * constructor's default: "NONE", null or false. A key that is present but holds an unusable value
 * is rejected with an exception rather than defaulted.
 */
package th.co.selrira.features.promotions.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import th.co.selrira.model.payment.paymentmethodlist.DefaultPaymentDisplay

data class PromotionCodeWebViewActivityArgs(
    val applicationKey: String = "NONE",
    val defaultPayment: DefaultPaymentDisplay? = null,
    val serviceCoinAvailableKey: Boolean = false
) : NavArgs {
  @SuppressWarnings("unchecked")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivityArgs {
      // The class loader is set before any read, so the Parcelable or Serializable payment value
      // can be unmarshalled with this module's classes.
      bundle.classLoader = th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivityArgs::class.java.classLoader
      val __applicationKey : String?
      if (bundle.containsKey("applicationKey")) {
        __applicationKey = bundle.getString("applicationKey")
        // Present-but-null is treated differently from absent: an absent key gives "NONE", but an
        // explicit null throws.
        if (__applicationKey == null) {
          throw IllegalArgumentException("Argument \"applicationKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        __applicationKey = "NONE"
      }
      val __defaultPayment : DefaultPaymentDisplay?
      if (bundle.containsKey("defaultPayment")) {
        // The check runs against DefaultPaymentDisplay's class itself, so if that type were
        // neither Parcelable nor Serializable, any bundle carrying the key would fail.
        if (Parcelable::class.java.isAssignableFrom(DefaultPaymentDisplay::class.java) ||
            Serializable::class.java.isAssignableFrom(DefaultPaymentDisplay::class.java)) {
          // bundle.get is untyped, and the nullable cast lets a stored null pass through as null.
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
        // getBoolean would also return false for a missing key, so the containsKey branch makes no
        // difference to the result.
        __serviceCoinAvailableKey = bundle.getBoolean("serviceCoinAvailableKey")
      } else {
        __serviceCoinAvailableKey = false
      }
      return th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivityArgs(__applicationKey, __defaultPayment, __serviceCoinAvailableKey)
    }
  }
}
