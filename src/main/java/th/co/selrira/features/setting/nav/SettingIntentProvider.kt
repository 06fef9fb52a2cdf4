package th.co.selrira.features.setting.nav

import android.content.Context
import android.content.Intent
import app.intent4.IntentProvider
import com.google.auto.service.AutoService
import com.linecorp.lich.component.f_2
import th.co.selrira.features.setting.activity.SettingActivity

/** Declared nowhere in the tree: the account tab's settings row loads it (`app.intent4.IntentProvider`). */
@AutoService(IntentProvider::class)
class SettingIntentProvider : IntentProvider, f_2 {

    private lateinit var context: Context

    override fun createIntent(): Intent = SettingActivity.createIntent(context)

    override fun init(context: Context) {
        this.context = context
    }
}
