/*
 * Builds the dagger-android injector map. Each abstract @Binds @IntoMap method maps one activity,
 * fragment or service class, named by @ClassKey, to a subcomponent factory typed as
 * AndroidInjector.Factory<*>. The module's subcomponents list declares those subcomponents, so
 * Dagger can supply their factories. DaggerAppComponentImpl reads the same @ClassKey annotations
 * from this class by reflection and gives each key a factory that member-injects from its own
 * graph. There, the key classes decide what gets injected and the factory parameters are not
 * consulted. SchedulerModule comes in through includes.
 */
package app.di2

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap
import app.basket.review.BasketReviewFragment
import app.onboarding.ConfirmEmailFragment
import app.onboarding.DateOfBirthUpdateFragment
import app.food.menumodifier.FoodMenuModifierFragment
import app.food.menumodifier.MenuModifyListFragment
import app.fragments.ContentSeeMoreFragment
import app.home2.OrderTrackingFragment
import app.injectors.ConsentFragment
import app.terms.TermsFragment
import callscreen.ui.InAppCallFragment
import consent6.ManageConsentFragment
import consent6.MyManageConsentFragment
import food.order.detail.OrderDetailFragment
import landing.LandingFragment2
import th.co.selrira.service.FloatingControlService
import th.co.selrira.service.RobinHoodFirebaseMessagingService
import th.co.selrira.service.RobinhoodCallService
import th.co.selrira.view.activity.AppLinkActivity
import th.co.selrira.view.activity.SeeMoreActivity
import th.co.selrira.view.activity.WebViewActivity
import th.co.selrira.view.activity.basket.BasketActivity
import th.co.selrira.view.activity.calneria.InAppCallActivity
import th.co.selrira.view.activity.consent.ConsentActivity
import th.co.selrira.view.activity.consent.mymanageconsent.MyManageConsentActivity
import th.co.selrira.view.activity.consent.mymanageconsent.SettingConsentActivity
import th.co.selrira.view.activity.deeplink.RobinDeeplinkActivity
import th.co.selrira.view.activity.deeplink.calneria.InAppCallDeeplinkActivity
import th.co.selrira.view.activity.deeplink.coin.MyCoinWalletTransactionDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.ereceipt.TipReceiptDeepLinkActivity
import th.co.selrira.view.activity.deeplink.flutter.BookingConfirmDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.BookingDetailFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.EReceiptFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.ExpressLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.ExpressOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.HotelLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.LandingNotificationFlutterDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.NotificationSendbirdDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.OtaLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseExpressDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.PaymentPaywiseRideHailingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.RideHailingLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.flutter.RideHailingOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.foodlanding.FoodLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.inboxnotification.InBoxNotificationDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landing.LandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.landingmerchant.LandingMerchantDeeplinkActivity
import th.co.selrira.view.activity.deeplink.myorder.MyOrderDetailDeeplinkActivity
import th.co.selrira.view.activity.deeplink.order.MyOrderDetailMartDeeplinkActivity
import th.co.selrira.view.activity.deeplink.ordertracking.OrderTrackingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseDeeplinkActivity
import th.co.selrira.view.activity.deeplink.paywise.PaywiseMartDeeplinkActivity
import th.co.selrira.view.activity.deeplink.rating.MerchantRatingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.virtualaccount.VirtualAccountDetailDeepLinkActivity
import th.co.selrira.view.activity.deeplink.webview.WebViewDeeplinkActivity
import th.co.selrira.view.activity.deeplink.martshoplanding.MartShopLandingDeeplinkActivity
import th.co.selrira.view.activity.deeplink.merchantlist.MerchantListDeepLinkActivity
import th.co.selrira.view.activity.deeplink.telvotra.MartLandingDeeplinkActivity
import th.co.selrira.view.activity.findingdriver.FindingDriverActivity
import th.co.selrira.view.activity.flutter.RobinhoodFlutterActivity
import th.co.selrira.view.activity.guest.LandingGuestModeActivity
import th.co.selrira.view.activity.landing.LandingActivity
import th.co.selrira.view.fragment.landing.LandingFragment
import th.co.selrira.view.activity.help.HelpActivity
import th.co.selrira.view.activity.inboxnotification.ReceivePushNotificationBackgroundActivity
import th.co.selrira.view.activity.landing.LandingSearchResultActivity
import th.co.selrira.view.activity.landing.ManageMySavePlacesActivity
import th.co.selrira.view.activity.landingmerchant.LandingMerchantActivity
import th.co.selrira.view.activity.manageaccount.ConfirmEmailActivity
import th.co.selrira.view.activity.manageaccount.DateOfBirthUpdateActivity
import th.co.selrira.view.activity.managepayment.AddPaymentWebViewActivity
import th.co.selrira.view.activity.menumodifier.MenuListModifierActivity
import th.co.selrira.view.activity.menumodifier.MenuModifierActivity
import th.co.selrira.view.activity.myorder.MyOrderDetailActivity
import th.co.selrira.view.activity.onboarding.AutoLoginTermAndConditionActivity
import th.co.selrira.view.activity.onboarding.GracePeriodInformActivity
import th.co.selrira.view.activity.onboarding.OnboardingLoginActivity
import th.co.selrira.view.activity.onboarding.OnboardingRegisteredActivity
import th.co.selrira.view.activity.onboarding.OnboardingTermsAndConditionsActivity
import th.co.selrira.view.activity.orderconfirm.OrderConfirmActivity
import th.co.selrira.view.activity.ordertracking.OrderTrackingActivity
import th.co.selrira.view.activity.otp.OtpActivity
import th.co.selrira.view.activity.paymentgateway.PGWWebViewActivity
import th.co.selrira.view.activity.pdfpreview.PDFPreviewActivity
import th.co.selrira.view.activity.selectdeliverypoint.SavePlaceSearchDeliveryPointActivity
import th.co.selrira.view.activity.selectdeliverypoint.SavePlaceSelectDeliveryPointActivity
import th.co.selrira.view.activity.selectdeliverypoint.SearchDeliveryPointActivity
import th.co.selrira.view.activity.selectdeliverypoint.SelectDeliveryPointActivity
import th.co.selrira.view.activity.shopdetail.ShopInfoActivity
import th.co.selrira.view.activity.splashscreen.SplashScreenActivity
import th.co.selrira.view.activity.termsandcondition.TermsAndConditionActivity
import th.co.selrira.view.activity.webview.CustomWebViewActivity

/**
 * Binds each dagger-android subcomponent in this package (one per injected activity, fragment and
 * service) into the map that the application's DispatchingAndroidInjector reads, keyed by the class
 * it injects; and includes SchedulerModule, the schedulers the injected classes take by name.
 */
@Module(
    includes = [SchedulerModule::class],
    subcomponents = [
        AddPaymentWebViewSubcomponent::class,
        AppLinkSubcomponent::class,
        AutoLoginTermAndConditionSubcomponent::class,
        BasketReviewFragmentSubcomponent::class,
        BasketSubcomponent::class,
        BookingConfirmDeeplinkSubcomponent::class,
        BookingDetailFlutterDeeplinkSubcomponent::class,
        InAppCallActivitySubcomponent::class,
        InAppCallDeeplinkActivitySubcomponent::class,
        InAppCallFragmentSubcomponent::class,
        ConfirmEmailFragmentSubcomponent::class,
        ConfirmEmailSubcomponent::class,
        ConsentFragmentSubcomponent::class,
        ConsentSubcomponent::class,
        ContentSeeMoreSubcomponent::class,
        CustomWebViewSubcomponent::class,
        DateOfBirthUpdateFragmentSubcomponent::class,
        DateOfBirthUpdateSubcomponent::class,
        EReceiptFlutterDeeplinkActivitySubcomponent::class,
        ExpressLandingDeeplinkActivitySubcomponent::class,
        ExpressOrderDetailDeeplinkActivitySubcomponent::class,
        FindingDriverActivitySubcomponent::class,
        FloatingControlServiceSubcomponent::class,
        FoodLandingDeeplinkActivitySubcomponent::class,
        FoodMenuModifierSubcomponent::class,
        GracePeriodInformActivitySubcomponent::class,
        HelpActivitySubcomponent::class,
        HotelLandingDeeplinkActivitySubcomponent::class,
        InBoxNotificationDeeplinkActivitySubcomponent::class,
        InjectableActivitySubcomponent::class,
        LandingDeeplinkActivitySubcomponent::class,
        LandingFragment2Subcomponent::class,
        LandingGuestModeActivitySubcomponent::class,
        LandingMerchantActivitySubcomponent::class,
        LandingMerchantDeeplinkActivitySubcomponent::class,
        LandingNotificationFlutterDeeplinkActivitySubcomponent::class,
        LandingSearchResultActivitySubcomponent::class,
        ManageConsentSubcomponent::class,
        ManageMySavePlacesActivitySubcomponent::class,
        MenuListModifierActivitySubcomponent::class,
        MenuModifierActivitySubcomponent::class,
        MerchantRatingDeeplinkActivitySubcomponent::class,
        MyCoinWalletTransactionDetailDeeplinkActivitySubcomponent::class,
        MyManageConsentActivitySubcomponent::class,
        MyManageConsentSubcomponent::class,
        MyOrderDetailActivitySubcomponent::class,
        MyOrderDetailDeeplinkActivitySubcomponent::class,
        MyOrderDetailMartDeeplinkSubcomponent::class,
        NotificationSendbirdDeeplinkSubcomponent::class,
        OnboardingLoginActivitySubcomponent::class,
        OnboardingRegisteredActivitySubcomponent::class,
        OnboardingTermsAndConditionsSubcomponent::class,
        OrderConfirmSubcomponent::class,
        OrderDetailSubcomponent::class,
        OrderTrackingDeeplinkSubcomponent::class,
        OrderTrackingFragmentSubcomponent::class,
        OrderTrackingSubcomponent::class,
        OtaLandingDeeplinkSubcomponent::class,
        OtpSubcomponent::class,
        PaymentPaywiseExpressDeeplinkSubcomponent::class,
        PaymentPaywiseRideHailingDeeplinkSubcomponent::class,
        PaywiseDeeplinkSubcomponent::class,
        PaywiseMartDeeplinkSubcomponent::class,
        PdfPreviewSubcomponent::class,
        PgwWebViewSubcomponent::class,
        ReceivePushNotificationBackgroundSubcomponent::class,
        RideHailingLandingDeeplinkSubcomponent::class,
        RideHailingOrderDetailDeeplinkSubcomponent::class,
        RobinDeeplinkSubcomponent::class,
        RobinHoodFirebaseMessagingServiceSubcomponent::class,
        RobinhoodCallServiceSubcomponent::class,
        RobinhoodFlutterActivitySubcomponent::class,
        SavePlaceSearchDeliveryPointSubcomponent::class,
        SavePlaceSelectDeliveryPointSubcomponent::class,
        SearchDeliveryPointSubcomponent::class,
        SeeMoreActivitySubcomponent::class,
        SelectDeliveryPointActivitySubcomponent::class,
        SettingConsentActivitySubcomponent::class,
        ShopInfoActivitySubcomponent::class,
        SplashScreenActivitySubcomponent::class,
        TermsAndConditionActivitySubcomponent::class,
        TermsSubcomponent::class,
        TipReceiptDeepLinkActivitySubcomponent::class,
        VirtualAccountDetailDeepLinkActivitySubcomponent::class,
        WebViewActivitySubcomponent::class,
        WebViewDeeplinkActivitySubcomponent::class,
        MerchantListDeepLinkActivitySubcomponent::class,
        MartShopLandingDeeplinkActivitySubcomponent::class,
        MartLandingDeeplinkActivitySubcomponent::class,
        LandingActivitySubcomponent::class,
        LandingFragmentSubcomponent::class
    ]
)
abstract class CoreProvidersModule {

    // AddPaymentWebViewActivity from managepayment; the dispatcher looks entries up by the
    // instance's exact class, so a subclass of this activity would find no entry.
    @Binds
    @IntoMap
    @ClassKey(AddPaymentWebViewActivity::class)
    abstract fun bindAddPaymentWebViewActivity(factory: AddPaymentWebViewSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // AppLinkActivity maps to AppLinkSubcomponent's factory; removing this entry leaves that
    // activity with no factory in the dispatching map.
    @Binds
    @IntoMap
    @ClassKey(AppLinkActivity::class)
    abstract fun bindAppLinkActivity(factory: AppLinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The auto-login terms screen has its own key, separate from
    // OnboardingTermsAndConditionsActivity and TermsAndConditionActivity bound further down.
    @Binds
    @IntoMap
    @ClassKey(AutoLoginTermAndConditionActivity::class)
    abstract fun bindAutoLoginTermAndConditionActivity(factory: AutoLoginTermAndConditionSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // BasketReviewFragment and BasketActivity are looked up separately by their own classes, so
    // neither entry covers the other.
    @Binds
    @IntoMap
    @ClassKey(BasketReviewFragment::class)
    abstract fun bindBasketReviewFragment(factory: BasketReviewFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The factory comes from BasketSubcomponent, whose name drops the Activity suffix; only the
    // @ClassKey decides which instance it serves.
    @Binds
    @IntoMap
    @ClassKey(BasketActivity::class)
    abstract fun bindBasketActivity(factory: BasketSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // A deeplink.flutter activity; its subcomponent is named without the Activity suffix, and that
    // name must match the one in the subcomponents list.
    @Binds
    @IntoMap
    @ClassKey(BookingConfirmDeeplinkActivity::class)
    abstract fun bindBookingConfirmDeeplinkActivity(factory: BookingConfirmDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // Booking detail deep link, also from deeplink.flutter, keyed apart from the booking
    // confirmation entry just above.
    @Binds
    @IntoMap
    @ClassKey(BookingDetailFlutterDeeplinkActivity::class)
    abstract fun bindBookingDetailFlutterDeeplinkActivity(factory: BookingDetailFlutterDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // InAppCallActivity from the calneria package; the call deep-link activity and the call
    // fragment are bound separately next.
    @Binds
    @IntoMap
    @ClassKey(InAppCallActivity::class)
    abstract fun bindInAppCallActivity(factory: InAppCallActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // InAppCallDeeplinkActivity is a different class from InAppCallActivity, so exact-class lookup
    // needs this separate entry.
    @Binds
    @IntoMap
    @ClassKey(InAppCallDeeplinkActivity::class)
    abstract fun bindInAppCallDeeplinkActivity(factory: InAppCallDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // InAppCallFragment from callscreen.ui, keyed by its own class in the same map as the
    // activities.
    @Binds
    @IntoMap
    @ClassKey(InAppCallFragment::class)
    abstract fun bindInAppCallFragment(factory: InAppCallFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The onboarding ConfirmEmailFragment, whose subcomponent differs from the one the
    // manage-account ConfirmEmailActivity below uses.
    @Binds
    @IntoMap
    @ClassKey(ConfirmEmailFragment::class)
    abstract fun bindConfirmEmailFragment(factory: ConfirmEmailFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // ConfirmEmailActivity from manageaccount, bound through ConfirmEmailSubcomponent rather than
    // the fragment's subcomponent.
    @Binds
    @IntoMap
    @ClassKey(ConfirmEmailActivity::class)
    abstract fun bindConfirmEmailActivity(factory: ConfirmEmailSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // ConsentFragment is imported from app.injectors; the consent6 fragments bound later are
    // different classes with their own keys.
    @Binds
    @IntoMap
    @ClassKey(ConsentFragment::class)
    abstract fun bindConsentFragment(factory: ConsentFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // ConsentActivity from view.activity.consent, served by ConsentSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(ConsentActivity::class)
    abstract fun bindConsentActivity(factory: ConsentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // ContentSeeMoreFragment's subcomponent is named ContentSeeMore without Fragment;
    // SeeMoreActivity has its own entry later.
    @Binds
    @IntoMap
    @ClassKey(ContentSeeMoreFragment::class)
    abstract fun bindContentSeeMoreFragment(factory: ContentSeeMoreSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // CustomWebViewActivity is one of five web-view screens bound here, along with
    // AddPaymentWebViewActivity, PGWWebViewActivity, WebViewActivity and WebViewDeeplinkActivity,
    // each keyed separately.
    @Binds
    @IntoMap
    @ClassKey(CustomWebViewActivity::class)
    abstract fun bindCustomWebViewActivity(factory: CustomWebViewSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // DateOfBirthUpdateFragment from app.onboarding has its own subcomponent, apart from the
    // activity entry that follows.
    @Binds
    @IntoMap
    @ClassKey(DateOfBirthUpdateFragment::class)
    abstract fun bindDateOfBirthUpdateFragment(factory: DateOfBirthUpdateFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // DateOfBirthUpdateActivity from manageaccount, bound through DateOfBirthUpdateSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(DateOfBirthUpdateActivity::class)
    abstract fun bindDateOfBirthUpdateActivity(factory: DateOfBirthUpdateSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // For this flutter deep link, the subcomponent name keeps the Activity suffix, unlike the
    // booking entries; it must still appear in the subcomponents list under that exact name.
    @Binds
    @IntoMap
    @ClassKey(EReceiptFlutterDeeplinkActivity::class)
    abstract fun bindEReceiptFlutterDeeplinkActivity(factory: EReceiptFlutterDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // Express landing deep link from deeplink.flutter, served by its own subcomponent factory.
    @Binds
    @IntoMap
    @ClassKey(ExpressLandingDeeplinkActivity::class)
    abstract fun bindExpressLandingDeeplinkActivity(factory: ExpressLandingDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The express order-detail deep link, keyed separately from the express landing entry above.
    @Binds
    @IntoMap
    @ClassKey(ExpressOrderDetailDeeplinkActivity::class)
    abstract fun bindExpressOrderDetailDeeplinkActivity(factory: ExpressOrderDetailDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // FindingDriverActivity from findingdriver, mapped to FindingDriverActivitySubcomponent's
    // factory.
    @Binds
    @IntoMap
    @ClassKey(FindingDriverActivity::class)
    abstract fun bindFindingDriverActivity(factory: FindingDriverActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // A service key. When FloatingControlService is injected, the dispatcher finds
    // FloatingControlService::class here, and DaggerAppComponentImpl's factory then calls
    // graph.injectMembers on that service.
    @Binds
    @IntoMap
    @ClassKey(FloatingControlService::class)
    abstract fun bindFloatingControlService(factory: FloatingControlServiceSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The food landing deep link, keyed by its own class from deeplink.foodlanding.
    @Binds
    @IntoMap
    @ClassKey(FoodLandingDeeplinkActivity::class)
    abstract fun bindFoodLandingDeeplinkActivity(factory: FoodLandingDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // FoodMenuModifierFragment from app.food.menumodifier; MenuModifierActivity and
    // MenuListModifierActivity below are separate keys.
    @Binds
    @IntoMap
    @ClassKey(FoodMenuModifierFragment::class)
    abstract fun bindFoodMenuModifierFragment(factory: FoodMenuModifierSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // GracePeriodInformActivity, an onboarding screen, served by its own subcomponent factory.
    @Binds
    @IntoMap
    @ClassKey(GracePeriodInformActivity::class)
    abstract fun bindGracePeriodInformActivity(factory: GracePeriodInformActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // HelpActivity maps to HelpActivitySubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(HelpActivity::class)
    abstract fun bindHelpActivity(factory: HelpActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // Hotel landing deep link from deeplink.flutter, one of several landing deep links keyed
    // separately.
    @Binds
    @IntoMap
    @ClassKey(HotelLandingDeeplinkActivity::class)
    abstract fun bindHotelLandingDeeplinkActivity(factory: HotelLandingDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The inbox notification deep link; ReceivePushNotificationBackgroundActivity, later in the
    // list, is a different key.
    @Binds
    @IntoMap
    @ClassKey(InBoxNotificationDeeplinkActivity::class)
    abstract fun bindInBoxNotificationDeeplinkActivity(factory: InBoxNotificationDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // MenuModifyListFragment is bound through InjectableActivitySubcomponent.Factory2, not a
    // SubcomponentFactory. @Binds only requires Factory2 to be an AndroidInjector.Factory, and
    // InjectableActivitySubcomponent is declared in the list above.
    @Binds
    @IntoMap
    @ClassKey(MenuModifyListFragment::class)
    abstract fun bindMenuModifyListFragment(factory: InjectableActivitySubcomponent.Factory2): AndroidInjector.Factory<*>

    // LandingDeeplinkActivity from deeplink.landing, separate from LandingActivity near the end.
    @Binds
    @IntoMap
    @ClassKey(LandingDeeplinkActivity::class)
    abstract fun bindLandingDeeplinkActivity(factory: LandingDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // LandingFragment2 from the landing package, a different class from the LandingFragment bound
    // last, so the two keys never collide.
    @Binds
    @IntoMap
    @ClassKey(LandingFragment2::class)
    abstract fun bindLandingFragment2(factory: LandingFragment2Subcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The guest-mode landing activity, keyed apart from LandingActivity.
    @Binds
    @IntoMap
    @ClassKey(LandingGuestModeActivity::class)
    abstract fun bindLandingGuestModeActivity(factory: LandingGuestModeActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // LandingMerchantActivity; its deep-link counterpart follows with its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(LandingMerchantActivity::class)
    abstract fun bindLandingMerchantActivity(factory: LandingMerchantActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The merchant landing deep link, keyed by its own class.
    @Binds
    @IntoMap
    @ClassKey(LandingMerchantDeeplinkActivity::class)
    abstract fun bindLandingMerchantDeeplinkActivity(factory: LandingMerchantDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // A deeplink.flutter notification landing activity, served by its own subcomponent factory.
    @Binds
    @IntoMap
    @ClassKey(LandingNotificationFlutterDeeplinkActivity::class)
    abstract fun bindLandingNotificationFlutterDeeplinkActivity(factory: LandingNotificationFlutterDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // LandingSearchResultActivity from view.activity.landing, mapped to its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(LandingSearchResultActivity::class)
    abstract fun bindLandingSearchResultActivity(factory: LandingSearchResultActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // ManageConsentFragment from consent6, bound through ManageConsentSubcomponent, whose name
    // omits Fragment.
    @Binds
    @IntoMap
    @ClassKey(ManageConsentFragment::class)
    abstract fun bindManageConsentFragment(factory: ManageConsentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The saved-places management activity from view.activity.landing.
    @Binds
    @IntoMap
    @ClassKey(ManageMySavePlacesActivity::class)
    abstract fun bindManageMySavePlacesActivity(factory: ManageMySavePlacesActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // MenuListModifierActivity, distinct from MenuModifierActivity just below.
    @Binds
    @IntoMap
    @ClassKey(MenuListModifierActivity::class)
    abstract fun bindMenuListModifierActivity(factory: MenuListModifierActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // MenuModifierActivity from menumodifier, served by its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(MenuModifierActivity::class)
    abstract fun bindMenuModifierActivity(factory: MenuModifierActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The merchant rating deep link from deeplink.rating.
    @Binds
    @IntoMap
    @ClassKey(MerchantRatingDeeplinkActivity::class)
    abstract fun bindMerchantRatingDeeplinkActivity(factory: MerchantRatingDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The coin wallet transaction-detail deep link, keyed by its own class.
    @Binds
    @IntoMap
    @ClassKey(MyCoinWalletTransactionDetailDeeplinkActivity::class)
    abstract fun bindMyCoinWalletTransactionDetailDeeplinkActivity(factory: MyCoinWalletTransactionDetailDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // MyManageConsentActivity, whose fragment of the same stem is bound next with its own
    // subcomponent.
    @Binds
    @IntoMap
    @ClassKey(MyManageConsentActivity::class)
    abstract fun bindMyManageConsentActivity(factory: MyManageConsentActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // MyManageConsentFragment from consent6, mapped to MyManageConsentSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(MyManageConsentFragment::class)
    abstract fun bindMyManageConsentFragment(factory: MyManageConsentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // MyOrderDetailActivity; the two order-detail deep links that follow are separate keys.
    @Binds
    @IntoMap
    @ClassKey(MyOrderDetailActivity::class)
    abstract fun bindMyOrderDetailActivity(factory: MyOrderDetailActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // This deep link is bound through the subcomponent's Factory2 type rather than a
    // SubcomponentFactory; Factory2 only has to be an AndroidInjector.Factory for @Binds to accept
    // it.
    @Binds
    @IntoMap
    @ClassKey(MyOrderDetailDeeplinkActivity::class)
    abstract fun bindMyOrderDetailDeeplinkActivity(factory: MyOrderDetailDeeplinkActivitySubcomponent.Factory2): AndroidInjector.Factory<*>

    // The mart order-detail deep link comes from deeplink.order, not deeplink.myorder.
    @Binds
    @IntoMap
    @ClassKey(MyOrderDetailMartDeeplinkActivity::class)
    abstract fun bindMyOrderDetailMartDeeplinkActivity(factory: MyOrderDetailMartDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // A deeplink.flutter notification activity, mapped to
    // NotificationSendbirdDeeplinkSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(NotificationSendbirdDeeplinkActivity::class)
    abstract fun bindNotificationSendbirdDeeplinkActivity(factory: NotificationSendbirdDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // OnboardingLoginActivity, mapped to its own subcomponent factory.
    @Binds
    @IntoMap
    @ClassKey(OnboardingLoginActivity::class)
    abstract fun bindOnboardingLoginActivity(factory: OnboardingLoginActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // OnboardingRegisteredActivity is bound through Factory2, like the two other Factory2 bindings
    // in this module.
    @Binds
    @IntoMap
    @ClassKey(OnboardingRegisteredActivity::class)
    abstract fun bindOnboardingRegisteredActivity(factory: OnboardingRegisteredActivitySubcomponent.Factory2): AndroidInjector.Factory<*>

    // The onboarding terms activity, whose subcomponent name drops Activity.
    @Binds
    @IntoMap
    @ClassKey(OnboardingTermsAndConditionsActivity::class)
    abstract fun bindOnboardingTermsAndConditionsActivity(factory: OnboardingTermsAndConditionsSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // OrderConfirmActivity, served by OrderConfirmSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(OrderConfirmActivity::class)
    abstract fun bindOrderConfirmActivity(factory: OrderConfirmSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // OrderDetailFragment from food.order.detail, bound through OrderDetailSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(OrderDetailFragment::class)
    abstract fun bindOrderDetailFragment(factory: OrderDetailSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // One of three order-tracking keys here: deep link, fragment and activity, each looked up on
    // its own.
    @Binds
    @IntoMap
    @ClassKey(OrderTrackingDeeplinkActivity::class)
    abstract fun bindOrderTrackingDeeplinkActivity(factory: OrderTrackingDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // OrderTrackingFragment from app.home2 has a subcomponent separate from the tracking
    // activity's.
    @Binds
    @IntoMap
    @ClassKey(OrderTrackingFragment::class)
    abstract fun bindOrderTrackingFragment(factory: OrderTrackingFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // OrderTrackingActivity, mapped to OrderTrackingSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(OrderTrackingActivity::class)
    abstract fun bindOrderTrackingActivity(factory: OrderTrackingSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The OTA landing deep link from deeplink.flutter.
    @Binds
    @IntoMap
    @ClassKey(OtaLandingDeeplinkActivity::class)
    abstract fun bindOtaLandingDeeplinkActivity(factory: OtaLandingDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // OtpActivity, mapped to OtpSubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(OtpActivity::class)
    abstract fun bindOtpActivity(factory: OtpSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // A payment deep link for express, keyed apart from the ride-hailing one just below.
    @Binds
    @IntoMap
    @ClassKey(PaymentPaywiseExpressDeeplinkActivity::class)
    abstract fun bindPaymentPaywiseExpressDeeplinkActivity(factory: PaymentPaywiseExpressDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The ride-hailing payment deep link, with its own subcomponent factory.
    @Binds
    @IntoMap
    @ClassKey(PaymentPaywiseRideHailingDeeplinkActivity::class)
    abstract fun bindPaymentPaywiseRideHailingDeeplinkActivity(factory: PaymentPaywiseRideHailingDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // PaywiseDeeplinkActivity from deeplink.paywise; the mart variant follows as a separate key.
    @Binds
    @IntoMap
    @ClassKey(PaywiseDeeplinkActivity::class)
    abstract fun bindPaywiseDeeplinkActivity(factory: PaywiseDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The mart variant of the paywise deep link, from the same package.
    @Binds
    @IntoMap
    @ClassKey(PaywiseMartDeeplinkActivity::class)
    abstract fun bindPaywiseMartDeeplinkActivity(factory: PaywiseMartDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The key class is spelled PDFPreviewActivity, while the subcomponent is
    // PdfPreviewSubcomponent; the list above uses the second spelling.
    @Binds
    @IntoMap
    @ClassKey(PDFPreviewActivity::class)
    abstract fun bindPDFPreviewActivity(factory: PdfPreviewSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // PGWWebViewActivity is served by PgwWebViewSubcomponent, with the same casing difference as
    // the PDF entry.
    @Binds
    @IntoMap
    @ClassKey(PGWWebViewActivity::class)
    abstract fun bindPGWWebViewActivity(factory: PgwWebViewSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The push-notification background activity, keyed by its own class.
    @Binds
    @IntoMap
    @ClassKey(ReceivePushNotificationBackgroundActivity::class)
    abstract fun bindReceivePushNotificationBackgroundActivity(factory: ReceivePushNotificationBackgroundSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The ride-hailing landing deep link from deeplink.flutter.
    @Binds
    @IntoMap
    @ClassKey(RideHailingLandingDeeplinkActivity::class)
    abstract fun bindRideHailingLandingDeeplinkActivity(factory: RideHailingLandingDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The ride-hailing order-detail deep link, separate from the landing one above.
    @Binds
    @IntoMap
    @ClassKey(RideHailingOrderDetailDeeplinkActivity::class)
    abstract fun bindRideHailingOrderDetailDeeplinkActivity(factory: RideHailingOrderDetailDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // RobinDeeplinkActivity from view.activity.deeplink, mapped to RobinDeeplinkSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(RobinDeeplinkActivity::class)
    abstract fun bindRobinDeeplinkActivity(factory: RobinDeeplinkSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // A second service key: the messaging service is injected through this same map by its exact
    // class.
    @Binds
    @IntoMap
    @ClassKey(RobinHoodFirebaseMessagingService::class)
    abstract fun bindRobinHoodFirebaseMessagingService(factory: RobinHoodFirebaseMessagingServiceSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The third service key; RobinhoodCallService gets its members from the entry's factory.
    @Binds
    @IntoMap
    @ClassKey(RobinhoodCallService::class)
    abstract fun bindRobinhoodCallService(factory: RobinhoodCallServiceSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // RobinhoodFlutterActivity, served by its own subcomponent factory.
    @Binds
    @IntoMap
    @ClassKey(RobinhoodFlutterActivity::class)
    abstract fun bindRobinhoodFlutterActivity(factory: RobinhoodFlutterActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // One of four delivery-point screens from selectdeliverypoint, each needing its own entry.
    @Binds
    @IntoMap
    @ClassKey(SavePlaceSearchDeliveryPointActivity::class)
    abstract fun bindSavePlaceSearchDeliveryPointActivity(factory: SavePlaceSearchDeliveryPointSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The saved-place select screen, keyed separately from the saved-place search screen above.
    @Binds
    @IntoMap
    @ClassKey(SavePlaceSelectDeliveryPointActivity::class)
    abstract fun bindSavePlaceSelectDeliveryPointActivity(factory: SavePlaceSelectDeliveryPointSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // SearchDeliveryPointActivity, distinct from its saved-place variant.
    @Binds
    @IntoMap
    @ClassKey(SearchDeliveryPointActivity::class)
    abstract fun bindSearchDeliveryPointActivity(factory: SearchDeliveryPointSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // SeeMoreActivity, separate from ContentSeeMoreFragment bound earlier.
    @Binds
    @IntoMap
    @ClassKey(SeeMoreActivity::class)
    abstract fun bindSeeMoreActivity(factory: SeeMoreActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // SelectDeliveryPointActivity, the last of the delivery-point screens.
    @Binds
    @IntoMap
    @ClassKey(SelectDeliveryPointActivity::class)
    abstract fun bindSelectDeliveryPointActivity(factory: SelectDeliveryPointActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // SettingConsentActivity from consent.mymanageconsent, with its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(SettingConsentActivity::class)
    abstract fun bindSettingConsentActivity(factory: SettingConsentActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // ShopInfoActivity from shopdetail, mapped to ShopInfoActivitySubcomponent's factory.
    @Binds
    @IntoMap
    @ClassKey(ShopInfoActivity::class)
    abstract fun bindShopInfoActivity(factory: ShopInfoActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // SplashScreenActivity; like every entry, it is matched by its exact class.
    @Binds
    @IntoMap
    @ClassKey(SplashScreenActivity::class)
    abstract fun bindSplashScreenActivity(factory: SplashScreenActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // TermsAndConditionActivity, distinct from the onboarding terms activities above.
    @Binds
    @IntoMap
    @ClassKey(TermsAndConditionActivity::class)
    abstract fun bindTermsAndConditionActivity(factory: TermsAndConditionActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // TermsFragment from app.terms, served by TermsSubcomponent.
    @Binds
    @IntoMap
    @ClassKey(TermsFragment::class)
    abstract fun bindTermsFragment(factory: TermsSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The tip receipt deep link from deeplink.ereceipt.
    @Binds
    @IntoMap
    @ClassKey(TipReceiptDeepLinkActivity::class)
    abstract fun bindTipReceiptDeepLinkActivity(factory: TipReceiptDeepLinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The virtual account detail deep link, keyed by its own class.
    @Binds
    @IntoMap
    @ClassKey(VirtualAccountDetailDeepLinkActivity::class)
    abstract fun bindVirtualAccountDetailDeepLinkActivity(factory: VirtualAccountDetailDeepLinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // WebViewActivity, distinct from CustomWebViewActivity and the web-view deep link.
    @Binds
    @IntoMap
    @ClassKey(WebViewActivity::class)
    abstract fun bindWebViewActivity(factory: WebViewActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The web-view deep link from deeplink.webview.
    @Binds
    @IntoMap
    @ClassKey(WebViewDeeplinkActivity::class)
    abstract fun bindWebViewDeeplinkActivity(factory: WebViewDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The merchant list deep link from deeplink.merchantlist.
    @Binds
    @IntoMap
    @ClassKey(MerchantListDeepLinkActivity::class)
    abstract fun bindMerchantListDeepLinkActivity(factory: MerchantListDeepLinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // The mart shop landing deep link, keyed apart from the mart landing one next.
    @Binds
    @IntoMap
    @ClassKey(MartShopLandingDeeplinkActivity::class)
    abstract fun bindMartShopLandingDeeplinkActivity(factory: MartShopLandingDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // MartLandingDeeplinkActivity is imported from deeplink.telvotra and has its own subcomponent.
    @Binds
    @IntoMap
    @ClassKey(MartLandingDeeplinkActivity::class)
    abstract fun bindMartLandingDeeplinkActivity(factory: MartLandingDeeplinkActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // LandingActivity from view.activity.landing, distinct from the landing deep links and the
    // guest-mode landing.
    @Binds
    @IntoMap
    @ClassKey(LandingActivity::class)
    abstract fun bindLandingActivity(factory: LandingActivitySubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>

    // LandingFragment from view.fragment.landing, a separate key from LandingFragment2.
    @Binds
    @IntoMap
    @ClassKey(LandingFragment::class)
    abstract fun bindLandingFragment(factory: LandingFragmentSubcomponent.SubcomponentFactory): AndroidInjector.Factory<*>
}
