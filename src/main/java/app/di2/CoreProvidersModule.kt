package app.di2

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.onboarding.ConfirmEmailFragment
import app.food.menumodifier.FoodMenuModifierFragment
import app.food.menumodifier.MenuModifyListFragment
import th.co.selrira.view.activity.menumodifier.MenuListModifierActivity
import th.co.selrira.view.activity.menumodifier.MenuModifierActivity
import th.co.selrira.view.activity.orderconfirm.OrderConfirmActivity
import app.onboarding.DateOfBirthUpdateFragment
import app.injectors.ConsentFragment
import app.terms.TermsFragment
import th.co.selrira.service.RobinhoodCallService
import th.co.selrira.view.activity.consent.ConsentActivity
import th.co.selrira.view.activity.manageaccount.ConfirmEmailActivity
import th.co.selrira.view.activity.manageaccount.DateOfBirthUpdateActivity
import th.co.selrira.view.activity.onboarding.AutoLoginTermAndConditionActivity
import th.co.selrira.view.activity.onboarding.GracePeriodInformActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.co.selrira.view.activity.onboarding.OnboardingRegisteredActivity
import th.co.selrira.view.activity.onboarding.OnboardingTermsAndConditionsActivity
import th.co.selrira.view.activity.otp.OtpActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity

/**
 * Binds each dagger-android subcomponent in this package (one per injected activity, fragment and
 * service) into the map that the application's DispatchingAndroidInjector reads, keyed by the class
 * it injects.
 */
@Module(
    subcomponents = [
        AutoLoginTermAndConditionSubcomponent::class,
        ConfirmEmailFragmentSubcomponent::class,
        ConfirmEmailSubcomponent::class,
        ConsentFragmentSubcomponent::class,
        ConsentSubcomponent::class,
        DateOfBirthUpdateFragmentSubcomponent::class,
        DateOfBirthUpdateSubcomponent::class,
        GracePeriodInformActivitySubcomponent::class,
        OnboardingLoginActivitySubcomponent::class,
        OnboardingRegisteredActivitySubcomponent::class,
        OnboardingTermsAndConditionsSubcomponent::class,
        OtpSubcomponent::class,
        RobinhoodCallServiceSubcomponent::class,
        SplashScreenActivitySubcomponent::class,
        TermsSubcomponent::class,
        FoodMenuModifierSubcomponent::class,
        MenuModifierActivitySubcomponent::class,
        OrderConfirmSubcomponent::class,
        InjectableActivitySubcomponent::class,
        MenuListModifierActivitySubcomponent::class
    ]
)
abstract class CoreProvidersModule {

    @Binds
    @IntoMap
    @ClassKey(AutoLoginTermAndConditionActivity::class)
    abstract fun bindAutoLoginTermAndConditionActivity(factory: AutoLoginTermAndConditionSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ConfirmEmailFragment::class)
    abstract fun bindConfirmEmailFragment(factory: ConfirmEmailFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ConfirmEmailActivity::class)
    abstract fun bindConfirmEmailActivity(factory: ConfirmEmailSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ConsentFragment::class)
    abstract fun bindConsentFragment(factory: ConsentFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ConsentActivity::class)
    abstract fun bindConsentActivity(factory: ConsentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DateOfBirthUpdateFragment::class)
    abstract fun bindDateOfBirthUpdateFragment(factory: DateOfBirthUpdateFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(DateOfBirthUpdateActivity::class)
    abstract fun bindDateOfBirthUpdateActivity(factory: DateOfBirthUpdateSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(GracePeriodInformActivity::class)
    abstract fun bindGracePeriodInformActivity(factory: GracePeriodInformActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OnboardingLoginActivity::class)
    abstract fun bindOnboardingLoginActivity(factory: OnboardingLoginActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OnboardingRegisteredActivity::class)
    abstract fun bindOnboardingRegisteredActivity(factory: OnboardingRegisteredActivitySubcomponent.Factory2): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OnboardingTermsAndConditionsActivity::class)
    abstract fun bindOnboardingTermsAndConditionsActivity(factory: OnboardingTermsAndConditionsSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OtpActivity::class)
    abstract fun bindOtpActivity(factory: OtpSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(RobinhoodCallService::class)
    abstract fun bindRobinhoodCallService(factory: RobinhoodCallServiceSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SplashScreenActivity::class)
    abstract fun bindSplashScreenActivity(factory: SplashScreenActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(TermsFragment::class)
    abstract fun bindTermsFragment(factory: TermsSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(FoodMenuModifierFragment::class)
    abstract fun bindFoodMenuModifierFragment(factory: FoodMenuModifierSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MenuModifierActivity::class)
    abstract fun bindMenuModifierActivity(factory: MenuModifierActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OrderConfirmActivity::class)
    abstract fun bindOrderConfirmActivity(factory: OrderConfirmSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MenuModifyListFragment::class)
    abstract fun bindMenuModifyListFragment(factory: InjectableActivitySubcomponent.Factory2): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MenuListModifierActivity::class)
    abstract fun bindMenuListModifierActivity(factory: MenuListModifierActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>
}
