/*
 * Dagger component that injects the virtual account activities and fragments. It takes shared
 * objects from CommonComponent and bindings from VirtualAccountModule and
 * VirtualAccountBindingModule. A caller gets a builder through builder(), which passes this
 * interface's class to FeatureComponentBuilder. The caller then calls the inject method that
 * matches the class it is setting up.
 */
package app.virtualaccount.di

import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.virtualaccount.VirtualAccountDetailFragment
import app.virtualaccount.VirtualAccountFragment
import dagger.Component
import th.co.selrira.features.virtualaccount.activity.VirtualAccountActivity
import th.co.selrira.features.virtualaccount.activity.VirtualAccountDetailActivity

@Component(
    dependencies = [
        CommonComponent::class
    ],
    modules = [
        VirtualAccountModule::class,
        VirtualAccountBindingModule::class
    ]
)
interface VirtualAccountComponent {

    fun injectVirtualAccountDetailActivity(activity: VirtualAccountDetailActivity)

    fun injectVirtualAccountSheet(activity: VirtualAccountDetailFragment)


    fun injectVirtualAccountFragment(activity: VirtualAccountFragment)


    fun injectVirtualAccountActivity(activity: VirtualAccountActivity)

    companion object {
        // @JvmStatic lets Java callers write VirtualAccountComponent.builder() without going
        // through Companion.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(VirtualAccountComponent::class.java)
    }
}
