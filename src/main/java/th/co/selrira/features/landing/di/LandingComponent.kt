/*
 * Declares the landing feature's Dagger component, which injects the main landing activity and two
 * fragments. It takes shared bindings from CommonComponent and adds LandingModule along with the
 * service, session-token and coin modules.
 */
package th.co.selrira.features.landing.di

import dagger.Component
import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.basket.di3.ServiceModule
import session.di.SessionTokenModule
import app.coin.di.CoinModule
import th.co.selrira.features.landing.activity.MainLandingActivity
import th.co.selrira.features.landing.fragment.MainLandingBottomOrderTrackingFragment
import th.co.selrira.features.landing.fragment.MainLandingFragment

@Component(dependencies = [CommonComponent::class], modules = [LandingModule::class, ServiceModule::class, SessionTokenModule::class, CoinModule::class])
internal interface LandingComponent {
    fun inject(activity: MainLandingActivity)
    fun inject(fragment: MainLandingFragment)
    fun inject(fragment: MainLandingBottomOrderTrackingFragment)

    companion object {
        // JvmStatic lets Java callers reach builder() as a static method. It passes this
        // interface's class object to FeatureComponentBuilder.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(LandingComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated DaggerLandingComponent.java stays out: see README). */
internal typealias DaggerLandingComponent = LandingComponent
