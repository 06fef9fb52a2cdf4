/*
 * Builds the intents that open the rating and tipping screens, each backed by a specific activity.
 * The factory is discovered as an IntentFactory service. `init` must run first to store the
 * Context. Every `create*` method then passes that Context, plus its own arguments in the same
 * order, to the matching activity's `createIntent`.
 */
package app.pelnerix

import android.content.Context
import android.content.Intent
import app.intent2.IntentFactory
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import app.rating.TipPaymentProcessDisplay
import th.co.selrira.features.pelnerix.activity.RatingAgreementActivity
import th.co.selrira.features.pelnerix.activity.RatingAndTippingActivity
import th.co.selrira.features.pelnerix.activity.TipPaymentActivity
import th.co.selrira.features.pelnerix.activity.TipPaymentProcessActivity
import th.co.selrira.features.pelnerix.activity.TipReceiptActivity

/**
 * AutoService generates the service-loader entry for IntentFactory, so `ServiceLoader` can find
 * this class without any explicit registration.
 */
@AutoService(IntentFactory::class)
class RatingAndTippingIntentFactory :
    IntentFactory,
    f_2 {
    /**
     * This is set only by `init`. Calling any `create*` method before `init` throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    /**
     * This returns the inherited default priority unchanged.
     */
    override val loadPriority: Int get() {
        return super.loadPriority
    }

    override fun init(context: Context) {
        this.context = context
    }

    /**
     * This opens the rating agreement screen. It takes no order data.
     */
    override fun createHomeIntent(): Intent {
        return RatingAgreementActivity.createIntent(context)
    }

    /**
     * Every argument is forwarded unchanged and in the same order to RatingAndTippingActivity.
     * Values such as `canRateMerchant` stay strings and are not parsed here.
     */
    override fun createPaymentIntent(
        orderId: String,
        riderImageUrl: String,
        riderName: String,
        riderId: String,
        shopName: String,
        entryPoint: String,
        superAppServiceType: String,
        canRateMerchant: String,
        shopId: String
    ): Intent {
        return RatingAndTippingActivity.createIntent(
            context,
            orderId,
            riderImageUrl,
            riderName,
            riderId,
            shopName,
            entryPoint,
            superAppServiceType,
            canRateMerchant,
            shopId
        )
    }

    /**
     * `tipAmount` is the only numeric argument. It and the rest go unchanged to
     * TipPaymentActivity.
     */
    override fun createCardIntent(
        orderId: String,
        riderId: String,
        tipAmount: Int,
        riderImage: String,
        riderName: String,
        shopName: String,
        service: String,
        entryPoint: String,
        canRateMerchant: String,
        shopId: String
    ): Intent {
        return TipPaymentActivity.createIntent(
            context,
            orderId,
            riderId,
            tipAmount,
            riderImage,
            riderName,
            shopName,
            service,
            entryPoint,
            canRateMerchant,
            shopId
        )
    }

    /**
     * All process details reach the activity as one TipPaymentProcessDisplay object rather than
     * separate fields.
     */
    override fun createIntent(tipPaymentProcessDisplay: TipPaymentProcessDisplay): Intent {
        return TipPaymentProcessActivity.createIntent(context, tipPaymentProcessDisplay)
    }

    /**
     * The receipt screen is identified only by the tip id.
     */
    override fun createUrlIntent(tipId: String): Intent {
        return TipReceiptActivity.createIntent(context, tipId)
    }
}
