package app.account.mapper

import android.content.res.Resources
import app.common.enums.ProfileMenuItem
import app.common.enums.ToggleState
import app.common.prefs.AppPreferences
import app.profile.ProfileMenuDisplay
import javax.inject.Inject
import th.`in`.robinhood.profile.R

/**
 * The account tab's menu (absent from the tree; written from MenuPresenter's call, on what the profile
 * component's generated code passes it: the resources and the app's preferences). The header shows the
 * kept profile's name and image; consent management shows when the last consent check allows it (allowFlag);
 * deleting the account is inactive while a deletion is pending (deleteRequested: the request-delete flag
 * the splash keeps from the backend); the wallet and coin wallet rows follow their toggles.
 */
class ProfileMapper @Inject constructor(
    private val resources: Resources,
    private val preferences: AppPreferences
) {
    fun mapConsent(allowFlag: Boolean, deleteRequested: Boolean): List<ProfileMenuDisplay> {
        val profile = preferences.customerProfile
        fun row(type: ProfileMenuItem, title: Int, active: Boolean = true) =
            ProfileMenuDisplay(type, resources.getString(title), isVisibleArrowRight = true, isActive = active)
        return listOfNotNull(
            ProfileMenuDisplay(ProfileMenuItem.HEADER, "${profile.firstName} ${profile.lastName}".trim(),
                imgProfile = profile.imageUrl, isVisibleArrowRight = true),
            row(ProfileMenuItem.MY_ADDRESS, R.string.account_menu_my_address),
            row(ProfileMenuItem.PAYMENT, R.string.account_menu_payment),
            row(ProfileMenuItem.WALLET, R.string.account_menu_wallet).takeIf { preferences.vaToggle == ToggleState.ON.name },
            row(ProfileMenuItem.COIN_WALLET, R.string.account_menu_coin_wallet).takeIf { preferences.isCoinToggle },
            row(ProfileMenuItem.MANAGE_CONSENT, R.string.account_menu_manage_consent).takeIf { allowFlag },
            row(ProfileMenuItem.TERM_AND_CONDITION, R.string.account_menu_terms),
            row(ProfileMenuItem.CONTRACT_US, R.string.account_menu_contact_us),
            row(ProfileMenuItem.SETTING, R.string.account_menu_setting),
            row(ProfileMenuItem.DELETE_ACCOUNT, R.string.account_menu_delete_account, !deleteRequested),
            ProfileMenuDisplay(ProfileMenuItem.LOGOUT, resources.getString(R.string.account_menu_logout))
        )
    }
}
