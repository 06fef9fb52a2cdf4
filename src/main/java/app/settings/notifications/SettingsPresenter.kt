/*
 * Drives a notification-settings screen by loading the current push, SMS and email flags from
 * SettingController and mapping them through the mapper into switch states. It sends one channel's
 * update at a time and puts the switch back if that update fails. It also sends language changes
 * through ProfileController and records a last-ordered service on the basket view model. Every UI
 * call goes through doInView. Each request shows a loading indicator first and hides it in both
 * its success and error callbacks.
 */
package app.settings.notifications

import app.account.PutCustomerProfileRequest
import app.basket.controller.BasketOrderingViewModel
import app.common.enums.BannerType
import app.common.enums.ToggleState2
import profile.ProfileController
import app.mapper10.PaymentInfoMapper
import notify.channel.NotifyChannel
import settings.SettingRequest
import app.settings.SettingDisplay
import th.co.selrira.common.errors.ErrorButton.ButtonAction
import th.co.selrira.common.errors.ErrorMessageMapper
import th.co.selrira.common.presenter.BasePresenter
import javax.inject.Inject
import controller.SettingController

class SettingsPresenter @Inject constructor(
    private val controller: SettingController,
    private val profileController: ProfileController,
    private val settingDisplayMapper: PaymentInfoMapper,
    private val basketController: BasketOrderingViewModel,
    errorDisplayMapper: ErrorMessageMapper
) : BasePresenter<SettingsView>(errorDisplayMapper) {

    override fun disposeController() {
        controller.dispose()
        profileController.dispose()
    }

    fun startInquiry() {
        doInView { view ->
            showFullScreenLoading()
            controller.fetchInquiry(onSuccess = {
                val settingDisplay = settingDisplayMapper.mapToModel(it)
                view.onInquiryCreated()
                applySettingsToView(settingDisplay)
                hideFullScreenLoading()
            }, onError = {
                if (!checkThrowableErrorInternetAndCognito(it)) {
                    showErrorToView(it)
                    hideFullScreenLoading()
                } else {
                    // This branch is taken for errors the base check classifies as internet or
                    // Cognito failures, and it still shows a dialog whose button navigates back.
                    view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(it, ButtonAction.NAVIGATE_BACK))
                    hideFullScreenLoading()
                }
            })
        }
    }

    fun initView() {
        doInView { view -> view.initView() }
    }

    fun toggleSetting(settingType: NotifyChannel, serviceToggle: ToggleState2) {
        doInView { view ->
            showFullScreenLoading()
            // The request carries the enum names, so SMS with ON is sent as type "SMS" and status
            // "ON". On success the view is only notified, because the switch already shows the new
            // state.
            controller.updateSetting(createSettingRequest(settingType, serviceToggle), onSuccess = {
                view.onSettingUpdated()
                hideFullScreenLoading()
            }, onError = {
                applyToggle(settingType, serviceToggle)
                hideFullScreenLoading()
            })
        }
    }

    private fun applySettingsToView(settingDisplay: SettingDisplay) {
        doInView { view ->
            view.setPushEnabled(settingDisplay.pushNotiFlag == ToggleState2.ON.name)
            view.setSmsEnabled(settingDisplay.smsFlag == ToggleState2.ON.name)
            view.setEmailEnabled(settingDisplay.emailFlag == ToggleState2.ON.name)
        }
    }

    private fun showErrorToView(throwable: Throwable) {
        doInView { view -> view.showErrorDialog(errorDisplayMapper.mapErrorWithAction(throwable, ButtonAction.NAVIGATE_BACK)) }
    }

    // Puts the switch back to its previous state after a failed update
    private fun applyToggle(settingType: NotifyChannel, serviceToggle: ToggleState2) {
        doInView { view ->
            val enabled = serviceToggle == ToggleState2.ON
            // The switch is set to the opposite of the requested state, so a failed EMAIL ON
            // request turns email off. Other channels touch no switch but still trigger a refresh.
            when (settingType) {
                NotifyChannel.PUSH_NOTI -> view.setPushEnabled(!enabled)
                NotifyChannel.SMS -> view.setSmsEnabled(!enabled)
                NotifyChannel.EMAIL -> view.setEmailEnabled(!enabled)
                else -> {}
            }
            view.refreshToggles()
        }
    }

    private fun createSettingRequest(settingType: NotifyChannel, serviceToggle: ToggleState2): SettingRequest {
        return SettingRequest(
            type = settingType.name,
            status = serviceToggle.name
        )
    }

    fun changeLanguage(language: String) {
        doInView { view ->
            view.showLoading()

            // The profile request gets the upper-cased code, so "th" is sent as "TH", while the
            // view is told the language exactly as passed in.
            val languageUppercase = language.uppercase()
            profileController.updateProfile(request = PutCustomerProfileRequest(language = languageUppercase),
                onSuccess = {
                    view.hideLoading()
                    view.onLanguageChanged(language)
                },
                onError = {
                    view.hideLoading()
                    view.onLanguageError()
                })
        }
    }

    fun addFoodSelection() {
        // This records FOOD as the last ordered service and ignores both the success and error
        // results.
        basketController.setLastOrderService(BannerType.FOOD.name, {}, {})
    }
}
