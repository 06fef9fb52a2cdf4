package th.co.selrira.features.promotions

import android.content.Context
import android.content.Intent
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import promotion.PromotionComponent
import th.co.selrira.features.promotions.activity.PromotionCodeActivity
import th.co.selrira.features.promotions.activity.PromotionCodeWebViewActivity

/**
 * The promotion feature's facade (absent from the tree; written from promotion.PromotionComponent and the two screens'
 * createIntent, whose arguments it passes in order): the basket review's promotion row opens the code list through it.
 */
@AutoService(PromotionComponent::class)
class PromotionComponentImpl : PromotionComponent, f_2 {

    private lateinit var context: Context

    override fun createPromotionIntent(): Intent = PromotionCodeWebViewActivity.createIntent(context)

    override fun createIntentPromotionCodeActivity(screeningCode: String, enableCountDown: Boolean, extraString: String?): Intent =
        PromotionCodeActivity.createIntent(context, screeningCode, enableCountDown, extraString)

    override fun init(context: Context) {
        this.context = context
    }
}
