/*
 * Declares the Dagger component that injects SettingFragment and SettingActivity, drawing bindings
 * from CommonComponent plus SettingModule and ServiceModule; builder() passes this interface's
 * class to FeatureComponentBuilder.
 */
package app.di.setting

import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.basket.di3.ServiceModule
import dagger.Component
import app.setting.language.SettingFragment
import th.co.selrira.features.setting.activity.SettingActivity

@Component(
    dependencies = [CommonComponent::class],
    modules = [SettingModule::class, ServiceModule::class]
)
interface SettingComponent {

    fun injectSettingView(view: SettingFragment)

    fun injectSettingActivity(activity: SettingActivity)

    companion object {
        @JvmStatic
        fun builder() = FeatureComponentBuilder(SettingComponent::class.java)
    }
}
