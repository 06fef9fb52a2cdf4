/*
 * Declares a Dagger component that injects the profile screens: managing and editing the profile,
 * the account page, deleting the account and contact-us. Its bindings come from ProfileModule,
 * ProfileBindingModule and SubscriptionModule, plus whatever CommonComponent exposes as a
 * dependency. builder() wraps the component's class in a FeatureComponentBuilder. Note that
 * injectProfileFragment takes an EditProfileFragment and injectUserProfile takes an
 * AccountFragment.
 */
package modules

import app.di3.CommonComponent
import app.di3.FeatureComponentBuilder
import app.inject.profile.AccountFragment
import app.inject.profile.EditProfileFragment
import app.subscription.di.SubscriptionModule
import dagger.Component
import th.co.selrira.features.profile.activity.ContactUsActivity
import th.co.selrira.features.profile.activity.DeleteAccountActivity
import th.co.selrira.features.profile.activity.ManageProfileActivity
import th.co.selrira.features.profile.fragment.DeleteAccountFragment

@Component(
    modules = [ProfileModule::class, ProfileBindingModule::class, SubscriptionModule::class],
    dependencies = [CommonComponent::class]
)
interface ProfileComponent {

    fun injectManageProfileActivity(manageProfileActivity: ManageProfileActivity)


    fun injectDeleteAccountFragment(deleteAccountFragment: DeleteAccountFragment)

    fun injectProfileFragment(editProfileFragment: EditProfileFragment)

    fun injectDeleteAccountActivity(deleteAccountActivity: DeleteAccountActivity)

    fun injectContactUsActivity(contactUsActivity: ContactUsActivity)

    fun injectUserProfile(accountFragment: AccountFragment)

    companion object {
        // @JvmStatic exposes builder() as a static method to Java callers.
        @JvmStatic
        fun builder() = FeatureComponentBuilder(ProfileComponent::class.java)
    }
}

/** The name the screens build this component by (Dagger's generated DaggerProfileComponent.java, another version's, stays out). */
typealias DaggerProfileComponent = ProfileComponent
